/*
 * Handles navigation requests for the tcom service. A received command byte is parsed into a
 * SendPacket and switched to its uppercase response command, and the matching writer puts
 * component data into the service's shared output stream before the service sends it. Tree,
 * history and schedule listings write a header and a first page straight away. Their per-entry
 * text records are queued in the session's NavPacket buffers, and later requests with a nonzero
 * sequence drain those buffers one at a time through getTreeChild.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.InStream;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;
import teltaria.vm.sys.Watch;

public class TComNav
{
  /**
   * Entry point for one received packet. Each request parser rewrites packet.cmd to the response
   * letter ('c' to 'C', 'n' to 'N'), so the send call that follows picks the matching writer.
   */
  public static void process(TComService service, TComSession session, SendPacket packet)
  {
    int cmd = (int) packet.rcvCmd & 0xff;
    switch (cmd)
    {
      case 'c':  //getCompSlotReq
        getCompSlotReq(service, session, packet);
        break;
      case 'n':  //getTreeNavReq
        getTreeNavReq(service, session, packet);
        break;
    }
    // Runs even for an unrecognised rcvCmd, so the service still sends whatever the packet and
    // output stream hold.
    send(service, session, packet);
  }

  public static void send(TComService service, TComSession session, SendPacket packet)
  {
    // Dispatch is on packet.cmd, which the request parsers or an earlier error may have changed,
    // not on the received command.
    int cmd = (int) packet.cmd & 0xff;
    switch (cmd)
    {
      case 'C':  //getCompSlotRes
        getCompSlotRes(service, session, packet);
        break;
      case 'N':  //getTreeNavRes
        getTreeNavRes(service, session, packet);
        break;
    }
    // A packet whose command is '!' gets an error body holding the string kept in refData.
    if ( ( ((int) packet.cmd & 0xff) == '!' ) ) errorRes(service, session, packet);
    service.send(session);
    // Resets the packet's age once the response has been handed to the service.
    packet.age = 0;
  }

  public static void errorRes(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = TComNav.prepareResponse(service, session, packet);
    out.write((int) packet.cmd & 0xff);
    out.writeStr((StrRef)packet.refData);
  }

  /**
   * Parses a navigation request as an id, a sub-command and, for the known sub-commands, a
   * sequence number. For any other sub-command letter, no seq is read and the response writer
   * emits nothing.
   */
  public static void getTreeNavReq(TComService service, TComSession session, SendPacket packet)
  {
    BufInStream in = service.in;
    packet.cmd = 'N';
    packet.id = (short) in.readU2();
    packet.subCmd = (byte) in.read();

    if ( packet.subCmd == 't' )  //Tree
    {
      packet.subCmd = 'T';
      packet.seq = (short) in.readU2();
    }

    else if ( packet.subCmd == 'h' )  //History
    {
      packet.subCmd = 'H';
      int SlotLen = (int) in.readU2();
      int slotCap = packet.slot.bytes.length;
      // The name is copied only up to the buffer's capacity, and the extra bytes are read and
      // dropped so that seq is still read from the right offset. For example, a length of 40 with
      // capacity 32 reads 32 bytes, skips 8, then reads seq.
      int n = SlotLen < slotCap ? SlotLen : slotCap;
      in.readBytes(packet.slot.bytes, 0, n);
      for (int j = n; j < SlotLen; j++) in.read();
      packet.seq = (short) in.readU2();
    }

    else if ( packet.subCmd == 's' )  //Schedule
    {
      packet.subCmd = 'S';
      packet.seq = (short) in.readU2();
    }
  }

  /**
   * A seq of 0 builds the first page and fills the session's NavPacket queue. Any other seq
   * returns the next queued page, whatever the sub-command.
   */
  public static void getTreeNavRes(TComService service, TComSession session, SendPacket packet)
  {
    if ( packet.subCmd == 'T' )
    {
        if ( packet.seq == 0 ) TComNav.getTreeRoot(service, session, packet);
        else TComNav.getTreeChild(service, session, packet);
    }
    else if ( packet.subCmd == 'H' )
    {
        if ( packet.seq == 0 ) TComNav.getHistoriesRes(service, session, packet);
        else TComNav.getTreeChild(service, session, packet);
    }
    else if ( packet.subCmd == 'S' )
    {
        if ( packet.seq == 0 ) TComNav.getScheduleRes(service, session, packet);
        else TComNav.getTreeChild(service, session, packet);
    }
  }

  public static void getHistoriesRes(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    NavPacket d;
    out.write((int) packet.cmd & 0xff);
    out.writeI2((int) packet.id & 0xffff);
    out.write((int) packet.subCmd & 0xff);
    Component comp = Sys.app.lookup((int) packet.id & 0xffff);
    // An unknown id still yields a response holding only the header.
    if ( comp == null ) return;

    d = null;
    // Drops any records queued by an earlier listing before new ones are built.
    session.resetNavPacket();

    int i = 0;
    for(Component child = Sys.app.lookup((int)comp.children& 0xffff); child != null; child = Sys.app.lookup((int)child.nextSibling& 0xffff))
    {
      // Selects the direct children whose type name equals the name read into packet.slot. A
      // nonzero result from Str_n.equals counts as a match.
      if (Str_n.equals(child.type.name, Buf_n.toStr(packet.slot, Sys.context), Sys.context) != 0)
      {
        TComUtil.printProp(out, child, child.type.findSlot(KitConst.str33));
        out.print(KitConst.str29);
        // The local d is still null here, so each matching child's entries start in a fresh
        // NavPacket, tagged with that child's index i.
        getHistoriesChild(i, session, d, out, child);
        i++;
      }
    }
  }

  public static void getHistoriesChild(int i, TComSession session, NavPacket d, OutStream out, Component parent)
  {
    for(Component child = Sys.app.lookup((int)parent.children& 0xffff); child != null; child = Sys.app.lookup((int)child.nextSibling& 0xffff))
    {
      // Moves to a new NavPacket once the current one holds more than 10 records, which keeps each
      // queued page bounded.
      if (d == null) d = session.nextNavPacket();
      else if (d.count > 10) d = session.nextNavPacket();

      d.out.print(KitConst.str32).printInt(i);
      d.out.print(KitConst.str26).print(child.name);
      d.out.print(KitConst.str26).printInt((int)child.id & 0xffff);
      getHistorySlot(d.out, child);
      d.out.print(KitConst.str29);
      d.count++;
    }
  }

  /**
   * Appends the type id of one slot and the values of two other slots, each preceded by the str26
   * separator.
   */
  public static void getHistorySlot(OutStream out, Component child)
  {
    Slot slot;
    slot = child.type.findSlot(KitConst.str34);
    out.print(KitConst.str26).printInt((int)slot.type.id & 0xff);
    slot = child.type.findSlot(KitConst.str35);
    out.print(KitConst.str26);
    TComUtil.printProp(out, child, slot);
    slot = child.type.findSlot(KitConst.str36);
    out.print(KitConst.str26);
    TComUtil.printProp(out, child, slot);
  }

  public static void getScheduleRes(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    NavPacket d;
    out.write((int) packet.cmd & 0xff);
    out.writeI2((int) packet.id & 0xffff);
    out.write((int) packet.subCmd & 0xff);

    d = null;
    session.resetNavPacket();

    App app = Sys.app;
    int max = app.compsLen;
    Component comp;
    for(int i = 0; i < max; i++)
    {
      // Scans every component id from 0 to compsLen-1. Because i is always below max, the modulo
      // leaves i unchanged, and empty ids are skipped.
      comp = app.lookup(i % max);
      if ( ((comp == null)) ) continue;

      // A component is listed only if its kit and type names match one of the two fixed pairs.
      if ( ((Str_n.equals(comp.type.kit.name, KitConst.str37, Sys.context) != 0 && Str_n.equals(comp.type.name, KitConst.str38, Sys.context) != 0))
        || ((Str_n.equals(comp.type.kit.name, KitConst.str39, Sys.context) != 0 && Str_n.equals(comp.type.name, KitConst.str40, Sys.context) != 0)) )
      {
        if (d == null) d = session.nextNavPacket();
        else if (d.count > 10) d = session.nextNavPacket();

        d.out.print(KitConst.str32).print(comp.name);
        d.out.print(KitConst.str26).printInt((int)comp.id & 0xffff);
        d.out.print(KitConst.str26).print(comp.type.name);
        d.out.print(KitConst.str29);
        d.count++;
      }
    }

    // The trailing byte tells the client whether any schedule records were queued for it to fetch.
    out.write(d != null ? 1 : 0);
  }

  /**
   * Reads only the component id. The reply is produced later by send.
   */
  public static void getCompSlotReq(TComService service, TComSession session, SendPacket packet)
  {
    InStream in = service.in;
    packet.cmd = 'C';
    packet.id = (short) in.readU2();
  }

  public static void getCompSlotRes(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    out.write((int) packet.cmd & 0xff);
    out.writeI2((int) packet.id & 0xffff);

    Component comp = Sys.app.lookup((int)packet.id & 0xffff);
    // The header and id are already written. packet.error then decides what the caller finally
    // sends.
    if ( comp == null )
    {
      packet.error(KitConst.str16);
      return;
    }

    Type type = comp.type;
    int slotsLen = type.slotsLen;

    // The slot count is sent as a single byte, followed by one flags byte and one type-id byte for
    // each slot.
    out.write((int) slotsLen & 0xff);
    Slot slot;
    Slot[] slots = type.slots;
    slotsLen = (int) type.slotsLen & 0xff;
    for(int i = 0; i< slotsLen; i++)
    {
      slot = slots[i];

      out.write((int) slot.flags & 0xff);
      out.write((int) slot.type.id & 0xff);
    }
  }

  public static void getTreeRoot(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    NavPacket d;
    out.write((int) packet.cmd & 0xff);
    out.writeI2((int) packet.id & 0xffff);
    out.write((int) packet.subCmd & 0xff);

    Component comp = Sys.app.lookup((int)packet.id & 0xffff);
    // An unknown id leaves only the header in the response.
    if ( comp == null ) return;

    // the component itself
    out.print(KitConst.str25).print(comp.name);
    out.print(KitConst.str26).printInt((int)comp.id & 0xffff);
    out.print(KitConst.str27);
    out.print(KitConst.str27);
    out.print(KitConst.str26).printInt((int)comp.type.id & 0xff);
    out.print(KitConst.str26).print(comp.type.kit.name).print(KitConst.str28).print(comp.type.name);
    out.print(KitConst.str29);

    Slot slot;
    Type type = comp.type;
    Slot[] slots = type.slots;
    int slotsLen = (int) type.slotsLen & 0xff;
    for(int i = 0; i< slotsLen; i++)
    {
      slot = slots[i];
      // Skips the slot whose name equals str30.
      if (Str_n.equals(slot.name, KitConst.str30, Sys.context) != 0) continue;

      // Property and non-property slots currently produce the same record layout.
      if (slot.isProp() != 0)
      {
        out.print(KitConst.str31).print(slot.name);
        out.print(KitConst.str26).printInt((int)comp.id & 0xffff);
        out.print(KitConst.str26).printInt((int)slot.id & 0xff);
        out.print(KitConst.str26).printInt((int)slot.flags & 0xff);
        out.print(KitConst.str26).printInt((int)slot.type.id & 0xff);
        out.print(KitConst.str29);
      }
      else
      {
        out.print(KitConst.str31).print(slot.name);
        out.print(KitConst.str26).printInt((int)comp.id & 0xffff);
        out.print(KitConst.str26).printInt((int)slot.id & 0xff);
        out.print(KitConst.str26).printInt((int)slot.flags & 0xff);
        out.print(KitConst.str26).printInt((int)slot.type.id & 0xff);
        out.print(KitConst.str29);
      }
    }

    d = null;
    // The child list replaces any previously queued pages.
    session.resetNavPacket();
    //得到组件树结构
    for(Component child = Sys.app.lookup((int)comp.children& 0xffff); child != null; child = Sys.app.lookup((int)child.nextSibling& 0xffff))
    {
      if (comp == null) continue;

      // Tree pages hold more child records than history or schedule pages: the cut-over happens
      // when the count exceeds 20 rather than 10.
      if (d == null) d = session.nextNavPacket();
      else if (d.count > 20) d = session.nextNavPacket();

      d.out.print(KitConst.str32).print(child.name);
      d.out.print(KitConst.str26).printInt((int)child.id & 0xffff);
      d.out.print(KitConst.str27);
      d.out.print(KitConst.str26).printInt((int)child.type.id & 0xff);
      d.out.print(KitConst.str29);
      d.count++;
    }
    // A value of 1 tells the client that child pages are queued and should be requested with a
    // nonzero seq.
    out.write(d != null ? 1 : 0);
  }

  /**
   * Returns the next queued page as text and marks that NavPacket fresh by resetting its age. The
   * final byte, taken from isMoreURL, says whether further pages remain.
   */
  public static void getTreeChild(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    NavPacket d;
    out.write((int) packet.cmd & 0xff);
    out.writeI2((int) packet.id & 0xffff);
    out.write((int) packet.subCmd & 0xff);

    d = session.getNavPacket();
    if (d != null)
    {
      out.print(Buf_n.toStr(d.out.buf, Sys.context));
      d.age = 0;
    }
    out.write(session.isMoreURL() != 0 ? 1 : 0);
  }

  /**
   * Must be called before any body bytes are written. It clears the service packet and starts
   * service.out, the stream shared by every response writer, with the session id, the client's
   * local id and a constant 7.
   */
  public static OutStream prepareResponse(TComService service, TComSession session, SendPacket packet)
  {
    service.packet.clear();
    OutStream out = service.out;

    // write session id of client and its local id
    out.writeI2(((Watch)session).id());
    out.writeI2((int) packet.localId & 0xffff);
    out.writeI2(7);

    return out;
  }

  public void _iInit()
  {
  }
}
