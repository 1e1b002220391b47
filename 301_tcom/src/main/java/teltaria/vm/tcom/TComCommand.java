/*
 * Handles received TCom request packets and writes their replies into one shared output buffer.
 * process switches on the low byte of rcvCmd to a request handler, which reads its arguments from
 * service.in and rewrites the same packet in place: it sets cmd to the uppercase reply letter and
 * fills id and prop, or it calls packet.error. process then calls send, which switches on cmd to a
 * reply writer. Each writer begins with prepareResponse, which clears service.packet and writes a
 * header through service.out, and then service.send transmits the buffer. File transfer state
 * stays in conn.transfer from one open, chunk and close to the next.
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
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Watch;

/**
 * All members are static except an empty constructor and _iInit, so instances hold no state; every
 * call shares the service's in, out and packet buffers.
 */
public class TComCommand
{

//////////////////////////////////////////////////////////////////////////
// Utils
//////////////////////////////////////////////////////////////////////////

  // packets received process
  public static void process(TComService service, TComSession conn, SendPacket packet)
  {
    // The 0xff mask reads the command byte as unsigned so it can match char literals. An unknown
    // command matches no case, and the packet still goes to send with its cmd unchanged.
    switch ((packet.rcvCmd & 0xff))
    {
      // Most handlers only parse their arguments and set the reply letter. Lookups for 'c' and 'r'
      // are deferred to the writers in send, so a missing component is reported while the reply is
      // being built.
      case 'c': readCompReq(service, conn, packet); break;
      case 'i': invokeReq(service, conn, packet); break;
      case 'j': scheduleReq(service, conn, packet); break;
      case 'r': readPropReq(service, conn, packet); break;
      case 'w': writeReq(service, conn, packet); break;
      case 's': subcribeCovReq(service, conn, packet); break;
      case 'u': unsubcribeCovReq(service, conn, packet); break;
      case 'f': fileOpenReq(service, conn, packet); break;
      case 'z': fileCloseReq(service, conn, packet); break;
      case 'h': aliveReq(service, conn, packet); break;
      case 'g': syncClockReq(service, conn, packet); break;
      case 'v': versionReq(service, conn, packet); break;
      case 'p': pingReq(service, conn, packet); break;
    default:
    }

    // send response
    send(service, conn, packet);
  }


  // packets send
  public static void send(TComService service, TComSession conn, SendPacket packet)
  {
    // This second switch keys on cmd, which the request handler has just rewritten. It is also the
    // entry point for packets raised by other code, such as events 'e' and file chunks 'k', which
    // are handled in default.
    switch ((packet.cmd & 0xff))
    {
      case 'C'   : readCompRsp(service, conn, packet); break;
      case 'I'   : invokeRes(service, conn, packet); break;
      case 'J'   : scheduleRes(service, conn, packet); break;
      case 'R'   : readPropRsp(service, conn, packet); break;
      case 'W'   : writeRes(service, conn, packet); break;
      // 'S' and 'U' write nothing here, and the check below also skips service.send for them, so
      // subscribe and unsubscribe requests never get a reply packet.
      case 'S'   : break;
      case 'U'   : break;
      case 'F'   : fileOpenRes(service, conn, packet); break;
      case 'Z'   : fileCloseRes(service, conn, packet); break;
      case 'H'   : aliveRsp(service, conn, packet); break;
      case 'G'   : syncClockRes(service, conn, packet); break;
      case 'V'   : versionRes(service, conn, packet); break;
      case 'P'   : pingRsp(service, conn, packet); break;
    default:

      // check if it is a event
      if ((packet.cmd & 0xff) == 'e')
      {
        eventRes(service, conn, packet);
      } // check if it is a file send chunk
      else if ((packet.cmd & 0xff) == 'k')
      {
        fileSendChunk(service, conn, packet);
      }
      break;
    }

    // check if it is a error
    if ((packet.cmd & 0xff) == '!')
    {
      errorRes(service, conn, packet);
    }

    // subscribe and unsubscribe requests get no reply
    if ((packet.cmd & 0xff) != 'S' &&
        (packet.cmd & 0xff) != 'U')
    {
      // Transmits whatever the writers left in service.packet, including a buffer holding only an
      // error reply.
      service.send(conn);
    }

    // clear packet age
    packet.age = 0;
  }

//////////////////////////////////////////////////////////////////////////
// Error
//////////////////////////////////////////////////////////////////////////

/**
 *
 * Error
 *

 uint8             0x21
 Str:              errMsg

 */
  public static void errorRes(TComService service, TComSession conn, SendPacket packet)
  {
    // The message comes from packet.refData, which must hold a StrRef; any other type makes the
    // cast throw ClassCastException.
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeStr((StrRef)packet.refData);
  }

//////////////////////////////////////////////////////////////////////////
// File
//////////////////////////////////////////////////////////////////////////

/**
 *
 * FileClose
 *
 uint8             0x7a

 */
  public static void fileCloseReq(TComService service, TComSession conn, SendPacket packet)
  {
    // Close acts on the session's single transfer slot. Setting mode back to 0 is what lets
    // fileOpenReq accept the next open, because it rejects every request while mode is nonzero.
    TComFileTransfer ft = conn.transfer;

    // success
    ft.mode = 0;
    ft.file.close();

    // convert this packet into an ok response
    packet.cmd = 'Z';
  }


/**
 *
 * FileCloseOk
 *
 uint8             0x5a

 */
  public static void fileCloseRes(TComService service, TComSession conn, SendPacket packet)
  {
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    // Two zero uint16 fields follow the command byte.
    out.writeI2(0);
    out.writeI2(0);
  }

/**
 *
 * FileOpen
 *
 uint8             0x66
 Str:              mode
 Str:              filename
 uint32            fileSize (requested size or zero)
 uint16            chunkSize
 (Property)*       filespace specific vendor properties

 */
  public static void fileOpenReq(TComService service, TComSession conn, SendPacket packet)
  {
    // check for single open
    TComFileTransfer ft = conn.transfer;
    // The File object is kept in the transfer and reused for every open; its name is overwritten
    // below once the busy check passes.
    File file = ft.file;
    int fMode;
    int fChunkSize;
    int fSize;
    StrRef fName;
    int offset = 0;
    StrRef vndKeyTmp;
    StrRef vndValTmp;
    StrRef fModeTmp;
    boolean end=false;

    BufInStream in = service.in;

    // All four fixed fields are read before the busy check, so a rejected request has already
    // consumed them. The static temp StrRefs serve as in-place read targets.
    fModeTmp=in.readStrInPlace(tempStr1);
    fName=in.readStrInPlace(tempStr2);
    fSize=in.readS4();
    fChunkSize=in.readU2();

    // Only one transfer per session is allowed: a nonzero mode means a file is still open.
    if ((ft.mode & 0xff) != 0)
    {
      packet.error(KitConst.str0);
      return;
    }

    file.name = fName;

    // check chunkSize property
    if (fChunkSize + 18 >= 512)
      fChunkSize = 512 - 18;

    // total size is limited to 2^16 chunks
    // due to use of uint16 for chunk indexes
    if (fSize < 0 || fSize >= fChunkSize * 65535)
    {
      packet.error(KitConst.str1);
      return;
    }

    // process vendor properties
    vndKeyTmp = KitConst.str2;
    vndValTmp = null;

    // end is never set to true, so the loop only ends at the break on an empty key or at a return
    // on error. A null key or null value ends the request with an error.
    while (!end){
      vndKeyTmp = in.readStrInPlace(tempKey);
      if (vndKeyTmp == null)
      {
        packet.error(KitConst.str3);
        return;
      }
      // An empty key marks the end of the vendor property list; a nonempty key must be followed by
      // its value.
      if (Str_n.length(vndKeyTmp, Sys.context) != 0){
      vndValTmp = in.readStrInPlace(tempVal);
      }
      else break;
      if (vndValTmp == null)
      {
        packet.error(KitConst.str4);
        return;
      }

      // Interpret the vendor extension keys we support
      if (Str_n.equals(vndKeyTmp, KitConst.str5, Sys.context) != 0)
      {
        // the value of this key is ignored
      }
      else if (Str_n.equals(vndKeyTmp, KitConst.str6, Sys.context) != 0)
      {
        // The parsed offset is the byte position in the file where reading starts; it is added to
        // every chunk's seek position.
        offset = Str_n.parseInt(vndValTmp, Sys.context);

        // negative offsets are rejected
        if (offset < 0 )
        {
          packet.error(KitConst.str7);
          return;
        }
      }
      else
      {
        // Ignore any other extensions
      }
    }

    // check packet mode
    switch (Str_n.get(fModeTmp, 0, Sys.context))
    {
      case 'g':  // input
        fMode=1;
        break;
      default:
        packet.error(KitConst.str8);
        return;
    }

    // fileOpenRead
    boolean success=true;
    int fileSizeReq = 0;
    switch (fMode)
    {
      case 1:  // input

        // A missing file is an error before any open is tried.
        if (file.exists() == 0)
        {
          packet.error(KitConst.str9);
          return;
        }
        else
        {
          // The bytes available are the file size minus the offset, clamped at 0. For example, a
          // 10000-byte file with offset 3000 leaves 7000: fSize 0 takes all 7000, fSize 5000 takes
          // 5000, and fSize 9000 is cut to 7000. An offset past the end gives a size of 0.
          int fileSize = file.size();

          fileSize -= offset;
          fileSize = Sys.max(0, fileSize);

          fileSizeReq = (fSize == 0) ? fileSize : Sys.min(fSize, fileSize);
          // This repeats the earlier limit check because fSize 0 means "the rest of the file", and
          // that value was never checked against the chunk limit.
          if (fileSizeReq >= fChunkSize * 65535)
          {
            packet.error(KitConst.str1);
            return;
          }
          // The open call returns a nonzero value on success.
          success = file.open(KitConst.str10) != 0;
        }
        break;
    }

    // if failed return NAK else save transfer state and convert it to an Ok
    if (!success)
    {
      packet.error(KitConst.str11);
      return;
    }

    // Transfer state is saved only after every check passes, so a failed open leaves mode at 0 and
    // the session free.
    ft.mode = (byte)fMode;
    ft.fileSize = fileSizeReq;
    ft.offset = offset;
    ft.chunkSize = (short)fChunkSize;
    // numChunks is the size divided by the chunk size, rounded up. 7000 bytes at 494 per chunk
    // gives 14 full chunks with 84 bytes left over, so 15. A granted size of 0 gives 0 chunks. The
    // earlier limit keeps the count within 65535, which the unsigned short masking can hold.
    ft.numChunks = (short)(ft.fileSize / fChunkSize);
    if (fileSizeReq % fChunkSize != 0) ft.numChunks = (short)((ft.numChunks & 0xffff) + 1);
    ft.nextChunk = 0;
    packet.cmd = 'F';

  }

/**
 *
 * FileOpenOk
 *
 uint8             0x46
 uint32            fileSize (actual size)
 uint16            chunkSize
 uint8             0

 */
  public static void fileOpenRes(TComService service, TComSession conn, SendPacket packet)
  {
    // fileSize here is the granted size saved by fileOpenReq, which can be smaller than the size
    // requested.
    TComFileTransfer ft = conn.transfer;

    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI4(ft.fileSize);
    out.writeI2(ft.chunkSize & 0xffff);
    out.write(0);
  }

/**
 *
 * FileSendChunk
 *
 uint8             0x6b
 uint16            chunkIndex (zero-based)
 uint16            chunkSize

 */
  public static void fileSendChunk(TComService service, TComSession conn, SendPacket packet)
  {
    TComFileTransfer ft = conn.transfer;
    Buf packet_new = service.packet;

    // A 'k' packet carries the chunk index in id and the byte count to send in prop, both read as
    // unsigned 16-bit values.
    int chunkIndex = packet.id & 0xffff;
    int chunkSize = packet.prop & 0xffff;

    // The header goes in first, so service.packet.size ends up just past the 6-byte
    // prepareResponse header, the command byte and the two uint16 fields, and the file bytes land
    // right after them.
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(chunkIndex);
    out.writeI2(chunkSize);

    // read bytes from the file directly into the packet buffer
    ft.file.seek(ft.offset + chunkIndex *  (ft.chunkSize & 0xffff));

    // read errors are not checked

    ft.file.in.readBytes(packet_new.bytes, packet_new.size & 0xffff, chunkSize);
    // readBytes writes straight into the buffer's byte array and bypasses out, so the packet size
    // has to be advanced by hand to include the chunk.
    packet_new.size = (short)((packet_new.size & 0xffff) + chunkSize);
  }

//////////////////////////////////////////////////////////////////////////
// Sync Clock
//////////////////////////////////////////////////////////////////////////

/**
 *
 * SyncClock
 *
 uint8             0x67
 uint16            pkt id
 uint16            pkt prop
 [uint8]           time

 */
  static public byte [] TIME_BYTES = new byte[8];
  /**
   * TIME_BYTES_SIZE is 0 until _sInit runs, and while it is 0 syncClockReq rejects any request
   * that carries a time byte.
   */
  static public int TIME_BYTES_SIZE;

  public static void _sInit() {TIME_BYTES_SIZE = 8;}

  public static void syncClockReq(TComService service, TComSession conn, SendPacket packet)
  {
    BufInStream in = service.in;
    // id and prop are read only to be echoed back in the 'G' reply.
    packet.cmd = 'G';
    packet.id = (short)in.readU2();
    packet.prop = (short)in.readU2();


    long time=0L;
    long b=1L;
    int r=0;
    int count = 0;

    // Every byte left in the request is taken as time data. More than TIME_BYTES_SIZE bytes is an
    // error, and no bytes at all yields time 0.
    for(;;){
      r = in.read();
      if (r!=-1){
        if (count >= TIME_BYTES_SIZE){
          packet.error(KitConst.str12);
          return;
        }
        else
          TIME_BYTES[count++] = (byte) r;
      }
      else break;
    }

    // retreive time
    for(int ix=count-1;ix>=0;ix--){
      // Each byte adds two hex digits, low nibble first, and the last byte is the least
      // significant. For example, bytes 0x01 0x2C give 12 + 2*16 + 1*256 = 300, so the value is
      // the big-endian unsigned number.
      time=time + (b * (int)((TIME_BYTES[ix]&0xff) & 0xf));
      b=b*16;
      time=time+ (b * (int)((((TIME_BYTES[ix]&0xff) >>4)) & 0xf));
      b=b*16;
    }

    // install syncClock
    DateTimeService dateTime = (DateTimeService)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (dateTime == null)
    {
      packet.error(KitConst.str13);
      return;
    }

    ((DateTimeServiceStd)dateTime).setClock(time);
    ((DateTimeServiceStd)dateTime).refresh();

  }

  public static void syncClockRes(TComService service, TComSession conn, SendPacket packet)
  {
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(packet.id & 0xffff);
    out.writeI2(packet.prop & 0xffff);
  }

//////////////////////////////////////////////////////////////////////////
// Version
//////////////////////////////////////////////////////////////////////////

/**
 *
 * Version
 *
 uint8             0x76

 */
  public static void versionReq(TComService service, TComSession conn, SendPacket packet)
  {
    // convert packet into a response
    packet.cmd = 'V';
  }

/**
 *
 * Version Res
 *
 uint8             0x56
 uint8             numKits

 [Listing of Kits:
 Str:   kitName
 uint32 kitChecksum
 ]*
 */
  public static void versionRes(TComService service, TComSession conn, SendPacket packet)
  {
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    // The kit count goes first, then each kit's name and checksum in Sys.kits order, so the two
    // stay paired.
    out.write(Sys.kitsLen);
    for (int i=0, len=Sys.kitsLen; i<len; ++i)
    {
      Kit kit = Sys.kits[i];
      out.writeStr(kit.name);   // name
      out.writeI4(kit.checksum); // checksum

    }
  }

//////////////////////////////////////////////////////////////////////////
// Alive
//////////////////////////////////////////////////////////////////////////

/**
 *
 * Alive
 *
 uint8             0x68

 OutGoing:

 AliveOk
 uint8             0x48
 uint16            pkt id
 uint16            pkt prop

 */
  public static void aliveReq(TComService service, TComSession conn, SendPacket packet)
  {
    // convert packet into a response
    packet.cmd = 'H';
    // Alive carries no arguments; id and prop are zeroed so the reply echoes zeros.
    packet.id = 0;
    packet.prop = 0;
  }

  public static void aliveRsp(TComService service, TComSession conn, SendPacket packet)
  {
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(packet.id & 0xffff);
    out.writeI2(packet.prop & 0xffff);
  }

//////////////////////////////////////////////////////////////////////////
// Ping
//////////////////////////////////////////////////////////////////////////

/**
 *
 * Ping
 *
 uint8             0x70

 OutGoing:
 PingOk
 uint8             0x50
 uint16            pkt id
 uint16            pkt prop

 uint8             0x08
 uint16            platformName length
 Str:              platformName
 */
  public static void pingReq(TComService service, TComSession conn, SendPacket packet)
  {
    // convert packet into a response
    packet.cmd = 'P';
    packet.id = 0;
    packet.prop = 0;
  }

  public static void pingRsp(TComService service, TComSession conn, SendPacket packet)
  {
    // write response
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(packet.id & 0xffff);
    out.writeI2(packet.prop & 0xffff);
    // A fixed byte 8 comes before the platform name. The name is built from platformId twice: once
    // to write its length as a uint16, then again to write the string.
    out.write(8);
    out.writeI2(Str_n.length(Buf_n.toStr(Sys.app.platform.platformId, Sys.context), Sys.context));
    out.writeStr(Buf_n.toStr(Sys.app.platform.platformId, Sys.context));
  }

//////////////////////////////////////////////////////////////////////////
// ReadProp
//////////////////////////////////////////////////////////////////////////

/**
 *
 * ReadProp
 *
 uint8             0x72
 uint16            id
 uint16            prop

 OutGoing:

 ReadPropOk
 uint8             0x52
 uint16            id
 uint16            prop
 uint8             type
 [buf]             value
 uint8             override status

 */
  public static void readPropReq(TComService service, TComSession conn, SendPacket packet)
  {
    BufInStream in = service.in;

    // convert packet into a response
    packet.cmd = 'R';
    // This handler only parses. readPropRsp does the component and slot lookup when the reply is
    // built.
    packet.id = (short)in.readU2();
    packet.prop = (short)in.readU2();
  }


  public static void readPropRsp(TComService service, TComSession conn, SendPacket packet)
  {
    // lookup component
    Component comp = Sys.app.lookup(packet.id & 0xffff);
    if (comp==null)
    {
      packet.error(KitConst.str14);
      return;
    }

    // check that its a property
    Slot prop = comp.type.slot(packet.prop & 0xffff);
    if (prop==null || prop.isProp() == 0)
    {
      packet.error(KitConst.str15);
      return;
    }

    // write response
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(comp.id & 0xffff);    // id
    // The prop id is written as its low byte inside a uint16 field.
    out.writeI2(prop.id & 0xff);    // prop
    out.write(prop.type.id & 0xff); // type
    // saveProp writes the value in the encoding of the property's type, the type id written just
    // before.
    comp.saveProp(out, prop);

    //Dirty hack to return correct override status:
    //8 if the first checked slot has a value, 1 if the second one has (that one wins)
    byte override_status = 0;
    // An override byte is added only for kits whose name starts with str16 and types str17 to
    // str20; every other component gets a plain 0. For each type, the first slot checked gives 8
    // and the second overwrites it with 1. For str19, slots 13 and 7 both set gives 1, only slot
    // 13 gives 8, and neither gives 0.
    if (Str_n.startsWith(comp.type.kit.name, KitConst.str16, Sys.context) != 0)
    {
      if (Str_n.equals(comp.type.name, KitConst.str17, Sys.context) != 0 ||
          Str_n.equals(comp.type.name, KitConst.str18, Sys.context) != 0)
      {
        if (getOverrideState(comp, 11) != 0) override_status = 8;

        if (getOverrideState(comp, 4) != 0) override_status = 1;
      }
      else if (Str_n.equals(comp.type.name, KitConst.str19, Sys.context) != 0)
      {
        if (getOverrideState(comp, 13) != 0) override_status = 8;

        if (getOverrideState(comp, 7) != 0) override_status = 1;
      }
      else if (Str_n.equals(comp.type.name, KitConst.str20, Sys.context) != 0)
      {
        if (getOverrideState(comp, 20) != 0) override_status = 8;

        if (getOverrideState(comp, 13) != 0) override_status = 1;
      }
      out.write(override_status);

    }
    else
      out.write(0);
  }

  // returns 1 if the bool slot is not null or the float slot is not NaN
  public static byte getOverrideState(Component comp, int slot)
  {
    // A missing slot, or a type id other than 1 or 6, yields 0. Type 1 is read with getBool, and a
    // result of 2 counts as unset; type 6 is read with getFloat, and NaN counts as unset.
    Slot s_prop  = comp.type.slot(slot);
    if (s_prop != null)
    {
      if ((s_prop.type.id & 0xff) == 1)
      {
        if (Component_n.getBool(comp, s_prop, Sys.context) == 2)
        {
          return 0;
        }
        else
        {
          return 1;
        }
      }
      else if ((s_prop.type.id & 0xff) == 6)
      {
        // VmUtil.floatEQ is used instead of ==, because in Java NaN == NaN is false.
        if (VmUtil.floatEQ(Component_n.getFloat(comp, s_prop, Sys.context), Float.NaN))
          return 0;
        else
          return 1;
      }

    }
    return 0;
  }

//////////////////////////////////////////////////////////////////////////
// WriteProp
//////////////////////////////////////////////////////////////////////////

/**
 *
 * WriteProp
 *
 uint8             0x77
 uint16            id
 uint16            prop
 [buf]             value

 OutGoing:

 WritePropOk
 uint8             0x57
 uint16            id
 uint16            prop

 */
  public static void writeReq(TComService service, TComSession conn, SendPacket packet)
  {
    BufInStream in = service.in;

    // convert into a response
    packet.cmd = 'W';
    // Unlike readProp, the lookup and the write happen during request handling. The value bytes
    // follow in service.in and are consumed by loadProp; on an error they stay unread.
    packet.id = (short)in.readU2();
    packet.prop = (short)in.readU2();

    // lookup component
    Component comp = Sys.app.lookup(packet.id & 0xffff);
    if (comp == null)
    {
      packet.error(KitConst.str14);
      return;
    }

    // check that its a property
    Slot prop = comp.type.slot(packet.prop & 0xffff);
    if (prop == null || prop.isProp() == 0)
    {
      packet.error(KitConst.str15);
      return;
    }
    // write property
    comp.loadProp(in, prop);
  }

  public static void writeRes(TComService service, TComSession conn, SendPacket packet)
  {
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(packet.id & 0xffff);
    out.writeI2(packet.prop & 0xffff);
  }

//////////////////////////////////////////////////////////////////////////
// Schedule
//////////////////////////////////////////////////////////////////////////

/**
 *
 * Schedule
 *
 uint8             0x6a
 uint16            id
 [uint16 prop, [buf] value] x 7

 OutGoing:

 ScheduleOk
 uint8             0x4a
 uint16            id
 uint16            0xff

 */
  public static void scheduleReq(TComService service, TComSession conn, SendPacket packet)
  {
    BufInStream in = service.in;

    // convert packet into a response
    packet.cmd = 'J';
    // Exactly seven prop/value pairs are expected and are applied in order. If pair 4 names a bad
    // slot, pairs 1 to 3 have already been written and the rest are left unread.
    packet.id = (short)in.readU2();

    // lookup component
    Component comp = Sys.app.lookup(packet.id & 0xffff);
    if (comp==null)
    {
      packet.error(KitConst.str14);
      return;
    }

    // check that its a property
    int maxPropIter = 7;
    for (int i=0; i<maxPropIter; i++)
    {
      packet.prop = (short)in.readU2();
      Slot p = comp.type.slot(packet.prop & 0xffff);
      if (p==null || p.isProp() == 0)
      {
        packet.error(KitConst.str15);
        return;
      }
      comp.loadProp(in, p);
    }
  }

  public static void scheduleRes(TComService service, TComSession conn, SendPacket packet)
  {
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(packet.id & 0xffff);
    // The reply always sends 0xff in the prop field, not the last prop id that scheduleReq left in
    // packet.prop.
    out.writeI2(0xff);
  }

//////////////////////////////////////////////////////////////////////////
// Invoke
//////////////////////////////////////////////////////////////////////////

/**
 *
 * Invoke
 *
 uint8             0x69
 uint16            id
 uint16            prop

 OutGoing:

 InvokeOk
 uint8             0x49
 uint16            id
 uint16            prop

 */
  public static void invokeReq(TComService service, TComSession conn, SendPacket packet)
  {
    // invokeAction reads any action argument from the rest of service.in.
    BufInStream in = service.in;

    // convert packet into a response
    packet.cmd = 'I';
    packet.id = (short)in.readU2();
    packet.prop = (short)in.readU2();

    // lookup component
    Component comp = Sys.app.lookup(packet.id & 0xffff);
    if (comp==null)
    {
      packet.error(KitConst.str14);
      return;
    }

    // check that its an action
    Slot action = comp.type.slot(packet.prop & 0xffff);
    if (action==null || action.isAction() == 0)
    {
      packet.error(KitConst.str15);
      return;
    }

    // invoke action
    comp.invokeAction(in, action);
  }

  public static void invokeRes(TComService service, TComSession conn, SendPacket packet)
  {
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(packet.id & 0xffff);
    out.writeI2(packet.prop & 0xffff);
  }

//////////////////////////////////////////////////////////////////////////
// Read Comp
//////////////////////////////////////////////////////////////////////////

/**
 *
 * ReadComp
 *
 uint8             0x63
 uint16            id
 uint16            scope

 OutGoing:

 ReadCompOk
 uint8             0x43
 uint16            id
 [buf]             c scope as buf

 */
  public static void readCompReq(TComService service, TComSession conn, SendPacket packet)
  {
    BufInStream in = service.in;

    // convert packet into a response
    packet.cmd = 'C';
    packet.id = (short)in.readU2();
    // The second field is the scope letter, 't', 'c' or 'r', kept in prop until readCompRsp passes
    // it to writeComp.
    packet.prop = (short)in.readU2();
  }

  public static void readCompRsp(TComService service, TComSession conn, SendPacket packet)
  {
    // lookup component
    Component comp = Sys.app.lookup(packet.id & 0xffff);
    if (comp==null)
    {
      packet.error(KitConst.str14);
      return;
    }

    // write response
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(comp.id & 0xffff);
    // An unknown scope writes nothing after the id, and the 0 that writeComp returns is ignored.
    writeComp(service, conn, comp, packet.prop & 0xffff);
  }

//////////////////////////////////////////////////////////////////////////
// Subscribe Cov
//////////////////////////////////////////////////////////////////////////

/**
 *
 * SubscribeCov
 *
 uint8             0x73
 uint16            id
 uint16            prop
 uint16            timeout

 OutGoing:

 SubscribeCovOk
 uint8             0x53
 uint16            id
 uint16            prop
 */
  public static void subcribeCovReq(TComService service, TComSession conn, SendPacket packet)
  {
    BufInStream in = service.in;

    // convert packet into a response
    packet.cmd = 'S';
    packet.id = (short)in.readU2();
    packet.prop = (short)in.readU2();
    // The third field is kept in access, and its low nibble becomes the watch scope.
    packet.access = (short)in.readU2();

    int timeout = packet.access & 0xffff;
    int count = 1;

    // check if subscribing to whole tree
    if (count == 0 && timeout == 0xff)
    {
      conn.allTreeEvents = 1;
      return;
    }

    // Only the low 4 bits are used, so a field of 0x13 gives scope 3.
    int scope = timeout & 0xf;
    int ok = 0;
    for (int i=0; i<count; ++i)
    {
      // lookup component
      Component comp = Sys.app.lookup(packet.id & 0xffff);
      // A missing component is skipped without an error. The two statements below OR scope into
      // both nibbles of this session's byte in watchFlags, which keeps earlier subscriptions;
      // scope 3 on an empty byte gives 0x33.
      if (comp==null) continue;

      // set watch
      comp.watchFlags[((Watch)conn).index & 0xff] = (byte)((comp.watchFlags[((Watch)conn).index & 0xff] & 0xff) | (scope << 4));
      comp.watchFlags[((Watch)conn).index & 0xff] = (byte)((comp.watchFlags[((Watch)conn).index & 0xff] & 0xff) | scope);
      ok++;
    }
  }

  /**
   * For prop 0xff the id and prop are echoed back. Otherwise this writes the current value the
   * same way readPropRsp does, but with no override byte.
   */
  public static void subcribeCovRsp(TComService service, TComSession conn, SendPacket packet)
  {
    // special case for whole tree
    if ((packet.prop & 0xffff) == 0xff)
    {
      OutStream out = prepareResponse(service, conn, packet);
      out.write(packet.cmd & 0xff);
      out.writeI2(packet.id & 0xffff);
      out.writeI2(packet.prop & 0xffff);
      return;
    }

    // lookup component
    Component comp = Sys.app.lookup(packet.id & 0xffff);
    if (comp==null)
    {
      packet.error(KitConst.str14);
      return;
    }

    // check that its a property
    Slot prop = comp.type.slot(packet.prop & 0xffff);
    if (prop==null || prop.isProp() == 0)
    {
      packet.error(KitConst.str15);
      return;
    }

    // write response
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(comp.id & 0xffff);
    out.writeI2(prop.id & 0xff);
    out.write(prop.type.id & 0xff);
    comp.saveProp(out, prop);
  }

//////////////////////////////////////////////////////////////////////////
// UnsubscribeCov
//////////////////////////////////////////////////////////////////////////

/**
 *
 * UnsubscribeCov
 *
 uint8             0x75
 uint16            id
 uint16            prop

 OutGoing:

 UnsubscribeCovOk
 uint8             0x55
 uint16            id
 uint16            prop

 */
  public static void unsubcribeCovReq(TComService service, TComSession conn, SendPacket packet)
  {
    BufInStream in = service.in;

    // convert into a response
    packet.cmd = 'U';
    packet.id = (short)in.readU2();
    packet.prop = (short)in.readU2();

    // Here the scope comes from the low nibble of the second field, prop, since unsubscribe has no
    // third field.
    int timeout = (packet.prop & 0xffff);
    int count = 1;

    // check if unsubscribing from whole tree
    if (count == 0 && timeout == 0xff)
    {
      conn.allTreeEvents = 0;
      return;
    }

    int scope = timeout & 0x0f;
    for (int i=0; i<count; ++i)
    {
      // lookup comp
      Component comp = Sys.app.lookup(packet.id & 0xffff);
      // Only the high-nibble bits matching scope are cleared in this session's watch byte; 0x33
      // with scope 1 becomes 0x23.
      if (comp==null) continue;

      // turn off watch
      comp.watchFlags[((Watch)conn).index & 0xff] = (byte)((comp.watchFlags[((Watch)conn).index & 0xff] & 0xff) &
                                                           ~(scope << 4));
    }
  }

  public static void unsubcribeCovRsp(TComService service, TComSession conn, SendPacket packet)
  {
    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(packet.id & 0xffff);
    out.writeI2(packet.prop & 0xffff);
  }

//////////////////////////////////////////////////////////////////////////
// Event
//////////////////////////////////////////////////////////////////////////

  public static void eventRes(TComService service, TComSession conn, SendPacket packet)
  {
    // The event's producer supplies the component id in id and the scope letter in prop, and the
    // body matches ReadCompOk after the 'e' command byte.
    Component comp = Sys.app.lookup(packet.id & 0xffff);
    int scope = packet.prop & 0xffff;

    if (comp == null)
    {
      packet.error(KitConst.str21);
      return;
    }

    OutStream out = prepareResponse(service, conn, packet);
    out.write(packet.cmd & 0xff);
    out.writeI2(comp.id & 0xffff);
    writeComp(service, conn, comp, scope);
  }

//////////////////////////////////////////////////////////////////////////
// Util
//////////////////////////////////////////////////////////////////////////

/**
 * writeComp - writes either a component tree, config, or runtime
 * representation.
 *
 uint16            c scope as buf (var)

 writes the following scopes ('t', 'c', or 'r').

 TREE
 uint16             't
 uint8              kitId
 uint8              typeId
 str                compName
 uint16             parent
 uint8              numChildren
 [uint16]           childIds*

 CONFIG
 uint16             'c'
 [buf]              props
 uint8              override status

 RUNTIME
 uint16             'r'
 [buf]              props
 uint8              override status
 */
  public static byte writeComp(TComService service, TComSession conn, Component comp, int scope)
  {
    // scope is compared with char codes; any other value writes nothing and returns 0.
    if (scope == 't') return writeCompTree(service, conn, comp);
    if (scope == 'c') return writeCompProps(service, conn, comp, 'c');
    if (scope == 'r') return writeCompProps(service, conn, comp, 'r');
    return 0;
  }

  public static byte writeCompTree(TComService service, TComSession conn, Component comp)
  {
    // This writes through service.out, so it must follow prepareResponse, which has already put
    // the header and id in the buffer.
    OutStream out = service.out;
    out.writeI2('t');
    out.write(comp.type.kit.id & 0xff);
    out.write(comp.type.id & 0xff);
    out.writeStr(comp.name);
    out.writeI2(comp.parent & 0xffff);

    // write the position where we will write the number of real children
    int numChildPos = service.packet.size & 0xffff;
    out.write(0xff);

    int numChildren = 0;
    // Children are walked by following ids through lookup, from comp.children along each
    // nextSibling, and the walk stops when lookup returns null.
    for (Component c = Sys.app.lookup(comp.children & 0xffff); c != null; c = Sys.app.lookup(c.nextSibling & 0xffff))
    {
      ++numChildren;
      out.writeI2(c.id & 0xffff);
    }
    // The count is stored as a single byte masked with 0xff.
    service.packet.bytes[numChildPos] = (byte)(numChildren & 0xff);
    return 1;
  }

  public static byte writeCompProps(TComService service, TComSession conn, Component comp, int scope)
  {
    OutStream out = service.out;

    // The scope char is written as a uint16, and the same scope is passed to saveProps to choose
    // which properties are written.
    out.writeI2(scope);
    comp.saveProps(out, scope);

    //Dirty hack to return correct override status:
    //8 if the first checked slot has a value, 1 if the second one has (that one wins)
    byte override_status = 0;
    // This override byte logic is the same as in readPropRsp, so changes to the slot pairs must be
    // made in both places.
    if (Str_n.startsWith(comp.type.kit.name, KitConst.str16, Sys.context) != 0)
    {
      if (Str_n.equals(comp.type.name, KitConst.str17, Sys.context) != 0 ||
          Str_n.equals(comp.type.name, KitConst.str18, Sys.context) != 0)
      {
        if (getOverrideState(comp, 11) != 0) override_status = 8;

        if (getOverrideState(comp, 4) != 0) override_status = 1;
      }
      else if (Str_n.equals(comp.type.name, KitConst.str19, Sys.context) != 0)
      {
        if (getOverrideState(comp, 13) != 0) override_status = 8;

        if (getOverrideState(comp, 7) != 0) override_status = 1;
      }
      else if (Str_n.equals(comp.type.name, KitConst.str20, Sys.context) != 0)
      {
        if (getOverrideState(comp, 20) != 0) override_status = 8;

        if (getOverrideState(comp, 13) != 0) override_status = 1;
      }
      out.write(override_status);

    }
    else
      out.write(0);
    return 1;
  }

  public static OutStream prepareResponse(TComService service, TComSession conn, SendPacket packet)
  {
    // clear outgoing packet
    service.packet.clear();

    // set watch id and req id
    OutStream out = service.out;
    // The header is three uint16 fields: the session's watch id, the request's localId echoed
    // back, and the constant 0x06.
    out.writeI2(((Watch)conn).id());
    out.writeI2(packet.localId & 0xffff);
    out.writeI2(0x06);
    return out;
  }

//////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////

  public TComCommand() {}

  public void _iInit() {}

//////////////////////////////////////////////////////////////////////////
// Fanout Strings
//////////////////////////////////////////////////////////////////////////

  public static StrRef tempStr1;
  /**
   * Together with tempStr1 above, these static StrRefs are the in-place read targets for
   * fileOpenReq's strings and are shared by every session.
   */
  public static StrRef tempStr2;
  public static StrRef tempKey;
  public static StrRef tempVal;
}
