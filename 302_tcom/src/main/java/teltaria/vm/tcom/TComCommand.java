/*
 * Decodes one request packet for a TCom session, acts on it, and encodes the reply into the
 * service's shared packet buffer. process dispatches on the received command byte to a request
 * handler, which reads its arguments from self.in, changes components, files or the clock, and
 * sets p.cmd, p.id and p.prop for the reply; send then dispatches on p.cmd to a response writer
 * and hands the packet to the service. Every response writer starts with prepareResponse, which
 * clears self.packet and writes the common header, so only one reply can be built at a time.
 * Static scratch fields are shared by all sessions, and _sInit must run before a clock sync can
 * accept any time bytes.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.File;
import teltaria.vm.sys.InStream;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class TComCommand 
{

  /**
   * Holds the raw time bytes of a clock-sync request before they are folded into one long; sized
   * for at most eight bytes.
   */
  public static byte[] TIME_BYTES = new byte[8];
  /**
   * Upper bound on bytes accepted into TIME_BYTES; it stays 0 until _sInit runs, and while it is 0
   * any time byte is rejected.
   */
  public static int TIME_BYTES_SIZE;

  /**
   * Scratch string holders passed to readStrInPlace; they are static, so all sessions share them.
   */
  public static StrRef tempStr1;
  public static StrRef tempStr2;
  public static StrRef tempKey;
  public static StrRef tempVal;

  //
  // process
  //
  public static void process(TComService self, TComSession session,
                       SendPacket p)
  {
    // A command byte with no case leaves p unchanged, and the reply is still sent with whatever
    // p.cmd already held.
    switch (p.rcvCmd & 0xff)
    {
      // process
      case 0x63:    readCompReq(self, session, p); break;
      case 0x66:    fileOpenReq(self, session, p);    break;
      case 0x67:    syncClockReq(self, session, p);      break;
      case 0x68:    aliveReq(self, session, p);  break;
      case 0x69:    invokeReq(self, session, p);    break;
      case 0x6a:    scheduleReq(self, session, p);    break;
      case 0x70:    pingReq(self, session, p);  break;
      case 0x72:    readPropReq(self, session, p);    break;
      case 0x73:    subcribeCovReq(self, session, p);  break;
      case 0x75:    unsubcribeCovReq(self, session, p);  break;
      case 0x76:    versionReq(self, session, p);  break;
      case 0x77:    writeReq(self, session, p);  break;
      case 0x7a:    fileCloseReq(self, session, p);    break;
    }

    // send response
    send(self, session, p);
  }

  /**
   * Writes the reply chosen by p.cmd and forwards it to the service, except for 0x53 and 0x55,
   * which write nothing and send nothing; p.age is reset in every case.
   */
  public static void send(TComService self, TComSession session, SendPacket p)
  {
    switch (p.cmd & 0xff)
    {
      case 0x43:  readCompRsp(self, session, p); break;
      case 0x46:  fileOpenRes(self, session, p); break;
      case 0x47:  syncClockRes(self, session, p); break;
      case 0x48:  aliveRsp(self, session, p); break;
      case 0x49:  invokeRes(self, session, p); break;
      case 0x4a:  scheduleRes(self, session, p); break;
      case 0x50:  pingRsp(self, session, p); break;
      case 0x52:  readPropRsp(self, session, p); break;
      case 0x56:  versionRes(self, session, p); break;
      case 0x57:  writeRes(self, session, p); break;
      case 0x5a:  fileCloseRes(self, session, p); break;
    }

    // event response
    if ((p.cmd & 0xff) == 0x65)
      eventRes(self, session, p);

    // file chunk
    if ((p.cmd & 0xff) == 0x6b)
      fileSendChunk(self, session, p);

    // error response
    if ((p.cmd & 0xff) == 0x21)
      errorRes(self, session, p);

    // send packet, except for subscribe / unsubscribe
    if ((p.cmd & 0xff) != 0x53 && (p.cmd & 0xff) != 0x55)
      self.send(session);
        
    // cleanup
    p.age = 0;
  }

//////////////////////////////////////////////////////////////////////////
// Response: Error
//////////////////////////////////////////////////////////////////////////

  //
  // errorRes
  //  
  public static void errorRes(TComService self, TComSession session, SendPacket p)
  {
    // The header is written first, so any partial reply from before the error is discarded.
    OutStream out = prepareResponse(self, session, p);
    out.write(p.cmd&0xff);
    // The message is taken from refData and must be a StrRef.
    out.writeStr((StrRef) p.refData);
  }

//////////////////////////////////////////////////////////////////////////
// Command: File Close
//////////////////////////////////////////////////////////////////////////

  //
  // fileCloseReq
  //
  
  public static void fileCloseReq(TComService self, TComSession session, SendPacket p)
  {
    // The active-transfer flag is cleared and the file closed without checking whether a transfer
    // was open.
    TComFileTransfer transfer = session.transfer;

    // With mode back at 0, fileOpenReq will accept a new transfer.
    transfer.mode = 0;
    transfer.file.close();

    p.cmd = 0x5a;
  }

  //
  // fileCloseRes
  //
  
  public static void fileCloseRes(TComService self, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(self, session, p);
    out.write(p.cmd&0xff);
    // Two zero shorts fill the positions that other replies use for id and prop.
    out.writeI2(0);
    out.writeI2(0);
  }

//////////////////////////////////////////////////////////////////////////
// Command: File Open
//////////////////////////////////////////////////////////////////////////

  //
  // fileOpenReq
  //

  public static void fileOpenReq(TComService self, TComSession session, SendPacket p)
  {
    // Only one transfer per session can be open, tracked in transfer.mode; a successful 'g' open
    // sets it to 1 until fileCloseReq clears it.
    TComFileTransfer transfer = session.transfer;

    File f = transfer.file;

    // << mode[Str] fileName[Str] fileSize[S4] chunkSize[U2] { tag[Str] value[Str] } ""
    int fileSize;
    int chunkSize;

    // parse input
    BufInStream in = self.in;
    StrRef mode = in.readStrInPlace(tempStr1);
    StrRef fileName = in.readStrInPlace(tempStr2);
    fileSize = in.readS4();
    chunkSize = in.readU2();
    // tags and tag hold the header tags while they are parsed.
    StrRef tag, tags;
    
    // no concurrency!
    if ((transfer.mode & 0xFF) != 0)
    {
      p.error(KitConst.str2);
      return;
    }

    // assign file name
    f.name = fileName;

    // adjust chunk size
    if (chunkSize + 18 >= 512)
    {
      chunkSize = 512 - 18;
    }
    // The limit reflects at most 65535 chunks: with 494-byte chunks the file must be under 494 *
    // 65535 = 32,374,290 bytes; a negative size is also refused.
    if (fileSize < 0 || fileSize >= chunkSize * 65535)
    {
      p.error(KitConst.str3);
      return;
    }

    // read tags
    tags = KitConst.str4;
    int offset = 0;
    // Tags arrive as key/value string pairs ended by an empty key; unknown keys are read and
    // ignored, and a missing key or value fails the whole request.
    while (true)
    {
      // read tag
      tag = in.readStrInPlace(tempKey);
      if (null == tag)
      {
        p.error(KitConst.str5);
        return;
      }
      
      // done if we reached end of tags
      if (Str_n.length(tag, Sys.context) == 0)
        break;

      StrRef val = in.readStrInPlace(tempVal);
      if (null == val)
      {
        p.error(KitConst.str6);
        return;
      }

      if (Str_n.equals(tag, KitConst.str7, Sys.context) != 0)
      {
        tags = val;
        continue;
      }
      
      if (Str_n.equals(tag, KitConst.str8, Sys.context) != 0)
      {
        // A negative offset is rejected; offset is where reading starts in the file.
        offset = Str_n.parseInt(val, Sys.context);
        if (!(offset >= 0))
        {
          p.error(KitConst.str9);
          return;
        }
        continue;
      }
    }

    // open file
    switch (Str_n.get(mode, 0, Sys.context))
    {
      case 'g' :
        {

          if (f.exists() == 0)
          {
            p.error(KitConst.str11);
            return;
          }

          StrRef m = KitConst.str12;

          // determine actual file size
          int actualFileSize = Sys.max(0, f.size() - offset);

          // determine actual number of bytes to read
          int fileSize2;
          // A requested size of 0 means send everything after the offset; otherwise the request is
          // trimmed to what the file holds.
          if (fileSize == 0)
            fileSize2 = actualFileSize;
          else
            fileSize2 = Sys.min(fileSize, actualFileSize);
          // Rechecked because fileSize 0 skipped the earlier limit and now takes the real file
          // size.
          if (fileSize2 >= chunkSize * 65535)
          {
            p.error(KitConst.str3);
            return;
          }
          
          if (f.open(m) == 0)
          {
            p.error(KitConst.str13);
            return;
          }
          
          // setup transfer struct
          transfer.mode = 1;
          transfer.fileSize = fileSize2;
          transfer.offset = offset;
          transfer.chunkSize = (short)chunkSize;
          
          // fileSize / chunkSize, rounded up
          transfer.numChunks = (short) (transfer.fileSize/chunkSize);
          if (fileSize2 % chunkSize != 0)
            transfer.numChunks ++;
            
          transfer.nextChunk = 0;
          
          p.cmd = 0x46;
          break;
        }
      default:
        {
          p.error(KitConst.str10);
          return;
        }
    }
  }

  /**
   * Replies with the number of bytes that will be transferred and the capped chunk size, so the
   * client can compute chunk count and offsets itself.
   */
  public static void fileOpenRes(TComService self, TComSession session, SendPacket p)
  {
    TComFileTransfer transfer = session.transfer;
    
    OutStream out = prepareResponse(self, session, p);
    out.write(p.cmd&0xff);

    out.writeI4(transfer.fileSize);
    out.writeI2(0xffff & transfer.chunkSize);

    out.write(0);
  }

//////////////////////////////////////////////////////////////////////////
// Command: File Send Chunk
//////////////////////////////////////////////////////////////////////////

  //
  // fileSendChunk
  //
  
  public static void fileSendChunk(TComService self, TComSession session, SendPacket p)
  {
    // Builds one chunk reply; the chunk index comes from p.id and its byte length from p.prop.
    TComFileTransfer transfer = session.transfer;
    Buf buf = self.packet;

    // next chunk index
    int chunkIndex = 0xffff & p.id;

    int chunkSize = 0xffff & p.prop;
    
    // <  cmd chunkIndex::UShort chunkSize::UShort chunk::Buf[chunkSize]

    // prepare header for response
    OutStream out = prepareResponse(self, session, p);
    
    out.write(p.cmd&0xff);

    out.writeI2(chunkIndex);
    out.writeI2(chunkSize);

    // seek to chunk offset in file
    transfer.file.seek(
      transfer.offset +
      chunkIndex * (0xffff & transfer.chunkSize));

    // read content directly into the packet buffer
    transfer.file.in.readBytes(buf.bytes, (0xffff & buf.size), chunkSize);
    
    // add size of content
    buf.size += chunkSize;
  }

//////////////////////////////////////////////////////////////////////////
// Command: Sync Clock
//////////////////////////////////////////////////////////////////////////

  public static void syncClockReq(TComService self, TComSession session, SendPacket p)
  {
    BufInStream in = self.in;

    p.cmd = 0x47;
    // id and prop are echoed back in response
    p.id = (short)in.readU2();
    p.prop = (short)in.readU2();

    // read remaining bytes of the time value
    int _count = 0;
    // All remaining request bytes form the time value; more than TIME_BYTES_SIZE bytes fail the
    // request, and no bytes give a time of 0.
    for (int _c = in.read(); _c != -1; _c = in.read())
    {
      if (_count >= TIME_BYTES_SIZE)
      {
        p.error(KitConst.str14);
        return;
      }
      TIME_BYTES[_count] = (byte)_c;
      _count++;
    }

    // convert big-endian bytes to a 64 bit value
    long timeTicks = 0L;
    long _m1 = 1L;
    // Walks from the last byte back, adding the low then the high nibble of each, each at a weight
    // 16 times the last, which equals reading the bytes as a big-endian number: bytes 0x01 0x02
    // give 2 + 0 + 1*256 = 258.
    for (int _i1=_count-1; _i1>=0; --_i1)
    {
      timeTicks += (0xF & TIME_BYTES[_i1]) * _m1;
      _m1 = _m1*16;
      timeTicks += (0xF & ((0xFF & TIME_BYTES[_i1])>>4)) * _m1;
      _m1 = _m1*16;
    }

    // The service is found by its type, and cast to the Std class below because setClock is called
    // on that class.
    DateTimeService ds = (DateTimeService)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));

    if ( !(ds != null))
    {
      p.error(KitConst.str15);
      return;
    }

    ((DateTimeServiceStd)ds).setClock(timeTicks);
    // The clock is set, then refresh is called on the same service.
    ds.refresh();
  }

  public static void syncClockRes(TComService self, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(self, session, p);
    
    out.write(p.cmd&0xff);
    
    // echo back id and prop
    out.writeI2(0xffff & p.id);
    out.writeI2(0xffff & p.prop);
  }

//////////////////////////////////////////////////////////////////////////
// Command: Version
//////////////////////////////////////////////////////////////////////////

  public static void versionReq(TComService self, TComSession session, SendPacket p)
  {
    p.cmd = 0x56;
  }

  /**
   * Lists every installed kit: one byte for the count, then each kit's name and checksum in
   * Sys.kits order.
   */
  public static void versionRes(TComService self, TComSession session, SendPacket p)
  {

    OutStream out = prepareResponse(self, session, p);

    out.write(p.cmd&0xff);

    // The kit count is written as a single byte.
    out.write(Sys.kitsLen);

    Kit[] kits = Sys.kits;

    for (int i=-1, end=Sys.kitsLen; end>++i;)
    {
      Kit kit = kits[i];
      out.writeStr(kit.name);
      out.writeI4(kit.checksum);
    }
  }

//////////////////////////////////////////////////////////////////////////
// Command: Alive
//////////////////////////////////////////////////////////////////////////

  public static void aliveReq(TComService self, TComSession session, SendPacket p)
  {
    // Alive and ping carry no arguments; id and prop are zeroed so the echoed fields are 0.
    p.cmd = 0x48;
    p.id = 0; p.prop = 0;
  }

  public static void aliveRsp(TComService self, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(self, session, p);
    out.write(p.cmd&0xff);
    out.writeI2(0xffff & p.id);
    out.writeI2(0xffff & p.prop);
  }


//////////////////////////////////////////////////////////////////////////
// Command: Ping
//////////////////////////////////////////////////////////////////////////

  public static void pingReq(TComService self, TComSession session, SendPacket p)
  {
    p.cmd = 0x50;
    p.id = 0; p.prop = 0;
  }

  public static void pingRsp(TComService self, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(self, session, p);

    out.write(p.cmd&0xff);

    out.writeI2(0xffff & p.id);
    out.writeI2(0xffff & p.prop);

    // After the echoed fields comes a marker byte, the length of the platform id as a short, then
    // the platform id string itself.
    out.write((0x08));/*platformId*/
    out.writeI2(Str_n.length(Buf_n.toStr(Sys.app.platform.platformId, Sys.context), Sys.context));

    out.writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));

  }

//////////////////////////////////////////////////////////////////////////
// Command: Read Prop
//////////////////////////////////////////////////////////////////////////

  public static void readPropReq(TComService self, TComSession session, SendPacket p)
  {

    InStream in = self.in;
    p.cmd = 0x52;
    p.id = (short)in.readU2();
    p.prop = (short)in.readU2();

  }

  /**
   * Returns 1 when the slot with this id holds a value and 0 otherwise: a bool slot counts as
   * empty when it reads 2, a float slot when it is NaN, and a missing slot or any other type gives
   * 0.
   */
  public static byte getOverrideState(Component component, int id)
  {

    Slot slot = component.type.slot(id);

    if (slot != null && slot.type.id == 0x01/*bool*/)
    {
     if (Component_n.getBool(component, slot, Sys.context) == 2) 
        return 0;
      else             
        return 1;
    }
    if (slot != null && slot.type.id == 0x06/*float*/)
    {
      if (VmUtil.floatEQ(Component_n.getFloat(component, slot, Sys.context), Float.NaN))
        return 0;
      else             
        return 1;
    }
    return 0;
  }

  //
  // readPropRes
  //
  public static void readPropRsp(TComService self, TComSession session, SendPacket p)
  {
    // The component and slot are checked when the reply is built, not when the request is parsed,
    // so a bad id turns into an error here.
    Component component = Sys.app.lookup(0xffff & p.id);
    if ( !(component != null))
    {
      p.error(KitConst.str16);
      return;
    }
    
    Slot slot = component.type.slot(0xffff & p.prop);
    if (( ( slot==null)||( slot.isProp() == 0 )))
    {
      p.error(KitConst.str17);
      return;
    }

    // <  cmd id::UShort prop::UShort type::Byte value::[depends on type]
    OutStream out = prepareResponse(self, session, p);

    out.write(p.cmd&0xff);
    out.writeI2(0xffff & component.id);
    // The slot id is masked to one byte but written in a two-byte field.
    out.writeI2(0xFF & slot.id);

    // write property type
    out.write(slot.type.id&0xff);

    // write property value
    component.saveProp(out, slot);


    // write override state
    if ( (Str_n.equals(component.type.kit.name, KitConst.str18, Sys.context) != 0 || Str_n.equals(component.type.kit.name, KitConst.str19, Sys.context) != 0) )
    {
      int overrideState = 0x0;
          
      if (     Str_n.equals(component.type.name, KitConst.str20, Sys.context) != 0
          ||   Str_n.equals(component.type.name, KitConst.str21, Sys.context) != 0 )
      {
        // Each hit assigns instead of OR-ing, so if only the first slot is set the byte is 8, and
        // if the second is set the byte is 1 whatever the first was.
        if (getOverrideState(component,11)!=0) overrideState=(1<<3);
        if (getOverrideState(component,4)!=0) overrideState=(1<<0);
        out.write(overrideState);
      }

      else if (Str_n.equals(component.type.name, KitConst.str22, Sys.context) != 0)
      {
        if (getOverrideState(component,14)!=0) overrideState=(1<<3);
        if (getOverrideState(component,7)!=0) overrideState=(1<<0);
        out.write(overrideState);
      }

      else if (Str_n.equals(component.type.name, KitConst.str23, Sys.context) != 0)
      {
        if (getOverrideState(component,20)!=0) overrideState=(1<<3);
        if (getOverrideState(component,13)!=0) overrideState=(1<<0);
        out.write(overrideState);
      }

    }

  }

//////////////////////////////////////////////////////////////////////////
// Command: Write Prop
//////////////////////////////////////////////////////////////////////////

  //
  // writeProp
  //
  public static void writeReq(TComService self, TComSession session, SendPacket p)
  {

    // Unlike reads, writes are validated and applied while the request is parsed, so errors arise
    // before the value is loaded.
    InStream in = self.in;
    p.cmd = 0x57;
    p.id = (short)in.readU2();
    p.prop = (short)in.readU2();

    Component component = Sys.app.lookup(0xffff & p.id);
    if ( !(component != null))
    {
      p.error(KitConst.str16);
      return;
    }

    Slot slot = component.type.slot(0xffff & p.prop);
    if (( ( slot==null)||( slot.isProp() == 0 )))
    {
      p.error(KitConst.str17);
      return;
    }

    // loadProp reads the new value from the request stream immediately after the two id shorts.
    component.loadProp(in, slot);
  }

  public static void writeRes(TComService self, TComSession session, SendPacket p)
  {
    // <  cmd id::UShort prop::UShort
    OutStream out = prepareResponse(self, session, p);
    out.write(p.cmd&0xff);
    out.writeI2(0xffff & p.id);
    out.writeI2(0xffff & p.prop);
  }

//////////////////////////////////////////////////////////////////////////
// Command: Schedule
//////////////////////////////////////////////////////////////////////////

  public static void scheduleReq(TComService self, TComSession session, SendPacket p)
  {

    // Applies seven (slot id, value) pairs to one component in order; an invalid slot stops the
    // loop, and the pairs already loaded stay applied.
    InStream in = self.in;

    p.cmd = 0x4a;
    p.id = (short)in.readU2();

    Component component = Sys.app.lookup(0xffff & p.id);
    if ( !(component != null))
    {
      p.error(KitConst.str16);
      return;
    }

    // load seven properties from the request
    for (int i = 0; i < 7; ++i)
    {
      // p.prop is overwritten on each pass, so after the loop it holds the last slot id read.
      p.prop = (short)in.readU2();

      Slot slot = component.type.slot(0xffff & p.prop);
      if (( ( slot==null)||( slot.isProp() == 0 )))
      {
        p.error(KitConst.str17);
        return;
      }
      
      component.loadProp(in, slot);
    }
  }

  public static void scheduleRes(TComService self, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(self, session, p);
    out.write(p.cmd&0xff);
    out.writeI2(0xffff & p.id);
    // The second field is always 0xff here, not a slot id.
    out.writeI2(0xff);
  }

//////////////////////////////////////////////////////////////////////////
// Command: Invoke Action
//////////////////////////////////////////////////////////////////////////

  //
  // invokeAction
  //
  public static void invokeReq(TComService self, TComSession session, SendPacket p)
  {
    
    // In: id::UShort action::UShort <args>

    InStream in = self.in;

    p.cmd = 0x49;
    p.id = (short)in.readU2();
    p.prop = (short)in.readU2();

    Component component = Sys.app.lookup(0xffff & p.id);
    if ( !(component != null))
    {
      p.error(KitConst.str16);
      return;
    }

    Slot slot = component.type.slot(0xffff & p.prop);
    // The slot must be an action; its arguments are read from the rest of the request by
    // invokeAction.
    if (( ( slot==null)||( slot.isAction() == 0 )))
    {
      p.error(KitConst.str17);
      return;
    }

    component.invokeAction(in, slot);
   }

  public static void invokeRes(TComService self, TComSession session, SendPacket p)
  {
    OutStream out = prepareResponse(self, session, p);
    out.write(p.cmd&0xff);
    out.writeI2(0xffff & p.id);
    out.writeI2(0xffff & p.prop);

  }

//////////////////////////////////////////////////////////////////////////
// Command: Read Component
//////////////////////////////////////////////////////////////////////////
  
  public static void readCompReq(TComService self, TComSession session, SendPacket p)
  {
    // <  id::UShort what::UShort
    InStream in = self.in;
    p.cmd = 0x43;

    p.id = (short)in.readU2();
    p.prop = (short)in.readU2();
  }

  /**
   * Writes the component id and then the part of the component that p.prop selects through
   * writeComp; an unrecognised selector leaves only the id after the header.
   */
  public static void readCompRsp(TComService self, TComSession session, SendPacket p)
  {
    Component component = Sys.app.lookup(0xffff&p.id);
    if ( !(component != null))
    {
      p.error(KitConst.str16);
      return;
    }

    OutStream out = prepareResponse(self, session, p);
    out.write(p.cmd&0xff);

    out.writeI2(component.id&0xffff);

    writeComp(self, session, component, 0xffff&p.prop);
  }

  
//////////////////////////////////////////////////////////////////////////
// Command: Subcribe COV
//////////////////////////////////////////////////////////////////////////

  public static void subcribeCovReq(TComService self, TComSession session, SendPacket p)
  {
    // <  comp::UShort prop::UShort access::UShort
    int count;
    
    InStream in = self.in;
    p.cmd = 0x53;
    p.id = (short)in.readU2();
    p.prop = (short)in.readU2();
    p.access = (short)in.readU2();

    // Only the low four bits of access are used as subscription flags.
    int access = 0xffff&p.access;

    // subscribe to events on whole tree
    count = 1;
    // The whole-tree case requires count to be 0 as well as access 0xff.
    if (count == 0 && access == 0xff)
    {
      session.allTreeEvents = 1;
      return;
    }
    
    int flagCov = (access & 0x0f);
    int subscribed = 0;
    for (int i = 0, limit = count;  i<limit; i ++ )
    {
      // A component that does not exist is skipped without an error.
      Component component = Sys.app.lookup(0xffff&p.id);
      
      if ( !(component != null))
      {
        continue;
      }
      else {

        // subscribe
        component.watchFlags[0xff & session.index] |= (byte)(flagCov<<4);
        component.watchFlags[0xff & session.index] |= (byte)flagCov;
        subscribed++;
      } 
    }

  }

//////////////////////////////////////////////////////////////////////////
// Command: Subcribe COV Response
//////////////////////////////////////////////////////////////////////////

  public static void subcribeCovRsp(TComService self, TComSession session, SendPacket p)
  {
    // wild card
    if ((p.prop&0xffff) == 0xff)
    {
      // empty response
      OutStream out = prepareResponse(self, session, p);
      out.write(p.cmd&0xff);
      out.writeI2(0xffff & p.id);
      out.writeI2(0xffff & p.prop);

    }
    else
    {
      // change of value response
      Component component = Sys.app.lookup(0xffff&p.id);
      if ( !(component != null) )
      {
        p.error(KitConst.str16);
        return;
      }

      Slot slot;
      slot = component.type.slot(0xffff & p.prop);
      if ((( slot==null)||( slot.isProp() == 0 )))
      {
        p.error(KitConst.str17);
        return;
      }

      // <  cmd id::UShort prop::UShort type::Byte value::[depends on type]
      OutStream out = prepareResponse(self, session, p);

      out.write(p.cmd&0xff);
      out.writeI2(0xffff & component.id);

      out.writeI2(0xFF & slot.id);
      // write property type
      out.write(slot.type.id&0xff);
      // write property value
      component.saveProp(out, slot);

    }
  }



//////////////////////////////////////////////////////////////////////////
// Command: Unsubcribe COV
//////////////////////////////////////////////////////////////////////////

  public static void unsubcribeCovReq(TComService self, TComSession session, SendPacket p)
  {
    // <  id::UShort prop::UShort
    InStream in = self.in;
    p.cmd = 0x55;

    p.id = (short)in.readU2();
    p.prop = (short)in.readU2();

    // The prop field is used as the flag mask for unsubscribing, and only its low four bits
    // matter.
    int prop = 0xffff&p.prop;
    int count = 1;

    // unsubscribe from events on whole tree
    if (count == 0 && prop == 0xff)
    {
      session.allTreeEvents = 0;
      return;
    }

    int flagCov = (prop & 0x0f);
    for (int i = 0, limit = count; i < limit; i++ )
    {
      Component component = Sys.app.lookup(0xffff & p.id);
        
      if ( !(component != null))
      {
        continue;
      }
      else {
        // clear existing bits
        component.watchFlags[0xff & session.index] &= (byte)~( flagCov << 4 );
      }
    }
  }

  /**
   * Echoes the id and prop of the unsubscribe request.
   */
  public static void unsubcribeCovRsp(TComService self, TComSession session, SendPacket p)
  {
    // <  cmd id::UShort prop::UShort
    OutStream out = prepareResponse(self, session, p);

    out.write(p.cmd&0xff);

    out.writeI2(0xffff & p.id);
    out.writeI2(0xffff & p.prop);
  }


//////////////////////////////////////////////////////////////////////////
// Event
//////////////////////////////////////////////////////////////////////////

  //
  // eventResp
  //
  public static void eventRes(TComService self, TComSession session, SendPacket p)
  {
    // <  cmd id::UShort data::[depends on what]
    Component component = Sys.app.lookup(0xffff & p.id);

    int prop = 0xffff & p.prop;
    if (! (component != null))
    {
      p.error(KitConst.str24);
      return;
    }

    OutStream out = prepareResponse(self, session, p);

    out.write(p.cmd&0xff);
    out.writeI2(0xffff & component.id);
      
    writeComp(self, session, component, prop);
  }

//////////////////////////////////////////////////////////////////////////
// Helper Methods
//////////////////////////////////////////////////////////////////////////

  // write component: tree or properties
  public static byte writeComp(TComService self, TComSession session, Component component, int prop)
  {
    // Three selector values are handled; the first writes the tree view and the other two pass the
    // selector on to saveProps. Returns 1 when something was written, 0 otherwise.
    if (prop == 0x74)
      return writeCompTree(self, session, component);
    if (prop == 0x63)
      return writeCompProps(self, session, component, 0x63);
    if (prop == 0x72)
      return writeCompProps(self, session, component, 0x72);
    return 0;
  }

  public static byte writeCompTree(TComService self, TComSession session, Component component)
  {

    // Writes into the same stream as the header, so everything lands in self.packet after
    // prepareResponse.
    OutStream out = self.out;

    out.writeI2(0x74);

    out.write(0xFF & component.type.kit.id);
    out.write(0xFF & component.type.id);

    out.writeStr(component.name);
    out.writeI2(0xffff & component.parent);

    // placeholder for the number of children
    int patch = 0xffff & self.packet.size;
    out.write(0xff);

    int count = 0;
    // Children form a linked list: the first id is in component.children and each next one in
    // nextSibling; the walk ends when lookup returns null.
    for (Component kid = Sys.app.lookup(0xffff&component.children);
              (kid != null);
              kid = Sys.app.lookup(0xffff&kid.nextSibling))
    {
      count ++;
      out.writeI2(0xffff & kid.id);
    }

    // poke in number of children
    self.packet.bytes[patch]=(byte)count;
    return 1;
  }

  public static byte writeCompProps(TComService self, TComSession session, Component component, int prop)
  {
    OutStream out = self.out;
    out.writeI2(prop);

    // saveProps writes the property set that the selector picks, then the same override byte as
    // readPropRsp is appended for the matching kits and types.
    component.saveProps(out, prop);

    // write override state
    if (( Str_n.equals(component.type.kit.name, KitConst.str18, Sys.context) != 0 || Str_n.equals(component.type.kit.name, KitConst.str19, Sys.context) != 0 ) )
    {
      int overrideState = 0x0;

      if ( Str_n.equals(component.type.name, KitConst.str20, Sys.context) != 0
          || Str_n.equals(component.type.name, KitConst.str21, Sys.context) != 0 )
      {
        if (getOverrideState(component,11)!=0) overrideState=(1<<3);
        if (getOverrideState(component,4)!=0) overrideState=(1<<0);
        out.write(overrideState);

      }
      else if (Str_n.equals(component.type.name, KitConst.str22, Sys.context) != 0)
      {
        if (getOverrideState(component,14)!=0) overrideState=(1<<3);
        if (getOverrideState(component,7)!=0) overrideState=(1<<0);
        out.write(overrideState);

      }
      else if (Str_n.equals(component.type.name, KitConst.str23, Sys.context) != 0)
      {
        if (getOverrideState(component,20)!=0) overrideState=(1<<3);
        if (getOverrideState(component,13)!=0) overrideState=(1<<0);
        out.write(overrideState);

      }
    }

    return 1;

  }

  // reset the packet and write the response header
  public static OutStream prepareResponse(TComService self, TComSession session, SendPacket p)
  {
    // Clearing first is what lets the patch offset in writeCompTree and the chunk append in
    // fileSendChunk rely on packet.size.
    self.packet.clear();
    OutStream out = self.out;
    // The header is the session id, the packet's local id and the value 6, each as a short.
    out.writeI2(session.id());
    out.writeI2(0xffff & p.localId);
    out.writeI2(6);
    return out;
  }

  public void _iInit()
  {
  }

  public static void _sInit()
  {
    // Must run before any clock sync, since TIME_BYTES_SIZE is 0 until this is set.
    TIME_BYTES_SIZE = 8;
  }
}
