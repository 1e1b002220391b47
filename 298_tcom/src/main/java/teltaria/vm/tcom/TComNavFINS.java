/*
 * Answers navigation requests from a session. process reads the request body from service.in and
 * rewrites the packet's cmd and subCmd into response codes; send then builds the reply and
 * transmits it. Every reply starts with prepareResponse on the shared service.out, so handlers run
 * one at a time and write their payload after it. Tree pages keep their position in the session
 * (rootComp, kidCount, readURLCount), so a root request must come before its child pages. History
 * and schedule lists are written as text records, partly into NavPackets taken from the session.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;
import teltaria.vm.sys.Watch;

public class TComNavFINS
{
  
  public static void process(TComService service, TComSession session, SendPacket p)
  {
    // Only request codes 99 and 110 are parsed; any other code leaves p unchanged, and send still
    // runs on it.
    switch (p.rcvCmd & 0xFF)
    {
    case 99: 
      getCompSlotReq(service, session, p); break;
    case 110: 
      getTreeNavReq(service, session, p); break;
    }
    send(service, session, p);
  }
  
  public static void send(TComService service, TComSession session, SendPacket p)
  {
    switch (p.cmd & 0xFF)
    {
    case 67: 
      getCompSlotRes(service, session, p); break;
    case 78: 
      getTreeNavRes(service, session, p); break;
    }
    // This check runs after the dispatch, so a handler that sets cmd to 33 gets its reply rebuilt
    // by errorRes, which calls prepareResponse again.
    if ((p.cmd & 0xFF) == 33) {
      errorRes(service, session, p);
    }
    service.send(session);
    p.age = 0;
  }
  
  public static void errorRes(TComService service, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(service, session, p);
    out.write(p.cmd & 0xFF);
    // refData must hold a StrRef here, or the cast throws ClassCastException.
    out.writeStr((StrRef)p.refData);
  }
  
  public static void getTreeNavReq(TComService service, TComSession session, SendPacket p)
  {
    BufInStream in = service.in;
    // Each response code is the request code minus 32: 110 becomes 78, and sub-commands 116, 104
    // and 115 become 84, 72 and 83.
    p.cmd = 78;
    p.id = ((short)(int)in.readU2());
    p.subCmd = ((byte)in.read());
    // An unrecognised sub-command keeps its raw value and no seq is read, so no branch of
    // getTreeNavRes writes a reply body.
    if ((p.subCmd & 0xFF) == 116)
    {
      p.subCmd = 84;
      p.seq = ((short)(int)in.readU2());
    }
    else if ((p.subCmd & 0xFF) == 104)
    {
      p.subCmd = 72;
      int len = in.readU2();
      int cap = p.slot.bytes.length;
      int n = len < cap ? len : cap;
      in.readBytes(p.slot.bytes, 0, n);
      // Skipping the excess keeps the stream aligned, so the seq after the name is read from the
      // right offset; for example, len 40 into a 32-byte buffer copies 32 bytes and discards 8.
      for (int i = n; i < len; i++) {
        in.read();
      }
      p.seq = ((short)(int)in.readU2());
    }
    else if ((p.subCmd & 0xFF) == 115)
    {
      p.subCmd = 83;
      p.seq = ((short)(int)in.readU2());
    }
  }
  
  public static void getTreeNavRes(TComService service, TComSession session, SendPacket p)
  {
    // A seq of 0 asks for the first page of each listing. Any other seq continues the child paging
    // of session.rootComp through getTreeChild, whatever the sub-command.
    if ((p.subCmd & 0xFF) == 84)
    {
      if ((p.seq & 0xFFFF) == 0) {
        getTreeRoot(service, session, p);
      } else {
        getTreeChild(service, session, p);
      }
    }
    else if ((p.subCmd & 0xFF) == 72)
    {
      if ((p.seq & 0xFFFF) == 0) {
        getHistoriesRes(service, session, p);
      } else {
        getTreeChild(service, session, p);
      }
    }
    else if ((p.subCmd & 0xFF) == 83) {
      if ((p.seq & 0xFFFF) == 0) {
        getScheduleRes(service, session, p);
      } else {
        getTreeChild(service, session, p);
      }
    }
  }
  
  public static void getTreeRoot(TComService service, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(service, session, p);
    out.write(p.cmd & 0xFF);
    out.writeI2(p.id & 0xFFFF);
    out.write(p.subCmd & 0xFF);
    // A missing component yields only the header and a trailing 0.
    Component comp = Sys.app.lookup(p.id & 0xFFFF);
    if (comp != null)
    {
      Type type = comp.type;
      Slot[] slots = type.slots;
      int len = type.slotsLen & 0xFF;
      for (int i = 0; i < len; i++)
      {
        Slot slot = slots[i];
        // Slots named str26 are left out. Every other slot gives one record of name, component id,
        // slot id, flags and type id, joined by str28 and closed by str29, whether or not it is a
        // property.
        if (Str_n.equals(slot.name, KitConst.str26, Sys.context) == 0) {
          if (slot.isProp() != 0) {
            out.print(KitConst.str27).print(slot.name);
            out.print(KitConst.str28).printInt(comp.id & 0xFFFF);
            out.print(KitConst.str28).printInt(slot.id & 0xFF);
            out.print(KitConst.str28).printInt(slot.flags & 0xFF);
            out.print(KitConst.str28).printInt(slot.type.id & 0xFF);
            out.print(KitConst.str29);
          } else {
            out.print(KitConst.str27).print(slot.name);
            out.print(KitConst.str28).printInt(comp.id & 0xFFFF);
            out.print(KitConst.str28).printInt(slot.id & 0xFF);
            out.print(KitConst.str28).printInt(slot.flags & 0xFF);
            out.print(KitConst.str28).printInt(slot.type.id & 0xFF);
            out.print(KitConst.str29);
          }
        }
      }
      // Resetting and then setting rootComp starts a paging run that getTreeChild continues.
      // Children are counted onto readURLCount, and the trailing byte says whether there are any.
      session.resetNavPacket();
      session.rootComp = comp;
      
      for (Component child = Sys.app.lookup(comp.children & 0xFFFF); child != null; child = Sys.app.lookup(child.nextSibling & 0xFFFF)) {
        session.readURLCount++;
      }
      out.write(session.readURLCount > 0 ? 1 : 0);
    }
    else
    {
      out.write(0);
    }
  }
  
  public static void getTreeChild(TComService service, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(service, session, p);
    out.write(p.cmd & 0xFF);
    out.writeI2(p.id & 0xFFFF);
    out.write(p.subCmd & 0xFF);
    if (session.rootComp != null)
    {
      // s counts records on this page, and f is the child's position in the sibling list.
      int s = 0;
      
      int f = 0;
      for (Component comp = Sys.app.lookup(session.rootComp.children & 0xFFFF); comp != null; comp = Sys.app.lookup(comp.nextSibling & 0xFFFF))
      {
        // skip children already sent in earlier pages
        if ((session.kidCount == 0) || (f >= session.kidCount))
        {
          int t = 0;
          int n = 0;
          Type type = comp.type;
          Slot[] slots = type.slots;
          int len = type.slotsLen & 0xFF;
          for (int i = 0; i < len; i++)
          {
            Slot slot = slots[i];
            if (Str_n.equals(slot.name, KitConst.str26, Sys.context) == 0) {
              // t takes the type id of the slot named str1, the last one if there are several. n
              // becomes 1 when any slot name starts with str47 or str48; str26 is excluded first.
              if (Str_n.equals(slot.name, KitConst.str1, Sys.context) != 0) {
                t = slot.type.id & 0xFF;
              } else if ((Str_n.startsWith(slot.name, KitConst.str47, Sys.context) != 0) || (Str_n.startsWith(slot.name, KitConst.str48, Sys.context) != 0)) {
                n = 1;
              }
            }
          }
          
          out.print(KitConst.str31).print(comp.name);
          out.print(KitConst.str28).printInt(comp.id & 0xFFFF);
          out.print(KitConst.str33);
          out.print(KitConst.str28).printInt(comp.type.id & 0xFF);
          out.print(KitConst.str28).print(comp.type.kit.name).print(KitConst.str34).print(comp.type.name);
          out.print(KitConst.str28).printInt(t);
          out.print(KitConst.str28).printInt(n);
          out.print(KitConst.str29);
          
          session.kidCount += 1;
          // A page holds at most five children. With 12 children and readURLCount at 12, page one
          // sends 0-4 (kidCount 5, readURLCount 11, flag 1), page two sends 5-9 (kidCount 10, flag
          // 1), and page three sends 10-11 and ends with 0.
          if (++s >= 5) {
            session.readURLCount -= 1;
            break;
          }
        }
        f++;
      }
      // The more-pages flag can be 1 only after a full page; a short page always ends with 0.
      if (s >= 5) {
        out.write(session.readURLCount > 0 ? 1 : 0);
      } else {
        out.write(0);
      }
    }
    else
    {
      out.write(0);
    }
  }
  
  public static void getHistoriesRes(TComService service, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(service, session, p);
    out.write(p.cmd & 0xFF);
    out.writeI2(p.id & 0xFFFF);
    out.write(p.subCmd & 0xFF);
    // hst stays null here because Java passes it by value, so each getHistoriesChild call starts
    // with null and takes a new NavPacket at its first match.
    NavPacket hst = null;
    Component comp = Sys.app.lookup(p.id & 0xFFFF);
    if (comp != null)
    {
      session.resetNavPacket();
      int f = 0;
      for (Component kid = Sys.app.lookup(comp.children & 0xFFFF); kid != null; kid = Sys.app.lookup(kid.nextSibling & 0xFFFF))
      {
        // Children are matched by type name against the bytes that getTreeNavReq read into p.slot.
        // f numbers the matches in order and tags their history records.
        if (Str_n.equals(kid.type.name, Buf_n.toStr(p.slot, Sys.context), Sys.context) != 0) {
          TComUtil.printProp(out, kid, kid.type.findSlot(KitConst.str35));
          out.print(KitConst.str29);
          getHistoriesChild(f, session, hst, out, kid);
          f++;
        }
      }
    }
  }
  
  public static void getHistoriesChild(int kindId, TComSession session, NavPacket hst, OutStream out, Component comp)
  {
    for (Component child = Sys.app.lookup(comp.children & 0xFFFF); child != null; child = Sys.app.lookup(child.nextSibling & 0xFFFF))
    {
      // Only children whose kit name equals str36 or str37 produce a record.
      if ((Str_n.equals(child.type.kit.name, KitConst.str36, Sys.context) != 0) || 

        (Str_n.equals(child.type.kit.name, KitConst.str37, Sys.context) != 0))
      {
        if (hst == null) {
          hst = session.nextNavPacket();
        } else if (hst.count > 10) {
          hst = session.nextNavPacket();
        }
        hst.out.print(KitConst.str31).printInt(kindId);
        hst.out.print(KitConst.str28).print(child.name);
        hst.out.print(KitConst.str28).printInt(child.id & 0xFFFF);
        
        getHistorySlot(hst.out, child);
        hst.out.print(KitConst.str29);
        hst.count += 1;
      }
    }
  }
  
  public static void getHistorySlot(OutStream out, Component comp)
  {
    // Fields are appended to an open record, each after a str28 separator: the type id of slot
    // str38, then the values of slots str39 and str40.
    Slot slot = comp.type.findSlot(KitConst.str38);
    out.print(KitConst.str28).printInt(slot.type.id & 0xFF);
    Slot _start = comp.type.findSlot(KitConst.str39);
    out.print(KitConst.str28);TComUtil.printProp(out, comp, _start);
    Slot _range = comp.type.findSlot(KitConst.str40);
    out.print(KitConst.str28);TComUtil.printProp(out, comp, _range);
  }
  
  public static void getScheduleRes(TComService service, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(service, session, p);
    out.write(p.cmd & 0xFF);
    out.writeI2(p.id & 0xFFFF);
    out.write(p.subCmd & 0xFF);
    NavPacket hst = null;
    session.resetNavPacket();
    App app = Sys.app;
    
    int ii = 0;
    // Every component id from 0 to compsLen-1 is tried. Because ii stays below max, ii % max is
    // just ii, and ids with no component are skipped by the null check.
    for (int max = app.compsLen; ii < max; ii++)
    {
      Component comp = app.lookup(ii % max);
      // && binds tighter than ||, so a component matches when its kit and type names equal str41
      // and str42, or str43 and str44.
      if ((comp != null) && ((Str_n.equals(comp.type.kit.name, KitConst.str41, Sys.context) != 0) && 
      

        (Str_n.equals(comp.type.name, KitConst.str42, Sys.context) != 0) || ((Str_n.equals(comp.type.kit.name, KitConst.str43, Sys.context) != 0) && (Str_n.equals(comp.type.name, KitConst.str44, Sys.context) != 0))))
      {
        if (hst == null) {
          hst = session.nextNavPacket();
        } else if (hst.count > 10) {
          hst = session.nextNavPacket();
        }
        hst.out.print(KitConst.str31).print(comp.name);
        hst.out.print(KitConst.str28).printInt(comp.id & 0xFFFF);
        hst.out.print(KitConst.str28).print(comp.type.name);
        hst.out.print(KitConst.str29);
        hst.count += 1;
      }
    }
    
    // The trailing byte is 1 when at least one schedule record was queued.
    out.write(hst != null ? 1 : 0);
  }
  
  public static void getCompSlotReq(TComService service, TComSession session, SendPacket p)
  {
    BufInStream in = service.in;
    // Request 99 is answered with 67, again the request code minus 32.
    p.cmd = 67;
    p.id = ((short)(int)in.readU2());
  }
  
  public static void getCompSlotRes(TComService service, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(service, session, p);
    out.write(p.cmd & 0xFF);
    out.writeI2(p.id & 0xFFFF);
    Component comp = Sys.app.lookup(p.id & 0xFFFF);
    // An unknown id records an error through p.error and returns after the header; send checks for
    // cmd 33 only after this handler returns.
    if (comp == null)
    {
      p.error(KitConst.str16);
      return;
    }
    
    Type type = comp.type;
    // The payload is the slot count, then a flags byte and a type id byte for each slot; three
    // slots give 1 + 6 bytes after the header.
    out.write(type.slotsLen & 0xFF);
    Slot[] slots = type.slots;
    int len = type.slotsLen & 0xFF;
    for (int i = 0; i < len; i++)
    {
      Slot slot = slots[i];
      out.write(slot.flags & 0xFF);
      out.write(slot.type.id & 0xFF);
    }
  }
  
  public static OutStream prepareResponse(TComService service, TComSession session, SendPacket p)
  {
    // Every reply begins here. The packet is cleared, then a 6-byte prefix is written: session id,
    // the request's localId and the constant 8, two bytes each.
    service.packet.clear();
    OutStream out = service.out;
    // The session is cast to Watch for its id; a session that is not a Watch throws
    // ClassCastException.
    out.writeI2(((Watch)session).id());
    out.writeI2(p.localId & 0xFFFF);
    out.writeI2(8);
    return out;
  }
  
  public void _iInit() {}
}
