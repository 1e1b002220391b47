/*
 * Answers component-tree navigation requests for a TCom session and builds each matching response.
 * process reads the request fields from the service input stream into the SendPacket and sets cmd
 * to the response code; send then picks the response builder by cmd and hands the session to the
 * service for transmission. Tree paging spans calls through the session fields rootComp, kidCount
 * and readURLCount, so a root request (seq 0) must come before child requests (non-zero seq).
 * History and schedule listings put their entries into NavPackets taken from the session. Each
 * builder first calls prepareResponse, which clears the service packet and writes the common
 * header.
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

public class TComNavFINS
{
  /**
   * Picks the request decoder from the received command byte, masked to 0..255 so it is read as
   * unsigned. Each decoder sets cmd, and send then builds the response for that cmd; an unmatched
   * rcvCmd reaches send with whatever cmd the packet already holds.
   */
  public static void process(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    switch (paramSendPacket.rcvCmd & 0xFF)
    {
    case 110: 
      getTreeNavReq(paramTComService, paramTComSession, paramSendPacket);
      break;
    case 99: 
      getCompSlotReq(paramTComService, paramTComSession, paramSendPacket);
    }
    send(paramTComService, paramTComSession, paramSendPacket);
  }
  
  /**
   * Builds the response body for cmd, then transmits through the service and resets the packet's
   * age. The cmd 33 check comes after the switch, so a builder that changes cmd while running
   * still gets its error response written before sending.
   */
  public static void send(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    switch (paramSendPacket.cmd & 0xFF)
    {
    case 78: 
      getTreeNavRes(paramTComService, paramTComSession, paramSendPacket);
      break;
    case 67: 
      getCompSlotRes(paramTComService, paramTComSession, paramSendPacket);
    }
    if ((paramSendPacket.cmd & 0xFF) == 33) {
      errorRes(paramTComService, paramTComSession, paramSendPacket);
    }
    paramTComService.send(paramTComSession);
    paramSendPacket.age = 0;
  }
  
  public static void errorRes(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    // The error body is the cmd byte followed by refData written as a string; refData must hold a
    // StrRef, or the cast throws ClassCastException.
    OutStream localOutStream = prepareResponse(paramTComService, paramTComSession, paramSendPacket);
    
    localOutStream.write(paramSendPacket.cmd & 0xFF);
    localOutStream.writeStr((StrRef)paramSendPacket.refData);
  }
  
  /**
   * Reads a two-byte component id and a subcommand byte, then maps each of the three accepted
   * request subcommands to the code getTreeNavRes tests (116 to 84, 104 to 72, 115 to 83) and
   * reads the two-byte seq. Any other subcommand leaves seq unread and matches no branch in
   * getTreeNavRes, so no body is built.
   */
  public static void getTreeNavReq(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    BufInStream localInStream = paramTComService.in;
    // 78 makes send route this packet to getTreeNavRes.
    paramSendPacket.cmd = 78;
    paramSendPacket.id = ((short)localInStream.readU2());
    paramSendPacket.subCmd = ((byte)localInStream.read());
    if ((paramSendPacket.subCmd & 0xFF) == 116)
    {
      paramSendPacket.subCmd = 84;
      paramSendPacket.seq = ((short)localInStream.readU2());
    }
    else if ((paramSendPacket.subCmd & 0xFF) == 104)
    {
      paramSendPacket.subCmd = 72;
      int i = localInStream.readU2();
      // At most the slot buffer's length is copied, and the rest is read and dropped so the
      // trailing seq stays aligned: a 20-byte name into a 16-byte buffer copies 16 bytes and skips
      // 4.
      int k = Math.min(i, paramSendPacket.slot.bytes.length);
      localInStream.readBytes(paramSendPacket.slot.bytes, 0, k);
      for (; k < i; k++) {
        localInStream.read();
      }
      paramSendPacket.seq = ((short)localInStream.readU2());
    }
    else if ((paramSendPacket.subCmd & 0xFF) == 115)
    {
      paramSendPacket.subCmd = 83;
      paramSendPacket.seq = ((short)localInStream.readU2());
    }
  }
  
  /**
   * A seq of 0 starts a listing (root slots, histories or schedules); any other seq asks for the
   * next page of rootComp's children.
   */
  public static void getTreeNavRes(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    if ((paramSendPacket.subCmd & 0xFF) == 84)
    {
      if ((paramSendPacket.seq & 0xFFFF) == 0) {
        getTreeRoot(paramTComService, paramTComSession, paramSendPacket);
      } else {
        getTreeChild(paramTComService, paramTComSession, paramSendPacket);
      }
    }
    else if ((paramSendPacket.subCmd & 0xFF) == 72)
    {
      if ((paramSendPacket.seq & 0xFFFF) == 0) {
        getHistoriesRes(paramTComService, paramTComSession, paramSendPacket);
      } else {
        getTreeChild(paramTComService, paramTComSession, paramSendPacket);
      }
    }
    else if ((paramSendPacket.subCmd & 0xFF) == 83)
    {
      if ((paramSendPacket.seq & 0xFFFF) == 0) {
        getScheduleRes(paramTComService, paramTComSession, paramSendPacket);
      } else {
        getTreeChild(paramTComService, paramTComSession, paramSendPacket);
      }
    }
  }
  
  /**
   * Writes the response header, then one text entry per slot of the looked-up component whose name
   * differs from str25. It then makes that component the session's rootComp and adds one to
   * readURLCount per child, so getTreeChild can page through them. The last byte is 1 when
   * readURLCount is positive, and 0 when the id names no component.
   */
  public static void getTreeRoot(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    OutStream localOutStream1 = prepareResponse(paramTComService, paramTComSession, paramSendPacket);
    
    localOutStream1.write(paramSendPacket.cmd & 0xFF);
    localOutStream1.writeI2(paramSendPacket.id & 0xFFFF);
    localOutStream1.write(paramSendPacket.subCmd & 0xFF);
    Component localComponent1 = Sys.app.lookup(paramSendPacket.id & 0xFFFF);
    if (localComponent1 != null)
    {
      Type localType = localComponent1.type;
      Slot[] localObject1 = localType.slots;
      Slot[] localObject2 = localObject1;
      int i = localType.slotsLen & 0xFF;
      // Starts at -1 with a pre-increment, so j runs from 0 to slotsLen - 1.
      for (int j = -1; i > ++j;)
      {
        Slot localSlot = localObject2[j];
        if (Str_n.equals(localSlot.name, KitConst.str25, Sys.context) == 0) {
          if (localSlot.isProp() != 0)
          {
            localOutStream1.print(KitConst.str26).print(localSlot.name);
            localOutStream1.print(KitConst.str27).printInt(localComponent1.id & 0xFFFF);
            localOutStream1.print(KitConst.str27).printInt(localSlot.id & 0xFF);
            localOutStream1.print(KitConst.str27).printInt(localSlot.flags & 0xFF);
            localOutStream1.print(KitConst.str27).printInt(localSlot.type.id & 0xFF);
            localOutStream1.print(KitConst.str28);
          }
          else
          {
            localOutStream1.print(KitConst.str26).print(localSlot.name);
            localOutStream1.print(KitConst.str27).printInt(localComponent1.id & 0xFFFF);
            localOutStream1.print(KitConst.str27).printInt(localSlot.id & 0xFF);
            localOutStream1.print(KitConst.str27).printInt(localSlot.flags & 0xFF);
            localOutStream1.print(KitConst.str27).printInt(localSlot.type.id & 0xFF);
            localOutStream1.print(KitConst.str28);
          }
        }
      }
      paramTComSession.resetNavPacket();
      
      paramTComSession.rootComp = localComponent1;
      // Children form a linked list of ids: start at children, follow nextSibling, and stop when
      // lookup returns null.
      for (Component localComponent2 = Sys.app.lookup(localComponent1.children & 0xFFFF); localComponent2 != null; localComponent2 = Sys.app.lookup(localComponent2.nextSibling & 0xFFFF)) {
        paramTComSession.readURLCount += 1;
      }
      localOutStream1.write(paramTComSession.readURLCount > 0 ? 1 : 0);
    }
    else
    {
      localOutStream1.write(0);
    }
  }
  
  /**
   * Walks rootComp's children, with j counting each child's position, and skips positions below
   * kidCount, which holds how many were sent on earlier pages. It prints up to five children and
   * adds one to kidCount for each. With kidCount at 5, children 0 to 4 are skipped and 5 to 9 are
   * printed.
   */
  public static void getTreeChild(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    OutStream localOutStream1 = prepareResponse(paramTComService, paramTComSession, paramSendPacket);
    
    localOutStream1.write(paramSendPacket.cmd & 0xFF);
    localOutStream1.writeI2(paramSendPacket.id & 0xFFFF);
    localOutStream1.write(paramSendPacket.subCmd & 0xFF);
    if (paramTComSession.rootComp != null)
    {
      int i = 0;
      int j = 0;
      for (Component localComponent1 = Sys.app.lookup(paramTComSession.rootComp.children & 0xFFFF); localComponent1 != null; localComponent1 = Sys.app.lookup(localComponent1.nextSibling & 0xFFFF))
      {
        // children already sent in earlier pages are skipped
        if ((paramTComSession.kidCount == 0) || (j >= paramTComSession.kidCount))
        {
          int k = 0;
          boolean bool = false;
          Type localType1 = localComponent1.type;
          Slot[] localObject1 = localType1.slots;
          Slot[] localObject2 = localObject1;
          int m = localType1.slotsLen & 0xFF;
          for (int n = -1; m > ++n;)
          {
            Slot localSlot = localObject2[n];
            if (Str_n.equals(localSlot.name, KitConst.str25, Sys.context) == 0)
            {
              // k takes the type id of the slot named str1 (the last such slot if there are
              // several); bool marks a slot whose name starts with str42 or str43. Both feed the
              // child's entry below.
              if (Str_n.equals(localSlot.name, KitConst.str1, Sys.context) != 0) {
                k = localSlot.type.id & 0xFF;
              } else if ((Str_n.startsWith(localSlot.name, KitConst.str42, Sys.context) != 0) || (Str_n.startsWith(localSlot.name, KitConst.str43, Sys.context) != 0)) {
                bool = true;
              }
            }
          }
          localOutStream1.print(KitConst.str29).print(localComponent1.name);
          localOutStream1.print(KitConst.str27).printInt(localComponent1.id & 0xFFFF);
          localOutStream1.print(KitConst.str30);
          
          localOutStream1.print(KitConst.str27).printInt(localComponent1.type.id & 0xFF);
          localOutStream1.print(KitConst.str27).print(localComponent1.type.kit.name).print(KitConst.str31).print(localComponent1.type.name);
          
          localOutStream1.print(KitConst.str27).printInt(k);
          localOutStream1.print(KitConst.str27).printInt(bool ? 1 : 0);
          
          localOutStream1.print(KitConst.str28);
          
          paramTComSession.kidCount += 1;
          i++;
          // Five children make a full page; readURLCount drops by one per full page, and that
          // value decides the trailing flag.
          if (i >= 5)
          {
            paramTComSession.readURLCount -= 1;
            break;
          }
        }
        j++;
      }
      // Fewer than five printed means the child list ran out, so the flag byte is 0.
      if (i >= 5)
      {
        localOutStream1.write(paramTComSession.readURLCount > 0 ? 1 : 0);
        return;
      }
      localOutStream1.write(0);
    }
    else
    {
      localOutStream1.write(0);
    }
  }
  
  /**
   * Compares each child's type name with the name that getTreeNavReq copied into the slot buffer.
   * For each match it prints the str32 property in the main response and lists that child's
   * children through getHistoriesChild, tagged with the match index i.
   */
  public static void getHistoriesRes(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    OutStream localOutStream = prepareResponse(paramTComService, paramTComSession, paramSendPacket);
    
    localOutStream.write(paramSendPacket.cmd & 0xFF);
    localOutStream.writeI2(paramSendPacket.id & 0xFFFF);
    localOutStream.write(paramSendPacket.subCmd & 0xFF);
    Component localComponent1 = Sys.app.lookup(paramSendPacket.id & 0xFFFF);
    if (localComponent1 != null)
    {
      NavPacket localNavPacket = null;
      paramTComSession.resetNavPacket();
      int i = 0;
      for (Component localComponent2 = Sys.app.lookup(localComponent1.children & 0xFFFF); localComponent2 != null; localComponent2 = Sys.app.lookup(localComponent2.nextSibling & 0xFFFF))
      {
        if (Str_n.equals(localComponent2.type.name, Buf_n.toStr(paramSendPacket.slot, Sys.context), Sys.context) != 0)
        {
          Slot localSlot = localComponent2.type.findSlot(KitConst.str32);
          TComUtil.printProp(localOutStream, localComponent2, localSlot);
          localOutStream.print(KitConst.str28);
          // localNavPacket stays null here, since Java passes the reference by value, so each
          // matching child's entries start in a NavPacket freshly taken from the session.
          getHistoriesChild(i, paramTComSession, localNavPacket, localOutStream, localComponent2);
          i++;
        }
      }
    }
  }
  
  /**
   * Lists the children whose kit name equals str33 or str34, each with the parent's index, name,
   * id and history-slot fields. Once a packet's count is above 10 a new one is taken, so a packet
   * holds eleven entries if new packets start at count zero.
   */
  public static void getHistoriesChild(int paramInt, TComSession paramTComSession, NavPacket paramNavPacket, OutStream paramOutStream, Component paramComponent)
  {
    for (Component localComponent = Sys.app.lookup(paramComponent.children & 0xFFFF); localComponent != null; localComponent = Sys.app.lookup(localComponent.nextSibling & 0xFFFF))
    {
      boolean bool = (Str_n.equals(localComponent.type.kit.name, KitConst.str33, Sys.context) != 0) || (Str_n.equals(localComponent.type.kit.name, KitConst.str34, Sys.context) != 0);
      if (bool)
      {
        if (paramNavPacket == null)
        {
          paramNavPacket = paramTComSession.nextNavPacket();
        }
        else if (paramNavPacket.count > 10) {
          paramNavPacket = paramTComSession.nextNavPacket();
        }
        paramNavPacket.out.print(KitConst.str29).printInt(paramInt);
        
        paramNavPacket.out.print(KitConst.str27).print(localComponent.name);
        paramNavPacket.out.print(KitConst.str27).printInt(localComponent.id & 0xFFFF);
        
        getHistorySlot(paramNavPacket.out, localComponent);
        paramNavPacket.out.print(KitConst.str28);
        paramNavPacket.count += 1;
      }
    }
  }
  
  /**
   * Writes three separated fields: the type id of slot str35, then the values of slots str36 and
   * str37 formatted by TComUtil.printProp.
   */
  public static void getHistorySlot(OutStream paramOutStream, Component paramComponent)
  {
    Slot localSlot = paramComponent.type.findSlot(KitConst.str35);
    paramOutStream.print(KitConst.str27).printInt(localSlot.type.id & 0xFF);
    localSlot = paramComponent.type.findSlot(KitConst.str36);
    paramOutStream.print(KitConst.str27);
    TComUtil.printProp(paramOutStream, paramComponent, localSlot);
    localSlot = paramComponent.type.findSlot(KitConst.str37);
    paramOutStream.print(KitConst.str27);
    TComUtil.printProp(paramOutStream, paramComponent, localSlot);
  }
  
  /**
   * Scans every component id from 0 to compsLen - 1 and lists components whose kit and type names
   * match either the str38/str39 pair or the str40/str41 pair, sharing nav packets the same way
   * getHistoriesChild does. The final byte is 1 when at least one entry was written.
   */
  public static void getScheduleRes(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    OutStream localOutStream = prepareResponse(paramTComService, paramTComSession, paramSendPacket);
    
    localOutStream.write(paramSendPacket.cmd & 0xFF);
    localOutStream.writeI2(paramSendPacket.id & 0xFFFF);
    localOutStream.write(paramSendPacket.subCmd & 0xFF);
    NavPacket localNavPacket = null;
    paramTComSession.resetNavPacket();
    
    App localApp = Sys.app;
    int i = localApp.compsLen;
    for (int j = 0; j < i; j++)
    {
      // j is always below i, so j % i equals j.
      Component localComponent = localApp.lookup(j % i);
      if (localComponent != null)
      {
        boolean bool = false;
        if ((Str_n.equals(localComponent.type.kit.name, KitConst.str38, Sys.context) != 0) && (Str_n.equals(localComponent.type.name, KitConst.str39, Sys.context) != 0)) {
          bool = true;
        }
        if ((Str_n.equals(localComponent.type.kit.name, KitConst.str40, Sys.context) != 0) && (Str_n.equals(localComponent.type.name, KitConst.str41, Sys.context) != 0)) {
          bool = true;
        }
        if (bool)
        {
          if (localNavPacket == null)
          {
            localNavPacket = paramTComSession.nextNavPacket();
          }
          else if (localNavPacket.count > 10) {
            localNavPacket = paramTComSession.nextNavPacket();
          }
          localNavPacket.out.print(KitConst.str29).print(localComponent.name);
          localNavPacket.out.print(KitConst.str27).printInt(localComponent.id & 0xFFFF);
          localNavPacket.out.print(KitConst.str27).print(localComponent.type.name);
          localNavPacket.out.print(KitConst.str28);
          localNavPacket.count += 1;
        }
      }
    }
    localOutStream.write(localNavPacket != null ? 1 : 0);
  }
  
  /**
   * 67 makes send route the packet to getCompSlotRes; only the component id follows in the
   * request.
   */
  public static void getCompSlotReq(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    InStream localInStream = paramTComService.in;
    paramSendPacket.cmd = 67;
    paramSendPacket.id = ((short)localInStream.readU2());
  }
  
  /**
   * After cmd and id it writes the slot count and then a flags byte and a type-id byte per slot,
   * so a component with 3 slots adds 7 bytes. If no component has that id, the packet's error is
   * set with str16 and nothing more is written.
   */
  public static void getCompSlotRes(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    OutStream localOutStream = prepareResponse(paramTComService, paramTComSession, paramSendPacket);
    
    localOutStream.write(paramSendPacket.cmd & 0xFF);
    localOutStream.writeI2(paramSendPacket.id & 0xFFFF);
    
    Component localComponent = Sys.app.lookup(paramSendPacket.id & 0xFFFF);
    if (localComponent == null)
    {
      paramSendPacket.error(KitConst.str16);
      return;
    }
    Type localType = localComponent.type;
    localOutStream.write(localType.slotsLen & 0xFF);
    Slot[] localObject1 = localType.slots;
    Slot[] localObject2 = localObject1;
    int i = localType.slotsLen & 0xFF;
    for (int j = -1; i > ++j;)
    {
      Slot localSlot = localObject2[j];
      localOutStream.write(localSlot.flags & 0xFF);
      localOutStream.write(localSlot.type.id & 0xFF);
    }
  }
  
  /**
   * Clears the service packet and writes the header as three two-byte values: the session's id,
   * the packet's localId and the constant 8. Builders call this before writing anything else, so
   * their bytes follow the header. The session must be a Watch at run time, or the cast throws
   * ClassCastException.
   */
  public static OutStream prepareResponse(TComService paramTComService, TComSession paramTComSession, SendPacket paramSendPacket)
  {
    paramTComService.packet.clear();
    OutStream localOutStream = paramTComService.out;
    localOutStream.writeI2(((Watch)paramTComSession).id());
    localOutStream.writeI2(paramSendPacket.localId & 0xFFFF);
    localOutStream.writeI2(8);
    return localOutStream;
  }
  
  public void _iInit() {}
}
