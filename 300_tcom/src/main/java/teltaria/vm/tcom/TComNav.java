/*
 * Handles the TCom navigation commands by reading a request from the service's input stream into a
 * SendPacket and then writing the matching response to its output stream. process maps request 99
 * to response 67 (a component's slot list) and request 110 to response 78 (tree navigation). send
 * then dispatches on the response code, writes an error response when the code is 33, and hands
 * the session to service.send. Tree navigation is paged: seq 0 asks for a first page, which resets
 * the session's nav state. Later pages for subcommand 84 come from counting children, and those
 * for 72 and 83 come from buffered NavPackets. Every response starts with the header from
 * prepareResponse.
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
   * Unknown commands leave the packet unchanged and still go to send, which then acts on whatever
   * cmd the packet already holds.
   */
  public static void process(TComService service, TComSession session, SendPacket packet)
  {
    int cmd = packet.rcvCmd & 0xFF;
    switch (cmd)
    {
    case 99: 
      getCompSlotReq(service, session, packet);
      break;
    case 110: 
      getTreeNavReq(service, session, packet);
      break;
    }
    send(service, session, packet);
  }
  
  public static void send(TComService service, TComSession session, SendPacket packet)
  {
    int cmd = packet.cmd & 0xFF;
    switch (cmd)
    {
    case 67: 
      getCompSlotRes(service, session, packet);
      break;
    case 78: 
      getTreeNavRes(service, session, packet);
    }
    // Checked after the switch, so an error response is also written when a builder leaves cmd at
    // 33.
    if ((packet.cmd & 0xFF) == 33) {
      errorRes(service, session, packet);
    }
    // service.send runs for every packet, whether or not a builder wrote anything.
    service.send(session);
    packet.age = 0;
  }
  
  public static void errorRes(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    
    // Only reached with cmd 33, so the code byte is 33. The message from refData follows, and it
    // must be a StrRef or the cast throws.
    int error = packet.cmd & 0xFF;
    
    out.write(error);
    out.writeStr((StrRef)packet.refData);
  }
  
  public static void getTreeNavReq(TComService service, TComSession session, SendPacket packet)
  {
    int len = 0;
    
    BufInStream in = service.in;
    
    // The response code is set before reading, and id is the target component id.
    packet.cmd = 78;
    packet.id = (short)in.readU2();
    packet.subCmd = (byte)in.read();
    // Subcommand 116 becomes 84, 104 becomes 72 and 115 becomes 83. Any other value leaves subCmd
    // as read and seq unread, so getTreeNavRes writes nothing.
    if ((packet.subCmd & 0xFF) == 116)
    {
      packet.subCmd = 84;
      packet.seq = (short)in.readU2();
    }
    else if ((packet.subCmd & 0xFF) == 104)
    {
      packet.subCmd = 72;
      len = in.readU2();
      byte[] slotBytes = packet.slot.bytes;
      // Copies at most slot length minus one bytes, leaving room for a 0 terminator. Example: len
      // 20 into a 16-byte slot gives max 15 and n 15, sets bytes[15] to 0, and the loop below
      // discards the other 5 bytes so that seq is read from the right place. A zero-length slot
      // copies nothing and gets no terminator.
      int max = slotBytes.length > 0 ? slotBytes.length - 1 : 0;
      int n = len < max ? len : max;
      in.readBytes(slotBytes, 0, n);
      if (n < slotBytes.length) {
        slotBytes[n] = 0;
      }
      for (int i = n; i < len; i++) {
        in.read();
      }
      
      packet.seq = (short)in.readU2();
    }
    else if ((packet.subCmd & 0xFF) == 115)
    {
      packet.subCmd = 83;
      packet.seq = (short)in.readU2();
    }
  }
  
  public static void getTreeNavRes(TComService service, TComSession session, SendPacket packet)
  {
    // seq 0 asks for a subcommand's first page, and any other seq asks for a following page.
    if ((packet.subCmd & 0xFF) == 84)
    {
      if ((packet.seq & 0xFFFF) == 0) {
        getTreeRoot(service, session, packet);
      } else {
        getTreeChild(service, session, packet);
      }
    }
    else if ((packet.subCmd & 0xFF) == 72)
    {
      if ((packet.seq & 0xFFFF) == 0) {
        getHistoriesRes(service, session, packet);
      } else {
        getNavTreeChild(service, session, packet);
      }
    }
    else if ((packet.subCmd & 0xFF) == 83) {
      if ((packet.seq & 0xFFFF) == 0) {
        getScheduleRes(service, session, packet);
      } else {
        getNavTreeChild(service, session, packet);
      }
    }
  }
  
  public static void getTreeRoot(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    
    out.write(packet.cmd & 0xFF);
    out.writeI2(packet.id & 0xFFFF);
    out.write(packet.subCmd & 0xFF);
    
    // An unknown id yields only the header and a trailing 0, meaning no more pages.
    Component comp = Sys.app.lookup(packet.id & 0xFFFF);
    if (comp != null)
    {
      Slot[] slots = comp.type.slots;
      int slotsLen = comp.type.slotsLen & 0xFF;
      for (int i = 0; i < slotsLen; i++)
      {
        Slot slot = slots[i];
        // Slots named meta are skipped. Every other slot, whether isProp or not, gives the same
        // record: s,name,compId,slotId,flags,typeId;
        if (Str_n.equals(slot.name, KitConst.str25, Sys.context) != 0) {
          continue;
        }
        if (slot.isProp() != 0)
        {
          out.print(KitConst.str26).print(slot.name);
          out.print(KitConst.str27).printInt(comp.id & 0xFFFF);
          out.print(KitConst.str27).printInt(slot.id & 0xFF);
          out.print(KitConst.str27).printInt(slot.flags & 0xFF);
          out.print(KitConst.str27).printInt(slot.type.id & 0xFF);
          out.print(KitConst.str28);
        }
        else
        {
          out.print(KitConst.str26).print(slot.name);
          out.print(KitConst.str27).printInt(comp.id & 0xFFFF);
          out.print(KitConst.str27).printInt(slot.id & 0xFF);
          out.print(KitConst.str27).printInt(slot.flags & 0xFF);
          out.print(KitConst.str27).printInt(slot.type.id & 0xFF);
          out.print(KitConst.str28);
        }
      }
      // Clears the session's paging state before this component becomes rootComp for getTreeChild
      // and its children are added to readURLCount, one each.
      session.resetNavPacket();
      
      session.rootComp = comp;
      for (Component kid = Sys.app.lookup(comp.children & 0xFFFF); kid != null; kid = Sys.app.lookup(kid.nextSibling & 0xFFFF)) {
        session.readURLCount += 1;
      }
      // A trailing 1 tells the client that child pages can be requested.
      out.write(session.readURLCount > 0 ? 1 : 0);
    }
    else
    {
      out.write(0);
    }
  }
  
  public static void getTreeChild(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    
    out.write(packet.cmd & 0xFF);
    out.writeI2(packet.id & 0xFFFF);
    out.write(packet.subCmd & 0xFF);
    if (session.rootComp != null)
    {
      int count = 0;
      int cCount = 0;
      for (Component kid = Sys.app.lookup(session.rootComp.children & 0xFFFF); kid != null; 
          kid = Sys.app.lookup(kid.nextSibling & 0xFFFF))
      {
        // kidCount is how many children earlier pages already sent, and cCount skips that many.
        // Example: kidCount 5 skips children 0 to 4, sends 5 to 9 and leaves kidCount at 10.
        if ((session.kidCount == 0) || (cCount >= session.kidCount))
        {
          out.print(KitConst.str29).print(kid.name);
          out.print(KitConst.str27).printInt(kid.id & 0xFFFF);
          out.print(KitConst.str30);
          out.print(KitConst.str27).printInt(kid.type.id & 0xFF);
          out.print(KitConst.str27).print(kid.type.kit.name).print(KitConst.str31).print(kid.type.name);
          out.print(KitConst.str28);
          
          session.kidCount += 1;
          // A page holds at most 5 children, and filling one decrements readURLCount.
          if (++count >= 5)
          {
            session.readURLCount -= 1;
            break;
          }
        }
        cCount++;
      }
      // A short page ends the list, so the flag is 0 whatever readURLCount holds.
      if (count >= 5) {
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
  
  public static void getNavTreeChild(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    
    out.write(packet.cmd & 0xFF);
    out.writeI2(packet.id & 0xFFFF);
    out.write(packet.subCmd & 0xFF);
    
    // The NavPacket text comes from getHistoriesChild or getScheduleRes. With no packet, the
    // response holds only the header and the more flag.
    NavPacket navPacket = session.getNavPacket();
    if (navPacket != null)
    {
      out.print(Buf_n.toStr(navPacket.out.buf, Sys.context));
      navPacket.age = 0;
    }
    out.write(session.isMoreURL() != 0 ? 1 : 0);
  }
  
  public static void getHistoriesRes(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    
    out.write(packet.cmd & 0xFF);
    out.writeI2(packet.id & 0xFFFF);
    out.write(packet.subCmd & 0xFF);
    
    Component comp = Sys.app.lookup(packet.id & 0xFFFF);
    if (comp != null)
    {
      NavPacket navPacket = null;
      
      session.resetNavPacket();
      
      int index = 0;
      for (Component kidComp = Sys.app.lookup(comp.children & 0xFFFF); kidComp != null; 
          kidComp = Sys.app.lookup(kidComp.nextSibling & 0xFFFF)) {
        // Only children whose type name equals the name that getTreeNavReq copied into packet.slot
        // are listed.
        if (Str_n.equals(kidComp.type.name, Buf_n.toStr(packet.slot, Sys.context), Sys.context) == 0) {
          continue;
        }
        Slot slot = kidComp.type.findSlot(KitConst.str32);
        
        // The child's filename property and a ; go into this response, while its history records
        // go into nav packets.
        TComUtil.printProp(out, kidComp, slot);
        
        out.print(KitConst.str28);
        
        // navPacket is passed by value, so it is still null at every call, and each call takes
        // session.nextNavPacket on its first match.
        getHistoriesChild(index, session, navPacket, out, kidComp);
        
        index++;
      }
    }
  }
  
  public static void getHistoriesChild(int index, TComSession session, NavPacket navPacket, OutStream out, Component comp)
  {
    for (Component kid = Sys.app.lookup(comp.children & 0xFFFF); kid != null; 
        kid = Sys.app.lookup(kid.nextSibling & 0xFFFF))
    {
      // Matches children whose kit is named history or easyioHistory.
      if ((Str_n.equals(kid.type.kit.name, KitConst.str33, Sys.context) != 0) || 
        (Str_n.equals(kid.type.kit.name, KitConst.str34, Sys.context) != 0))
      {
        if (navPacket == null) {
          navPacket = session.nextNavPacket();
        } else if (navPacket.count > 10) {
          navPacket = session.nextNavPacket();
        }
        // Record layout: c,index,name,id, then the fields from getHistorySlot and a closing ;.
        // index is the parent's position among the matching children.
        navPacket.out.print(KitConst.str29).printInt(index);
        navPacket.out.print(KitConst.str27).print(kid.name);
        navPacket.out.print(KitConst.str27).printInt(kid.id & 0xFFFF);
        
        getHistorySlot(navPacket.out, kid);
        
        navPacket.out.print(KitConst.str28);
        navPacket.count += 1;
      }
    }
  }
  
  public static void getHistorySlot(OutStream out, Component comp)
  {
    // Appends ,typeId of the cv slot, then ,value of resvOffset and ,value of resvSize as printed
    // by TComUtil.printProp.
    Slot slot = comp.type.findSlot(KitConst.str35);
    out.print(KitConst.str27).printInt(slot.type.id & 0xFF);
    
    slot = comp.type.findSlot(KitConst.str36);
    out.print(KitConst.str27);
    TComUtil.printProp(out, comp, slot);
    
    slot = comp.type.findSlot(KitConst.str37);
    out.print(KitConst.str27);
    TComUtil.printProp(out, comp, slot);
  }
  
  public static void getScheduleRes(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    
    out.write(packet.cmd & 0xFF);
    out.writeI2(packet.id & 0xFFFF);
    out.write(packet.subCmd & 0xFF);
    
    NavPacket navPacket = null;
    session.resetNavPacket();
    App app = Sys.app;
    int compsLen = app.compsLen;
    for (int i = 0; i < compsLen; i++)
    {
      // Tries every component id below compsLen; since i stays below compsLen, i % compsLen equals
      // i. Ids with no component return null and are skipped.
      Component comp = app.lookup(i % compsLen);
      if (comp != null)
      {
        // Matches Schedule components from the easyioSchedule kit and OSSSchedule components from
        // the easyioEnergy kit.
        boolean schedule = (Str_n.equals(comp.type.kit.name, KitConst.str38, Sys.context) != 0) && (Str_n.equals(comp.type.name, KitConst.str39, Sys.context) != 0);
        boolean ossSchedule = (Str_n.equals(comp.type.kit.name, KitConst.str40, Sys.context) != 0) && (Str_n.equals(comp.type.name, KitConst.str41, Sys.context) != 0);
        if ((schedule) || (ossSchedule))
        {
          if (navPacket == null) {
            navPacket = session.nextNavPacket();
          } else if (navPacket.count > 10) {
            navPacket = session.nextNavPacket();
          }
          navPacket.out.print(KitConst.str29).print(comp.name);
          navPacket.out.print(KitConst.str27).printInt(comp.id & 0xFFFF);
          navPacket.out.print(KitConst.str27).print(comp.type.name);
          navPacket.out.print(KitConst.str28);
          navPacket.count += 1;
        }
      }
    }
    // 1 if at least one schedule was buffered for later pages, else 0.
    out.write(navPacket != null ? 1 : 0);
  }
  
  public static void getCompSlotReq(TComService service, TComSession session, SendPacket packet)
  {
    InStream in = service.in;
    
    // Only the component id follows in the request.
    packet.cmd = 67;
    packet.id = (short)in.readU2();
  }
  
  public static void getCompSlotRes(TComService service, TComSession session, SendPacket packet)
  {
    OutStream out = prepareResponse(service, session, packet);
    
    out.write(packet.cmd & 0xFF);
    out.writeI2(packet.id & 0xFFFF);
    
    Component comp = Sys.app.lookup(packet.id & 0xFFFF);
    if (comp == null)
    {
      // The header is already written when the id is unknown; the error is set on the packet and
      // no slot data follows.
      packet.error(KitConst.str16);
      return;
    }
    Type type = comp.type;
    
    // Body: a slot count byte, then a flags byte and a type id byte for each slot, in the order of
    // type.slots.
    out.write(type.slotsLen & 0xFF);
    Slot[] slots = type.slots;
    int slotsLen = type.slotsLen & 0xFF;
    for (int i = 0; i < slotsLen; i++)
    {
      Slot slot = slots[i];
      out.write(slot.flags & 0xFF);
      out.write(slot.type.id & 0xFF);
    }
  }
  
  public static OutStream prepareResponse(TComService service, TComSession session, SendPacket packet)
  {
    // Each response begins by clearing service.packet and writing three 16-bit header fields into
    // the service's shared out stream: the session's Watch id, the packet's localId and the
    // constant 7. The cast needs the session to be a Watch.
    service.packet.clear();
    OutStream out = service.out;
    out.writeI2(((Watch)session).id());
    out.writeI2(packet.localId & 0xFFFF);
    out.writeI2(7);
    return out;
  }
  
  public void _iInit() {}
}
