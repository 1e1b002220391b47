/*
 * Decodes one client request from the service's input stream and builds its reply in two phases.
 * process runs a request method that reads the arguments and rewrites the SendPacket taken from
 * the session's send window; send then picks a response writer by the packet's new command code
 * and hands the filled service packet to service.send. Request methods may change components, the
 * session's file transfer or the system clock, and each response writer starts with
 * prepareResponse, which clears the shared service packet. Failures go through sp.error on the
 * packet. The static scratch fields are shared by all calls, and _sInit must run before
 * syncClockReq.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Watch;

public class TComCommand
{
  /**
   * Scratch buffer for the hex-digit bytes of a clock sync; it holds at most TIME_BYTES_SIZE bytes
   * per request.
   */
  public static byte[] TIME_BYTES = new byte[8];
  /**
   * Set to 8 by _sInit and 0 until then, so before initialization syncClockReq rejects the first
   * time byte it reads.
   */
  public static int TIME_BYTES_SIZE;
  
  /**
   * Shared targets for readStrInPlace. Each request parse overwrites them, so a string read into
   * one stays valid only until the next parse.
   */
  public static StrRef tempStr1;
  public static StrRef tempStr2;
  public static StrRef tempKey;
  public static StrRef tempVal;
  
  public static void process(TComService service, TComSession session, int cmd)
  {
    BufInStream in = service.in;
    // A packet slot is taken before anything is read; when the window has none, the request goes
    // unanswered apart from a console message.
    SendPacket sp = session.sendWindow.nextPacket();
    if (sp == null)
    {
      Sys.out.print(KitConst.str0).nl();
      return;
    }
    
    switch (cmd)
    {
      // Each request method reads its arguments from service.in and sets sp.cmd to the response
      // code that send dispatches on. A code missing from this switch leaves sp as nextPacket
      // returned it, and sp is still passed to send.
      case 99  : readCompReq(service, session, sp);     break;
      case 114 : readPropReq(service, session, sp);     break;
      case 119 : writeReq(service, session, sp);        break;
      case 105 : invokeReq(service, session, sp);       break;
      case 104 : aliveReq(service, session, sp);        break;
      case 112 : pingReq(service, session, sp);         break;
      case 115 : subcribeCovReq(service, session, sp);  break;
      case 117 : unsubcribeCovReq(service, session, sp);break;
      case 103 : syncClockReq(service, session, sp);    break;
      case 118 : versionReq(service, session, sp);      break;
      case 102 : fileOpenReq(service, session, sp);     break;
      case 122 : fileCloseReq(service, session, sp);    break;
    }
    
    send(service, session, sp);
  }

  /**
   * Dispatches on the low byte of sp.cmd. Codes 101 and 107 are not set by any request method
   * here; they select eventRes and fileSendChunk.
   */
  public static void send(TComService service, TComSession session, SendPacket sp)
  {
    switch (sp.cmd & 0xff)
    {
      case 67 : readCompRsp(service, session, sp);     break;
      case 82 : readPropRsp(service, session, sp);     break;
      case 87 : writeRes(service, session, sp);        break;
      case 73 : invokeRes(service, session, sp);       break;
      case 72 : aliveRsp(service, session, sp);        break;
      case 80 : pingRsp(service, session, sp);         break;
      case 83 : subcribeCovRsp(service, session, sp);  break;
      case 85 : unsubcribeCovRsp(service, session, sp);break;
      case 71 : syncClockRes(service, session, sp);    break;
      case 86 : versionRes(service, session, sp);      break;
      case 70 : fileOpenRes(service, session, sp);     break;
      case 90 : fileCloseRes(service, session, sp);    break;
      default :
          if ((sp.cmd & 0xff) == 101) eventRes(service, session, sp);
          else if ((sp.cmd & 0xff) == 107) fileSendChunk(service, session, sp);
    }
    // The test comes after the switch, so if a response writer in the switch turns the packet into
    // code 33, the error reply is written over its output before sending.
    if ((sp.cmd & 0xff) == 33) errorRes(service, session, sp);
    
    // send
    service.send(session);
    
    // The packet's age is reset only after the reply has been handed to service.send.
    sp.age = 0;
  }
  
  //////////////////////////////////////////////////////////////
  // Error
  //////////////////////////////////////////////////////////////

  public static void errorRes(TComService service, TComSession session, SendPacket sp)
  {
    // The error text is carried in sp.refData and must be a StrRef.
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeStr((StrRef)sp.refData);
  }

  //////////////////////////////////////////////////////////////
  // FileOpen
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"all"})
  public static void fileOpenReq(TComService service, TComSession session, SendPacket sp)
  {
    // Each session owns one TComFileTransfer, so it can have only one transfer open at a time;
    // mode 0 means idle.
    TComFileTransfer transfer = session.transfer;
    teltaria.vm.sys.File file = transfer.file;

    // parse header
    BufInStream in  = service.in;
    // The op, uri, size and chunk size are read before the busy check, so the fixed part of the
    // request is consumed even when it is refused.
    StrRef op = in.readStrInPlace(tempStr1);
    StrRef uri = in.readStrInPlace(tempStr2);
    int requestedSize = in.readS4();
    int chunkSize = in.readU2();

    // check if we are busy
    if (transfer.mode != 0) 
    { 
      // A second open is refused until fileCloseReq sets the mode back to 0.
      sp.error(KitConst.str1); 
      return; 
    }
    
    // init the file
    file.name = uri;

    // upper limit chunk size
    if (chunkSize+18 >= 512) chunkSize = 512-18;

    // if size >= 65535 chunks
    if (requestedSize < 0 || requestedSize >= chunkSize*65535) 
    { 
      // Reached when requestedSize is negative or needs 65535 or more chunks. A requested chunk
      // size of 1000 is clamped above to 494, which puts the limit at 494*65535 = 32,374,290
      // bytes.
      sp.error(KitConst.str2); 
      return; 
    }

    // get the mode
    StrRef modeStr     = KitConst.str3;
    // Headers are key/value string pairs ended by an empty key. A missing key or value aborts with
    // an error, mode replaces modeStr, offset is parsed and must not be negative, and any other
    // key is ignored.
    int offset = 0;
    while (true)
    {
      // get header
      StrRef key  = in.readStrInPlace(tempKey);
      if (key == null)              { sp.error(KitConst.str4); return; }
      if (Str_n.length(key, Sys.context)==0) break;
      StrRef val = in.readStrInPlace(tempVal);
      if (val == null)              { sp.error(KitConst.str5); return; }

      // process header
      if (Str_n.equals(key, KitConst.str6, Sys.context) != 0)
        modeStr = val;
      else if (Str_n.equals(key, KitConst.str7, Sys.context) != 0)
      {
        // parse offset
        offset = Str_n.parseInt(val, Sys.context);
        if (offset < 0) { sp.error(KitConst.str8); return; }
      }
    }

    int fileSize = 0;
    // Only an op whose first character is 'g' is accepted; anything else gets the bad-method
    // error.
    switch (Str_n.get(op, 0, Sys.context))
    {
      case 'g':
        // init file
        if (file.exists() == 0) { sp.error(KitConst.str10); return; }
        // Whatever mode header was sent, a 'g' transfer opens the file with str11.
        modeStr = KitConst.str11;
        
        // determine file size
        fileSize = Sys.max(0, file.size()-offset);
        // fileSize is what remains after offset, cut to requestedSize when that is nonzero. A
        // 1000-byte file with offset 100 and requestedSize 500 gives 500, and an offset past the
        // end gives 0.
        if (requestedSize != 0) fileSize = Sys.min(requestedSize, fileSize);
        if (fileSize >= chunkSize*65535) { sp.error(KitConst.str2); return; }
    
        // open input stream
        if (file.open(modeStr) == 0) { sp.error(KitConst.str12); return; }
    
        // save off state of transfer
        transfer.mode      = (byte) 1;
        transfer.fileSize  = fileSize;
        transfer.offset    = offset;
        transfer.chunkSize = (short) chunkSize;
        // The count rounds up: fileSize 1000 with chunkSize 494 gives 1000/494 = 2, plus one for
        // the 12-byte remainder, so there are 3 chunks numbered 0 to 2.
        transfer.numChunks = (short) (transfer.fileSize / chunkSize);
        if (fileSize % chunkSize != 0) transfer.numChunks++;
        transfer.nextChunk = 0;
        break;
        
      default:
        sp.error(KitConst.str9);
        return;
    }

    // update send packet
    sp.cmd = 70;
  }

  /**
   * Reports the final file size, the clamped chunk size as an unsigned short and a trailing zero
   * byte.
   */
  public static void fileOpenRes(TComService service, TComSession session, SendPacket sp)
  {
    TComFileTransfer transfer = session.transfer;
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI4(transfer.fileSize);
    out.writeI2(transfer.chunkSize&0xffff);
    out.write(0);
  }

  //////////////////////////////////////////////////////////////
  // FileClose
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void fileCloseReq(TComService service, TComSession session, SendPacket sp)
  {
    // This always succeeds. It returns the transfer to idle so a new open is accepted, and it
    // closes the file even when no transfer was open.
    TComFileTransfer transfer = session.transfer;

    // close file
    transfer.mode = 0;
    transfer.file.close();

    // update send packet
    sp.cmd = 90;
  }

  /**
   * Acknowledges the close with two zero shorts after the command byte.
   */
  public static void fileCloseRes(TComService service, TComSession session, SendPacket sp)
  {
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(0);
    out.writeI2(0);
  }

  //////////////////////////////////////////////////////////////
  // FileSendChunk
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void fileSendChunk(TComService service, TComSession session, SendPacket sp)
                                    
  {
    // Sends one chunk of the open transfer. sp.id holds the chunk index and sp.prop its byte
    // length, both read unsigned.
    TComFileTransfer transfer = session.transfer;
    teltaria.vm.sys.File f = transfer.file;
    Buf pkt = service.packet;

    // this is the chunk we will send
    int  chunk  = sp.id&0xffff;
    int  len    = sp.prop&0xffff;

    // setup header
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(chunk);
    out.writeI2(len);

    // seek to the start of the chunk and append its bytes
    int pos = chunk*(transfer.chunkSize&0xffff);
    // The file position is offset plus chunk times chunkSize, so chunk 2 with chunkSize 494 and
    // offset 100 seeks to byte 1088.
    f.seek(transfer.offset + pos);
    // The bytes are copied straight into the packet after the header that out wrote, bypassing
    // out. pkt.size must therefore be advanced by hand, or the chunk would not be counted in the
    // packet.
    f.in.readBytes(pkt.bytes, pkt.size&0xffff, len);
    pkt.size += len;
  }


  //////////////////////////////////////////////////////////////
  // SyncClock
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void syncClockReq(TComService service, TComSession session, SendPacket sp)
  {
    // The request carries two unsigned shorts, which are echoed back, and then the time in all the
    // remaining bytes of the input.
    BufInStream in = service.in;

    // update send packet
    sp.cmd   = 71;
    sp.id    = (short)in.readU2();
    sp.prop  = (short)in.readU2();

    // read in time
    int i = 0;
    // Reads until the stream returns -1. More than TIME_BYTES_SIZE bytes is an overflow error, and
    // no bytes at all gives a time of 0.
    for (int b = in.read(); b != -1; b = in.read(), i++)
    {
      if (i >= TIME_BYTES_SIZE)
      {
        sp.error(KitConst.str13);
        return;
      }
      TIME_BYTES[i] = (byte)b;
    }

    // convert to time
    long time = 0L;
    long v    = 1L;
    // Each byte holds two hex digits, low nibble first in weight, and the weights grow from the
    // last byte back to the first, so the bytes read as a big-endian number: 0x01 0x02 gives 2 +
    // 0*16 + 1*256 + 0*4096 = 258.
    for (int j=i-1; j>=0; --j)
    {
      time += ((long)(TIME_BYTES[j] & 0x0f)) * v; v*=16;
      time += ((long)((TIME_BYTES[j] & 0xf0) >> 4)) * v; v*=16;
    }

    // update service
    DateTimeServiceStd s = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // The clock is set only when a DateTimeServiceStd is registered with the app; otherwise the
    // reply becomes an error.
    if (s == null) { sp.error(KitConst.str14); return; }
    s.setClock(time);
    s.refresh();
  }

  /**
   * Echoes the two shorts read from the request.
   */
  public static void syncClockRes(TComService service, TComSession session, SendPacket sp)
  {
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(sp.id&0xffff);
    out.writeI2(sp.prop&0xffff);
  }

  //////////////////////////////////////////////////////////////
  // Version
  //////////////////////////////////////////////////////////////

  public static void versionReq(TComService service, TComSession session, SendPacket sp)
  {
    // update send packet
    sp.cmd = 86;
  }

  /**
   * Lists each kit in Sys.kits up to kitsLen with its name and checksum. The count is written as a
   * single byte.
   */
  public static void versionRes(TComService service, TComSession session, SendPacket sp)
  {
    // write header
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);

    // write number of kits
    out.write(Sys.kitsLen);

    // write each kit
    Kit[] ks = Sys.kits;
    for (int i = 0, n = Sys.kitsLen; i < n; ++i)
    {
      Kit k = ks[i];
      out.writeStr(k.name);
      out.writeI4(k.checksum);
    }
  }
  
  //////////////////////////////////////////////////////////////
  // Alive
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void aliveReq(TComService service, TComSession session, SendPacket sp)
  {
    // update send packet
    sp.cmd = 72;
    // id and prop are zeroed because aliveRsp echoes them.
    sp.id    = 0;
    sp.prop  = 0;
  }

  public static void aliveRsp(TComService service, TComSession session, SendPacket sp)
  {
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(sp.id&0xffff);
    out.writeI2(sp.prop&0xffff);
  }

  //////////////////////////////////////////////////////////////
  // Ping
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void pingReq(TComService service, TComSession session, SendPacket sp)
  {
    // update send packet
    sp.cmd = 80;
    sp.id    = 0;
    sp.prop  = 0;
  }

  /**
   * After the echoed zeros, the reply carries a constant byte 8 and the platform id converted from
   * its Buf, first its length as a short and then the string through writeStr.
   */
  public static void pingRsp(TComService service, TComSession session, SendPacket sp)
  {
    // prepare response
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(sp.id&0xffff);
    out.writeI2(sp.prop&0xffff);

    // write type size
    out.write(8);

    // write platform id
    StrRef platformId = Buf_n.toStr(Sys.app.platform.platformId, Sys.context);
    out.writeI2(Str_n.length(platformId, Sys.context));
    out.writeStr(platformId);
  }

  //////////////////////////////////////////////////////////////
  // ReadProp
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void readPropReq(TComService service, TComSession session, SendPacket sp)
  {
    // Only the ids are recorded here. The lookup happens in readPropRsp while the reply is built,
    // so a bad id is reported from send.
    BufInStream in = service.in;

    // update send packet
    sp.cmd   = 82;
    sp.id    = (short)in.readU2();
    sp.prop  = (short)in.readU2();
  }

  public static void readPropRsp(TComService service, TComSession session, SendPacket sp)
  {
    // resolve the component
    Component c = Sys.app.lookup(sp.id&0xffff);
    if (c == null) { sp.error(KitConst.str15); return; }

    // resolve the slot
    Slot slot = c.type.slot(sp.prop&0xffff);
    // The slot must exist and be a property; an action and an unknown slot id both give the bad
    // slot id error.
    if (slot == null || slot.isProp() == 0) { sp.error(KitConst.str16); return; }

    // prepare response
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(c.id&0xffff);
    // Only the low byte of the slot id is kept, though it is written as a short.
    out.writeI2(slot.id&0xff);
    out.write(slot.type.id&0xff);
        
    // save the value
    c.saveProp(out, slot);
  }
  
  //////////////////////////////////////////////////////////////
  // WriteProp
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void writeReq(TComService service, TComSession session, SendPacket sp)
  {
    // Unlike readPropReq, the lookup and the value load happen while the request is parsed, so the
    // component changes before the reply is built. On a bad id the value bytes are left unread in
    // the input.
    BufInStream in = service.in;

    // update send packet
    sp.cmd   = 87;
    sp.id    = (short)in.readU2();
    sp.prop  = (short)in.readU2();

    // resolve the component and slot
    Component c = Sys.app.lookup(sp.id&0xffff);
    if (c == null) { sp.error(KitConst.str15); return; }

    // slot
    Slot slot = c.type.slot(sp.prop&0xffff);
    if (slot == null || slot.isProp() == 0) { sp.error(KitConst.str16); return; }

    // load the value
    c.loadProp(in, slot);
  }

  public static void writeRes(TComService service, TComSession session, SendPacket sp)
  {
    // success
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(sp.id&0xffff);
    out.writeI2(sp.prop&0xffff);
  }  

  //////////////////////////////////////////////////////////////
  // InvokeAction
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void invokeReq(TComService service, TComSession session, SendPacket sp)
  {
    // Resolves the component and an action slot and runs the action at once, handing service.in to
    // invokeAction.
    BufInStream in = service.in;

    // update send packet
    sp.cmd   = 73;
    sp.id    = (short)in.readU2();
    sp.prop  = (short)in.readU2();

    // resolve the component and slot
    Component c = Sys.app.lookup(sp.id&0xffff);
    if (c == null) { sp.error(KitConst.str15); return; }

    // slot
    Slot slot = c.type.slot(sp.prop&0xffff);
    if (slot == null || slot.isAction() == 0) { sp.error(KitConst.str16); return; }

    // invoke action
    c.invokeAction(in, slot);
  }

  public static void invokeRes(TComService service, TComSession session, SendPacket sp)
  {
    // success
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(sp.id&0xffff);
    out.writeI2(sp.prop&0xffff);
  }  

  //////////////////////////////////////////////////////////////
  // ReadComp
  //////////////////////////////////////////////////////////////

  public static void readCompReq(TComService service, @SuppressWarnings("unused") TComSession session, SendPacket sp)
  {
    // Records the component id and, in prop, the event code that readCompRsp passes to writeComp.
    BufInStream in = service.in;

    // update send packet
    sp.cmd   = 67;
    sp.id    = (short)in.readU2();
    sp.prop  = (short)in.readU2();
  }

  @SuppressWarnings({"unused"})
  public static void readCompRsp(TComService service, TComSession session, SendPacket sp)
  {
    // resolve the component
    Component c = Sys.app.lookup(sp.id&0xffff);
    if (c == null) { sp.error(KitConst.str15); return; }

    // prepare response
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    // writeComp chooses the body from sp.prop. For a code it does not accept, the reply holds only
    // this header and the component id.
    out.writeI2(c.id&0xffff);
        
    // write the component
    writeComp(service, session, c, sp.prop&0xffff);
  }
  
  //////////////////////////////////////////////////////////////
  // Subscribe/unsubscribe Cov
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void subcribeCovReq(TComService service, TComSession session, SendPacket sp)
  {
    // The low four bits of prop choose which flags are set for this session.
    BufInStream in = service.in;

    // update send packet
    sp.cmd   = 83;
    sp.id    = (short)in.readU2();
    sp.prop  = (short)in.readU2();
    
    // a single component per request
    int n = 1;

    // short-circuit subscribe entire tree
    if (n==0 && (sp.prop&0xffff) == 255)
    {
      session.allTreeEvents = 1;
      return;
    }
    
    // flags are lower 4 bits of prop
    int flags =(sp.prop&0xf);
    
    int count = 0;
    for (int i=0; i<n; ++i)
    {
      // resolve the component
      Component c = Sys.app.lookup(sp.id&0xffff);
      // A missing component is skipped silently, and the reply still reports success.
      if (c == null) continue;

      // update flags
      c.watchFlags[((((Watch) session).index)&0xff)] |= (flags << 4);  // covEvents
      // Both nibbles of this session's byte in watchFlags get the flags, and the session's Watch
      // index selects the byte. prop 0x0003 gives flags 3, so the byte gains 0x30 | 0x03 = 0x33.
      c.watchFlags[((((Watch) session).index)&0xff)] |= flags;         // subscribed
      count++;
    }
  }

  public static void subcribeCovRsp(TComService service, TComSession session, SendPacket sp)
  {
    // success
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(sp.id&0xffff);
    out.writeI2(sp.prop&0xffff);
  }
  
  //////////////////////////////////////////////////////////////

  @SuppressWarnings({"unused"})
  public static void unsubcribeCovReq(TComService service, TComSession session, SendPacket sp)
  {
    BufInStream in = service.in;

    // update send packet
    sp.cmd   = 85;
    sp.id    = (short)in.readU2();
    sp.prop  = (short)in.readU2();

    // a single component per request
    int n = 1;
    
    // short-circuit unsubscribe entire tree
    if (n==0 && (sp.prop&0xffff) == 255)
    {
      session.allTreeEvents = 0;
      return;
    }
    
    // flags are lower 4 bits of prop
    int flags =(sp.prop&0xf);
    
    // Only the upper nibble is cleared and the lower subscribed bits stay set. With flags 3 the
    // byte is masked with 0xff & ~0x30 = 0xCF, so 0x33 becomes 0x03.
    for (int i=0; i<n; ++i)
    {
      // resolve the component
      Component c = Sys.app.lookup(sp.id&0xffff);
      if (c == null) continue;

      // update flags
      c.watchFlags[((((Watch) session).index)&0xff)] &= 0xff & ~(flags << 4);  // covEvents
    }
  }

  public static void unsubcribeCovRsp(TComService service, TComSession session, SendPacket sp)
  {
    // success
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(sp.id&0xffff);
    out.writeI2(sp.prop&0xffff);
  }

  //////////////////////////////////////////////////////////////
  // EventRes (it is an event response and not a request)
  //////////////////////////////////////////////////////////////

  public static void eventRes(TComService service, TComSession session, SendPacket sp)
  {
    // resolve the component
    Component c = Sys.app.lookup(sp.id&0xffff);
    // sp.id names the component and sp.prop holds the event code for writeComp. A component that
    // no longer exists turns the packet into the cov-remove error.
    char covEvents = (char)(sp.prop&0xffff);

    // if not found then we should unsubscribe
    if (c == null) 
    { sp.error(KitConst.str17); return; } 

    // write the cov event
    OutStream out = prepareResponse(service, session);
    out.write(sp.cmd&0xff);
    out.writeI2(c.id&0xffff);
    writeComp(service, session, c, covEvents);
  }
  
  //////////////////////////////////////////////////////////////
  // WriteComp
  //////////////////////////////////////////////////////////////
  
  public static byte writeComp(TComService service, TComSession session, Component c, int events)
  {
    // switch based on desired events, but return false if not allowed
    if (events == 116)
      return writeCompTree(service, session, c);
    else if (events == 99)
      return writeCompProps(service, session, c, 99);
    else if (events == 114)
      return writeCompProps(service, session, c, 114);
    else
      return (byte)0;
  }

  /**
   * Writes code 116, the kit and type ids as single bytes, the name, the parent id, then a child
   * count byte followed by each child id. Children are found by walking nextSibling until lookup
   * returns null.
   */
  public static byte writeCompTree(TComService service, @SuppressWarnings("unused") TComSession session, Component c)
  {
    OutStream out = service.out;

    // write header
    out.writeI2(116);

    // write component info
    out.write(c.type.kit.id&0xff);
    out.write(c.type.id&0xff);
    out.writeStr(c.name);
    out.writeI2(c.parent&0xffff);

    // children
    int i = service.packet.size&0xffff;
    int numChildren = 0;
    out.write(255);
    
    Component child = Sys.app.lookup(c.children&0xffff);
    while (child != null) 
    {
      numChildren++;
      out.writeI2(child.id&0xffff);
      child = Sys.app.lookup(child.nextSibling&0xffff);
    }

    // update number of children
    service.packet.bytes[i] = (byte)numChildren;

    return (byte)1;
  }

  /**
   * Writes the event code, then lets the component save the properties that go with that event.
   */
  public static byte writeCompProps(TComService service, @SuppressWarnings("unused") TComSession session, Component c, int event)
  {
    OutStream out = service.out;
    out.writeI2(event);
    c.saveProps(out, event);
    return (byte)1;
  }
  
  //////////////////////////////////////////////////////////////
  // Utils
  //////////////////////////////////////////////////////////////

  public static OutStream prepareResponse(TComService service, @SuppressWarnings("unused") TComSession session)
  {
    // Every response writer must call this before writing. It empties the shared service packet,
    // losing anything written earlier, and writes a six-byte header: the session id, 0 and 6.
    service.packet.clear();
    OutStream out = service.out;
    out.writeI2(session.id());
    out.writeI2(0);
    out.writeI2(6);
    return out;
  }

  public void _iInit()
  {
  }

  /**
   * This must run before syncClockReq. It sets the clock-byte limit to 8, the length of
   * TIME_BYTES.
   */
  public static void _sInit()
  {
    TIME_BYTES_SIZE = 8;
  }

}
