/*
 * Runs a UDP request and reply service that lets remote clients read, write and invoke slots of
 * the app's component tree. work polls the bound socket and queues datagrams that begin with
 * "CPTW". execute then hands the head of the queue to ProcessResponse, which checks it with
 * verifyRequest (and verifyQuery for reads) and builds a reply in outPacket through
 * setResponseData or setErrorData. It then patches the reply's length, appends a 16-bit checksum
 * and sends it back to the sender's address and port. Replies are bracketed text written through
 * out, which is bound to outPacket, so header, body and closing writes must happen in that order.
 * Parse scratch such as strArr, strQuery, wPath, wType, wValue, curPath and writeParent is shared
 * by the verify and respond steps.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.strArray;

/**
 * Service component that holds the socket, the packet buffers and the parse scratch as instance
 * fields reused across requests; one request is finished and sent before the next is taken,
 * because ProcessResponse handles a single queue entry per call.
 */
public  class cptService extends Service
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  // component slots
  public  byte enabled;
  /**
   * Status text; set to KitConst.str1 on success and to other KitConst strings on socket failure,
   * with a change raised each time; sized to 64 bytes in _iInit.
   */
  public  Buf status = new Buf();
  /**
   * Address text of the client whose request was last accepted, filled from the queue entry in
   * ProcessResponse; sized to 16 bytes in _iInit.
   */
  public  Buf LastClientAddress = new Buf();
  /**
   * UDP port bound by openPort; _iInit sets it to 1001.
   */
  public  int port;

  /**
   * Path prefix printed before component names in replies and error texts; cleared whenever a
   * lookup restarts from Sys.app.
   */
  public  StrRef curPath = StrRef.make(256);
  /**
   * Component that owns the slot found by getSlotFromPath; that method overwrites it while walking
   * the path, so it only holds a useful value right after such a call.
   */
  public  Component writeParent;
  public  int bRatio;

  // udp driver fields
  public  UdpSocket socket = new UdpSocket();
  /**
   * Outgoing datagram; sendQuery points its buffer at outPacket.bytes before each send.
   */
  public  UdpDatagram datagramOut = new UdpDatagram();
  /**
   * Reply buffer of 4096 bytes after _iInit; out appends to it, and bytes 7 and 8 receive the
   * payload length once the reply is complete.
   */
  public  Buf outPacket = new Buf();
  /**
   * Writer bound to outPacket in _iInit; every write, print and bracket helper in this class
   * appends to outPacket through it.
   */
  public  BufOutStream out = new BufOutStream();
  /**
   * Incoming datagram; read resets its length and buffer before every receive.
   */
  public  UdpDatagram datagramIn = new UdpDatagram();

  // buffers and transport
  public  byte[] inBytes = new byte[512];
  public  static int inBytesLen;
  /**
   * Parsed reply address; send assigns this same object to datagramOut.addr, so it is reused for
   * every reply.
   */
  public  IpAddr destIp = new IpAddr();

  // request queue
  public  queueStack queue = new queueStack();

  // fields
  public  static int version;
  /**
   * Set to 1 only after bind succeeds in openPort; read refuses to receive unless it is exactly 1.
   */
  public  byte portBinded;
  /**
   * Path taken from the latest write or action request; verifyRequest and setResponseData each
   * parse it again from the same packet.
   */
  public  StrRef wPath = StrRef.make(128);
  /**
   * Requested type name, capped at 16 characters and compared with the VM type names in isType.
   */
  public  StrRef wType = StrRef.make(16);
  /**
   * Value text of 128 bytes, trimmed before it is validated and converted.
   */
  public  Buf wValue = new Buf();
  /**
   * Segments of the last split query, shared by verifyQuery and the read branch of
   * setResponseData.
   */
  public  strArray strArr = new strArray();
  /**
   * Scratch string that receives each token read from the request body before it is trimmed and
   * parsed.
   */
  public  StrRef strQuery = StrRef.make(128);

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public  void start()
  {
    // closePort does nothing on a closed socket, so start can always close first, releasing a
    // socket left open by an earlier run before openPort opens and binds it again.
    closePort();
    openPort();
  }

  public  void stop()
  {
    // Releases the socket; closePort skips a socket that is already closed.
    closePort();
  }

////////////////////////////////////////////////////////////////
// Run
////////////////////////////////////////////////////////////////

  public  void changed(Slot slot)
  {
    // The base class handles the notification first; every changed call in this class, the status
    // updates included, passes through this override, and the socket is restarted only when the
    // slot's name equals KitConst.str0.
    super.changed(slot);
    // Restart the socket when the watched slot changes.
    if ( Str_n.equals( slot.name, KitConst.str0, Sys.context) != 0 )
    {
        closePort();
        openPort();
    }
  }

  /**
   * Handles at most one queued request per call, because ProcessResponse pops only the head entry;
   * the rest wait for later calls.
   */
  public  void execute()
  {
    // process queued requests
    if (queue.isEmpty() == 0) ProcessResponse();
  }

  /**
   * Polls the socket once per call and always returns 0; when enabled is 0 nothing is received or
   * queued.
   */
  public  byte work()
  {
    if ( enabled == 0 )
    {
        return 0;
    }

    // queue received packets that start with "CPTW"
    if ( read() != 0
    && ((datagramIn.buf[0] &0xFF) == 0x43)
    && ((datagramIn.buf[1] &0xFF) == 0x50)
    && ((datagramIn.buf[2] &0xFF) == 0x54)
    && ((datagramIn.buf[3] &0xFF) == 0x57) )
    {
        // Only datagrams whose first four bytes match the request code are queued, along with the
        // sender's address text and port for the reply; all other datagrams are dropped here.
        queue.push(  datagramIn.addr.toStr() , datagramIn.port , datagramIn.buf, datagramIn.len );
    }

    return 0;
  }

  /**
   * Answers the request at the head of the queue, which must not be empty; execute checks that
   * before calling. When verification fails, the error reply that setErrorData left in outPacket
   * is the one finalised and sent.
   */
  public  void ProcessResponse()
  {
    // Get udp packet request
    queue.getPStream().rewind();

    // Process only if request is valid, otherwise outPacket holds the error
    if ( verifyRequest() != 0 )
    {
      // Status and the last client address are updated only for accepted requests.
      status.copyFromStr(KitConst.str1);
      changed(KitConst.slotcptService_status);

      // The address buffer is wiped and its size reset before the new address text is copied in.
      cptUtil.clearbuff(LastClientAddress);
      LastClientAddress.clear();
      LastClientAddress.copyFromStr( Buf_n.toStr(queue.getIp(), Sys.context) );
      changed(KitConst.slotcptService_LastClientAddress);

      // outPacket is emptied so setResponseData starts from a clean buffer; on failure
      // setErrorData has done the same reset itself.
      cptUtil.clearbuff(outPacket);
      outPacket.clear();
      setResponseData();
    }

    // patch the payload length into the header
    // this works for packet length no more than 0xFFFF long
    int len = (outPacket.size & 0xFFFF)-9+2;
    // The length counts the bytes after the 9-byte header plus the 2 checksum bytes still to come:
    // a 30-byte packet gives 30-9+2 = 23, stored high byte first as 0x00 then 0x17; the mask reads
    // size as an unsigned 16-bit value.
    outPacket.bytes[7] = (byte)((len >> 8)&0xFF);
    outPacket.bytes[8] = (byte)(len & 0xFF);

    // checksum
    int crc = (CRCchecksum(outPacket.bytes, (outPacket.size & 0xFFFF) )) & 0xFFFF;
    // The checksum covers every byte written so far, the patched length included, and is appended
    // high byte first, the order CRCverify expects on incoming packets.
    out.write( (crc >> 8 )&0xFF );
    out.write( (crc &0xFF) );

    // Reply using the same ip, port as the sender request
    send( queue.getPort() , Buf_n.toStr(queue.getIp(), Sys.context) );

    // Popped only now, because send above read this entry's port and address.
    queue.pop();
  }

  /**
   * Returns 1 if the queued request is well formed and, for read, write and action commands, names
   * existing slots of the right kind and type. Failures usually leave an error reply in outPacket
   * through setErrorData and raise a status change.
   */
  public  byte verifyRequest()
  {
    // Request header:
    // - 4 Bytes "CPTW" request code
    // - 1 Byte request version, accepted values are 0 and 1
    // - 1 Byte request sequence number
    // - 1 Byte request command: read ('r'), write ('w') or action ('a')
    // - 2 Bytes request size
    queue.getPStream().rewind();

    // The stream was rewound just above, so these four reads compare bytes 0 to 3 with the request
    // code, in order.
    if (
    !( (queue.getPStream().read() == 0x43)
    && (queue.getPStream().read() == 0x50)
    && (queue.getPStream().read() == 0x54)
    && (queue.getPStream().read() == 0x57) )
    )
    {
      // Invalid "CPTW" request code
      return 0;
    }

    // Byte 4 is the version; only 0 and 1 pass.
    int ver = queue.getPStream().read();

    if ((ver > 1) || (ver < 0) )
    {
      // Invalid request version
      setErrorData(99, KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
      changed(KitConst.slotcptService_status);
      return 0;
    }

    // The checksum is checked over the whole raw packet, whose last two bytes hold the stored
    // checksum.
    if ( CRCverify( queue.getPacket(), queue.getPacketLen()) == 0 )
    {
      // Invalid checksum
      setErrorData(98, KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
      changed(KitConst.slotcptService_status);
      return 0;
    }

    // The command value comes from queue.getCommand, while the stream still sits after the version
    // byte; each branch therefore reads four more bytes to reach the body at offset 9.
    switch (queue.getCommand())
    {
      case 0x72 :   // 'r' read
      {
        queue.getPStream().read(); //reqseq
        queue.getPStream().read(); //reqcmd
        queue.getPStream().read(); //reqsizeh
        queue.getPStream().read(); //reqsizel

        // A read request carries one query string, and verifyQuery's verdict on it decides the
        // result.
        StrRef p = queue.getPStream().readStrInPlace( strQuery );

        if (verifyQuery( p) == 0) return 0;

        break;
      }
      case 0x77 :   // 'w' write
      {
        queue.getPStream().read(); //reqseq
        queue.getPStream().read(); //reqcmd
        queue.getPStream().read(); //reqsizeh
        queue.getPStream().read(); //reqsizel

        // a request may carry several items in one udp packet
        StrRef tok = queue.getPStream().readStrInPlace( strQuery );
        // Each token is one string read from the body; tokens starting with KitConst.str3, str4 or
        // str5 set the path, type or value from the text after their first ':', later tokens
        // overwrite earlier ones, and any other token is ignored.
        while( tok!=null )
        {
          Str_n.clear( strQuery, Sys.context );
          Str_n.copyFromStr( strQuery, tok , 128, Sys.context);

          StrRef trmStrQuery = Str_n.trim(strQuery, Sys.context);
          if ( Str_n.startsWith(trmStrQuery, KitConst.str3, Sys.context) != 0 )
          {
            // The field is everything after the first ':'; with ':' at index 4 of a 10-character
            // token, substr(5, 10-5) copies the last five characters, and without a ':' indexOf
            // gives -1, so the whole token is copied.
            int spl = Str_n.indexOf(trmStrQuery ,  ':' , 0, Sys.context);
            Str_n.clear( wPath, Sys.context );
            Str_n.copyFromStr( wPath, Str_n.substr(trmStrQuery, spl+1 , Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) , 128, Sys.context);
          }
          else if ( Str_n.startsWith(trmStrQuery, KitConst.str4, Sys.context) != 0 )
          {
            int spl = Str_n.indexOf( trmStrQuery ,  ':' , 0, Sys.context);
            Str_n.clear( wType, Sys.context );
            Str_n.copyFromStr( wType, Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) , 16, Sys.context);
          }
          else if ( Str_n.startsWith(trmStrQuery, KitConst.str5, Sys.context) != 0 )
          {
            int spl = Str_n.indexOf( trmStrQuery ,  ':' , 0, Sys.context);
            wValue.clear();
            wValue.copyFromStr( Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) );
          }

          tok = queue.getPStream().readStrInPlace( strQuery );
        }

        // trim leading and trailing spaces since the values are used further
        Str_n.copyFromStr( wPath, Str_n.trim(wPath, Sys.context) , 128, Sys.context);
        Str_n.copyFromStr( wType, Str_n.trim(wType, Sys.context) , 16, Sys.context);
        wValue.copyFromStr( Str_n.trim( Buf_n.toStr(wValue, Sys.context), Sys.context) );

        // Verify path
        App app = Sys.app;
        // getSlotFromPath resolves wPath from Sys.app; only the returned slot is used here.
        Slot ws = getSlotFromPath(wPath, app);

        if (ws == null )
        {
          // Path not found
          setErrorData(3, wPath,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
          changed(KitConst.slotcptService_status);
          return 0;
        }
        else if ( ws.isProp() == 0 )
        {
          // The slot exists but is not a property, so it cannot be written; error 8 reports it.
          setErrorData(8, wPath,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
          changed(KitConst.slotcptService_status);
          return 0;
        }

        // verify type
        if ( isType(ws, wType) == 0 )
        {
          // isType treats int, byte and short as one family, so a request typed int may target a
          // byte slot; the value check below goes by the slot's own type.
          setErrorData(7, wPath,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
          changed(KitConst.slotcptService_status);
          return 0;
        }

        // verify value
        if ( (ws.type == teltaria.vm.sys.KitConst.typelong) || (ws.type == teltaria.vm.sys.KitConst.typeint) || (ws.type == teltaria.vm.sys.KitConst.typebyte ) || (ws.type == teltaria.vm.sys.KitConst.typeshort ) )
        {
          // Integer-family slots need value text that Str_n.isInt accepts.
          if ( Str_n.isInt( Buf_n.toStr(wValue, Sys.context), Sys.context ) == 0 )
          {
            setErrorData(10, wPath,KitConst.str2,KitConst.str2,KitConst.str2,ws.type.name);
            changed(KitConst.slotcptService_status);
            return 0;
          }
        }
        else if ( (ws.type == teltaria.vm.sys.KitConst.typedouble) || (ws.type == teltaria.vm.sys.KitConst.typefloat ) )
        {
          // Float and double slots need value text that Str_n.isFloat accepts.
          if ( Str_n.isFloat( Buf_n.toStr(wValue, Sys.context), Sys.context ) == 0 )
          {
            setErrorData(10, wPath,KitConst.str2,KitConst.str2,KitConst.str2,ws.type.name);
            changed(KitConst.slotcptService_status);
            return 0;
          }
        }
        else if ( (ws.type == teltaria.vm.sys.KitConst.typebool) )
        {
          // A boolean value, compared in lower case, must equal KitConst.str6, str7 or str8, the
          // three texts writeSlot prints for stored values 1, 0 and 2.
          if ( Str_n.equals( Str_n.toLowerStr( Buf_n.toStr(wValue, Sys.context) , Sys.context), KitConst.str6, Sys.context) == 0
          && Str_n.equals( Str_n.toLowerStr( Buf_n.toStr(wValue, Sys.context) , Sys.context), KitConst.str7, Sys.context) == 0
          && Str_n.equals( Str_n.toLowerStr( Buf_n.toStr(wValue, Sys.context) , Sys.context), KitConst.str8, Sys.context) == 0 )
          {
            setErrorData(10, wPath,KitConst.str2,KitConst.str2,KitConst.str2,ws.type.name);
            changed(KitConst.slotcptService_status);
            return 0;
          }
        }

        // Buf and other slot types pass without a value check.
        break;
      }
      case 0x61 :   // 'a' action
      {
        queue.getPStream().read(); //reqseq
        queue.getPStream().read(); //reqcmd
        queue.getPStream().read(); //reqsizeh
        queue.getPStream().read(); //reqsizel

        // Action requests use the same token format as writes; only the slot kind check and the
        // error arguments differ.
        StrRef ls = queue.getPStream().readStrInPlace( strQuery );
        while( ls!=null )
        {
          Str_n.clear( strQuery, Sys.context );
          Str_n.copyFromStr( strQuery, ls , 128, Sys.context);

          StrRef trmStrQuery = Str_n.trim(strQuery, Sys.context);

          if ( Str_n.startsWith(trmStrQuery, KitConst.str3, Sys.context) != 0 )
          {
            int spl = Str_n.indexOf(trmStrQuery ,  ':' , 0, Sys.context);
            Str_n.clear( wPath, Sys.context );
            Str_n.copyFromStr( wPath, Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) , 128, Sys.context);
          }
          else if ( Str_n.startsWith(trmStrQuery, KitConst.str4, Sys.context) != 0 )
          {
            int spl = Str_n.indexOf( trmStrQuery ,  ':' , 0, Sys.context);
            Str_n.clear( wType, Sys.context );
            Str_n.copyFromStr( wType, Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) , 16, Sys.context);
          }
          else if ( Str_n.startsWith(trmStrQuery, KitConst.str5, Sys.context) != 0 )
          {
            int spl = Str_n.indexOf( trmStrQuery ,  ':' , 0, Sys.context);
            wValue.clear();
            wValue.copyFromStr( Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) );
          }

          ls = queue.getPStream().readStrInPlace( strQuery );
        }

        // trim leading and trailing spaces since the values are used further
        Str_n.copyFromStr( wPath, Str_n.trim(wPath, Sys.context) , 128, Sys.context);
        Str_n.copyFromStr( wType, Str_n.trim(wType, Sys.context) , 16, Sys.context);
        wValue.copyFromStr( Str_n.trim( Buf_n.toStr(wValue, Sys.context), Sys.context) );

        // Verify path
        App app = Sys.app;
        Slot ws = getSlotFromPath(wPath, app);

        if (ws == null )
        {
          // Path not found
          setErrorData(3, wPath,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
          changed(KitConst.slotcptService_status);
          return 0;
        }
        else if ( ws.isAction() == 0 )
        {
          // An action request must name an action slot; error 9 reports a slot that is not one.
          setErrorData(9, wPath,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
          changed(KitConst.slotcptService_status);
          return 0;
        }

        // verify type
        if ( isType(ws, wType) == 0 )
        {
          // Unlike the write branch, this error passes the slot's type name and the requested
          // type, which setErrorData prints for code 7.
          setErrorData(7, wPath,KitConst.str2,KitConst.str2,ws.type.name,wType);
          changed(KitConst.slotcptService_status);
          return 0;
        }

        // verify value
        if ( (ws.type == teltaria.vm.sys.KitConst.typelong) || (ws.type == teltaria.vm.sys.KitConst.typeint) || (ws.type == teltaria.vm.sys.KitConst.typebyte ) || (ws.type == teltaria.vm.sys.KitConst.typeshort ) )
        {
          if ( Str_n.isInt( Buf_n.toStr(wValue, Sys.context), Sys.context ) == 0 )
          {
            setErrorData(10, wPath,KitConst.str2,KitConst.str2,KitConst.str2,ws.type.name);
            changed(KitConst.slotcptService_status);
            return 0;
          }
        }
        else if ( (ws.type == teltaria.vm.sys.KitConst.typedouble) || (ws.type == teltaria.vm.sys.KitConst.typefloat ) )
        {
          if ( Str_n.isFloat( Buf_n.toStr(wValue, Sys.context), Sys.context ) == 0 )
          {
            setErrorData(10, wPath,KitConst.str2,KitConst.str2,KitConst.str2,ws.type.name);
            changed(KitConst.slotcptService_status);
            return 0;
          }
        }
        else if ( (ws.type == teltaria.vm.sys.KitConst.typebool) )
        {
          if ( Str_n.equals( Str_n.toLowerStr( Buf_n.toStr(wValue, Sys.context) , Sys.context), KitConst.str6, Sys.context) == 0
          && Str_n.equals( Str_n.toLowerStr( Buf_n.toStr(wValue, Sys.context) , Sys.context), KitConst.str7, Sys.context) == 0
          && Str_n.equals( Str_n.toLowerStr( Buf_n.toStr(wValue, Sys.context) , Sys.context), KitConst.str8, Sys.context) == 0 )
          {
            setErrorData(10, wPath,KitConst.str2,KitConst.str2,KitConst.str2,ws.type.name);
            changed(KitConst.slotcptService_status);
            return 0;
          }
        }

        break;
      }
      default :
        // other commands are accepted without further checks
        break;
    }

    //Status of query is OK
    status.copyFromStr(KitConst.str1);
    changed(KitConst.slotcptService_status);

    return 1;
  }

  /**
   * Checks a read query and returns 1 if every path segment resolves, walking the component tree
   * the same way setResponseData later walks it to write the reply. Each failure writes a numbered
   * error reply and raises a status change.
   */
  public  byte verifyQuery( StrRef qs)
  {
    // The query is split on '/': element 1 is the database name,
    // element 2 selects the query kind, the rest is the path.
    strArr.copyFromStrArray( (strArray)Str_n.split(qs, '/', Sys.context) );

    // At least four segments are needed, so that element 3, the first path element, exists.
    if ( strArr.getSize() < 4)
    {
      setErrorData(1, qs,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
      changed(KitConst.slotcptService_status);
      return 0;
    }

    if ( Str_n.equals( strArr.getStr(1), KitConst.str9, Sys.context) == 0 )
    {
      // Invalid database name
      setErrorData(1, qs,KitConst.str2,KitConst.str2,KitConst.str2,KitConst.str2);
      changed(KitConst.slotcptService_status);
      return 0;
    }

    App app = Sys.app;

    // Only the path query kind, KitConst.str10, is resolved; KitConst.str13 gives error 4 and any
    // other kind gives error 5.
    if ( Str_n.equals( strArr.getStr(2) , KitConst.str10, Sys.context) != 0 ) // query by path
    {
      StrRef tNS = KitConst.str11;
      Component tc = Sys.app;

      // tc walks down from Sys.app through the segments, and curPath feeds the error texts.
      Str_n.clear(curPath, Sys.context);
      // Example: for p0/p1/p2/A/B.s, segment 3 is neither last nor a point, so tc moves to child
      // A; segment 4 is a point, so B is looked up under A and its slot s is checked, after which
      // the walk restarts at Sys.app.
      for (int i=3;i<strArr.getSize();i++)
      {
        // A point segment names a component plus a slot after '.', or ends in '~'; it completes
        // one lookup and resets tc and curPath, so each point segment in a query is resolved from
        // Sys.app.
        if (isPoint(strArr.getStr(i)) != 0)
        {
          //process point
          StrRef ptStr = strArr.getStr(i);
          int period = Str_n.indexOf(ptStr,  '.' , 0, Sys.context);
          StrRef tName;

          // Without a '.', the segment ends in '~', so the name is the segment minus that last
          // character and no slot is named: for A~, length 2 gives substr(0, 1) = A.
          if (period == -1)
          {
            boolean ds2 = Str_n.get( ptStr, Str_n.length(ptStr, Sys.context)-1, Sys.context) == '~';

            tName = Str_n.substr(ptStr, 0 , Str_n.length(ptStr, Sys.context)+(ds2? -1:0), Sys.context);
            tNS = KitConst.str11;
          }
          else
          {
            tName = Str_n.substr(ptStr, 0, period, Sys.context);
          }

          // A name equal to KitConst.str11 acts as a wildcard over the children of tc.
          if ( Str_n.equals( tName, KitConst.str11, Sys.context) != 0 )
          {
            // wildcard component, check if a slot name follows
            if(period != -1)
            {
              // The slot name runs from just after '.' to the end, dropping a trailing '~': for
              // B.s~, period 1 and length 4 give substr(2, 4-1-1-1) = s.
              boolean ds = Str_n.get( ptStr, Str_n.length(ptStr, Sys.context)-1, Sys.context) == '~';
              tNS = Str_n.substr(ptStr, period+1 , Str_n.length(ptStr, Sys.context) - period - 1 + (ds? -1:0), Sys.context);
            }

            if (verifySingle(tc, KitConst.str11, tNS) == 0)
              return 0;

            tc = Sys.app;
            Str_n.clear(curPath, Sys.context);
          }
          else
          {
            // A named component must be a direct child of tc; a miss is error 2.
            Component pc = tc.lookupByName(tName);
            if (pc == null)
            {
              // component not found
              setErrorData(2, Str_n.concat( Str_n.concat(curPath, KitConst.str12, Sys.context)  ,tName, Sys.context),KitConst.str2,KitConst.str2,tNS,KitConst.str2);
              changed(KitConst.slotcptService_status);
              return 0;
            }

            if (period != -1)
            {
              boolean ds = Str_n.get( ptStr, Str_n.length(ptStr, Sys.context)-1, Sys.context) == '~';
              tNS = Str_n.substr(ptStr, period+1, Str_n.length(ptStr, Sys.context)-period-1 + (ds? -1:0), Sys.context);
            }

            if (verifySingle(pc, pc.name, tNS) == 0)
              return 0;

            tc = Sys.app;
            Str_n.clear(curPath, Sys.context);
          }
        }
        else if (i == strArr.getSize()-1)
        {
          //last part of the path
          if (Str_n.equals( strArr.getStr(i), KitConst.str11,Sys.context) != 0)
          {
            // A wildcard last segment with no slot named always passes verifySingle.
            if (verifySingle(tc, KitConst.str11, KitConst.str11) == 0)
              return 0;
          }
          else
          {
            // lookupByName may return null here; verifySingle reports that as error 2.
            tc = tc.lookupByName(strArr.getStr(i));
            if (verifySingle(tc, strArr.getStr(i), KitConst.str11) == 0)
              return 0;
          }
        }
        else
        {
          //not the last and without point
          tc = tc.lookupByName(strArr.getStr(i));

          // A middle segment must resolve, because the next segment calls lookupByName on tc; a
          // miss returns error 1 before that happens.
          Str_n.concat( Str_n.concat(curPath, KitConst.str12, Sys.context) , strArr.getStr(i) , Sys.context);
          if ( tc ==null)
          {
            // invalid path, not found in component tree
            setErrorData(1, curPath,KitConst.str2,KitConst.str2,KitConst.str11,KitConst.str2);
            changed(KitConst.slotcptService_status);
            return 0;
          }
        }
      }

      return 1;
    }

    // This query kind is recognised but always answered with error 4.
    if ( Str_n.equals( strArr.getStr(2) , KitConst.str13, Sys.context) != 0 )
    {
      setErrorData(4, curPath,KitConst.str2,KitConst.str2,KitConst.str11,KitConst.str2);
      changed(KitConst.slotcptService_status);
      return 0;
    }

    // unsupported query kind
    setErrorData(5, KitConst.str2,strArr.getStr(2),KitConst.str2,KitConst.str11,KitConst.str2);
    changed(KitConst.slotcptService_status);
    return 0;
  }

  /**
   * Checks one target: tN is a component name or the wildcard KitConst.str11, and tNS is a slot
   * name or the wildcard. It returns 1 for a wildcard pair, when some child of tC has the slot, or
   * when the named component exists and either no slot is named or its type has it; otherwise it
   * writes error 2 or 3 and returns 0.
   */
  public  byte verifySingle(Component tC, StrRef tN, StrRef tNS)
  { // verify and set error data when invalid
    if ( Str_n.equals(tN, KitConst.str11, Sys.context) != 0 )
    {
      // using wildcard for the component
      if ( Str_n.equals(tNS, KitConst.str11, Sys.context) != 0 )
      {
        return 1;
      }

      // at least one child must have the requested slot
      Component ts = Sys.app.lookup(tC.children & 0xFFFF);

      byte ct = 0;
      while (ts != null)
      {
        if ( Str_n.equals(tNS, KitConst.str11, Sys.context) == 0 )
        {
          if (ts.type.findSlot(tNS) != null)
            ct = 1;
        }

        ts = Sys.app.lookup( ts.nextSibling & 0xFFFF);
      }

      // With a slot named, at least one child must define it, so a component with no children
      // fails with error 3.
      if ( ct == 0 )
      {
        setErrorData(3, Str_n.concat( Str_n.concat(curPath, KitConst.str12, Sys.context)  ,KitConst.str11, Sys.context) ,KitConst.str2,KitConst.str2,tNS,KitConst.str2);
        changed(KitConst.slotcptService_status);
        return 0;
      }
    }
    else
    {
      //using name
      if ( tC == null)
      {
        // A null tC comes from a lookupByName in the caller that found nothing.
        setErrorData(2, Str_n.concat( Str_n.concat(curPath, KitConst.str12, Sys.context)  ,tN,Sys.context),KitConst.str2,KitConst.str2,tNS,KitConst.str2);
        changed(KitConst.slotcptService_status);
        return 0;
      }

      // The slot is searched in the component's type, so a named slot must belong to that type.
      if ( Str_n.equals(tNS, KitConst.str11, Sys.context) == 0 && tC.type.findSlot(tNS) == null )
      {
        setErrorData(3, Str_n.concat( Str_n.concat(curPath, KitConst.str12, Sys.context)  ,tC.name,Sys.context),KitConst.str2,KitConst.str2,tNS,KitConst.str2);
        changed(KitConst.slotcptService_status);
        return 0;
      }
    }

    return 1;
  }

  /**
   * Returns 1 if s contains '.' or ends with '~', the two forms that make a segment address a
   * component's slots: A.b and A~ give 1, A gives 0.
   */
  public  byte isPoint(StrRef s)
  {
      int period = Str_n.indexOf(s,  '.', 0, Sys.context);
      boolean ds = Str_n.get( s, Str_n.length(s, Sys.context)-1, Sys.context) == '~';

      if ( (period != -1) || ds )
      {
        //have point or ends with '~'
        return 1;
      }

      return 0;
  }

  /**
   * Replaces outPacket with an error reply: the header, the command, two zero size bytes that
   * ProcessResponse patches later, then an object holding KitConst.str14 with the code, a comma, a
   * message chosen by code, and a closing 0x00. path, val, cos, wTName and cType are printed only
   * by the codes that use them.
   */
  public  void setErrorData(int code, StrRef path,StrRef val,StrRef cos,StrRef wTName,StrRef cType)
  {
    cptUtil.clearbuff(outPacket);
    outPacket.clear();

    // header
    setDataHeader();
    out.write(queue.getCommand()); //reqcmd
    out.write(0); // sizeH
    out.write(0); // sizeL
    initObject();
    out.print(KitConst.str14).printInt(code);
    nextItem();

    // Codes 1, 2, 8 and 9 share one form: a fixed text, then path in single quotes, then a double
    // quote.
    if ( code == 1 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str15 , Sys.context) , 0, Str_n.length( KitConst.str15 , Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( path , Sys.context) , 0, Str_n.length( path , Sys.context) );
      out.write('\'');
      out.write('\"');
    }
    else if ( code == 2 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str16, Sys.context) , 0, Str_n.length( KitConst.str16, Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( path , Sys.context) , 0, Str_n.length( path , Sys.context) );
      out.write('\'');
      out.write('\"');
    }
    else if ( code == 3 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str17 , Sys.context) , 0, Str_n.length( KitConst.str17 , Sys.context) );
      // The slot name is printed only when wTName is non-empty, quoted and followed by a space.
      if( Str_n.length( wTName, Sys.context) > 0  )
      {
        out.write('\'');
        out.writeBytes( Str_n.toBytes( wTName , Sys.context) , 0, Str_n.length( wTName , Sys.context) );
        out.write('\'');
        out.write(' ');
      }
      out.writeBytes( Str_n.toBytes( KitConst.str18 , Sys.context) , 0, Str_n.length( KitConst.str18, Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( path , Sys.context) , 0, Str_n.length( path , Sys.context) );
      out.write('\'');
      out.write('\"');
    }
    else if ( code == 4 )
    {
      out.print( KitConst.str19 );
    }
    else if ( code == 5 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str20 , Sys.context) , 0, Str_n.length( KitConst.str20 , Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( val , Sys.context) , 0, Str_n.length( val , Sys.context) );
      out.write('\'');
      out.write('\"');
    }
    else if ( code == 6 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str21 , Sys.context) , 0, Str_n.length( KitConst.str21 , Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( cos , Sys.context) , 0, Str_n.length( cos , Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( KitConst.str22 , Sys.context) , 0, Str_n.length( KitConst.str22 , Sys.context) );
    }
    else if ( code == 7 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str23 , Sys.context) , 0, Str_n.length( KitConst.str23 , Sys.context) );
      // When wTName is non-empty, code 7 prints the slot type and the requested type as two quoted
      // names joined by '/'.
      if( Str_n.length( wTName, Sys.context) > 0  )
      {
        out.write('\'');
        out.writeBytes( Str_n.toBytes( wTName , Sys.context) , 0, Str_n.length( wTName , Sys.context) );
        out.write('\'');
        out.write('/');
        out.write('\'');
        out.writeBytes( Str_n.toBytes( cType , Sys.context) , 0, Str_n.length( cType , Sys.context) );
        out.write('\'');
        out.write(' ');
      }
      out.writeBytes( Str_n.toBytes( KitConst.str24 , Sys.context) , 0, Str_n.length( KitConst.str24 , Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( path , Sys.context) , 0, Str_n.length( path , Sys.context) );
      out.write('\'');
      out.write('\"');
    }
    else if ( code == 8 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str25 , Sys.context) , 0, Str_n.length( KitConst.str25 , Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( path , Sys.context) , 0, Str_n.length( path , Sys.context) );
      out.write('\'');
      out.write('\"');
    }
    else if ( code == 9 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str26 , Sys.context) , 0, Str_n.length( KitConst.str26 , Sys.context) );
      out.write('\'');
      out.writeBytes( Str_n.toBytes( path , Sys.context) , 0, Str_n.length( path , Sys.context) );
      out.write('\'');
      out.write('\"');
    }
    else if ( code == 99 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str27 , Sys.context) , 0, Str_n.length( KitConst.str27 , Sys.context) );
    }
    else if ( code == 98 )
    {
      out.writeBytes( Str_n.toBytes( KitConst.str28 , Sys.context) , 0, Str_n.length( KitConst.str28 , Sys.context) );
    }
    else if ( code == 97 )
    {
      // no message text is written for this code
    }

    // Codes without a branch, such as 10, leave only the code and the comma before the object is
    // closed.
    closeObject();
    // ProcessResponse appends the checksum after this terminator, and the terminator counts in the
    // length it patches.
    out.write( 0x00); //end of data
  }

  /**
   * Writes the reply for write and action commands: the header, the command and zero size bytes,
   * the object opened by initResp, then path, type and value items separated by commas. The object
   * is left open, and setResponseData closes it after this returns.
   */
  public  void setResponseWriteAction(StrRef path, StrRef wt, StrRef wv)
  {
    // header
    setDataHeader();
    out.write( queue.getCommand() ); //reqcmd
    out.write( 0); // sizeH
    out.write( 0); // sizeL

    initResp( queue.getCommand() );

    // write path
    out.print(KitConst.str30).print(path); out.print(KitConst.str31);
    nextItem();

    // write type
    out.print( KitConst.str32).print( wt ); out.print(KitConst.str31);

    nextItem();

    // write value
    out.print( KitConst.str33).print( wv ); out.print(KitConst.str31);
  }

  /**
   * Builds the success reply for the queued request by reading the body again from the stream, and
   * performs the write or action it describes. It relies on verifyRequest having accepted the same
   * request, so middle-segment lookups are not checked here; the object opened by initResp is
   * closed once at the end.
   */
  public  void setResponseData()
  {
    BufInStream inb = queue.getPStream();
    inb.rewind();

    // Skipping six bytes lands on the command at offset 6, followed by the two size bytes, so the
    // body starts at offset 9.
    inb.skip(6); // request code, version, sequence

    int reqcmd = inb.read();
    int length = ((inb.read() & 0xFF) << 8) | inb.read();

    if ( reqcmd == 0x72 ) //r
    {
      StrRef p = inb.readStrInPlace(strQuery);

      // verifyQuery already split and checked this query, so strArr holds at least four segments.
      strArr.copyFromStrArray((strArray) Str_n.split( p , '/', Sys.context));

      setDataHeader();
      out.write(reqcmd);
      out.write(0); // size
      out.write(0);

      // initResp opens the reply object and, for reads, writes KitConst.str37 before the result
      // array.
      initResp(reqcmd);

      App app = Sys.app;
      Str_n.clear(curPath, Sys.context);
      if ( Str_n.equals( strArr.getStr(2) , KitConst.str10, Sys.context) != 0 ) // query by path
      {
        StrRef tNS = KitConst.str11;
        Component tc = Sys.app;

        // first suppresses the comma before the first entry; each point segment and the last
        // segment add one entry to the array.
        initArray();
        boolean first = true;
        for (int i=3;i<strArr.getSize();i++)
        {
          if (isPoint(strArr.getStr(i)) != 0)
          {
            if(first)
              first = false;
            else
              nextItem();

            //process point
            StrRef ptStr = strArr.getStr(i);
            int period = Str_n.indexOf(ptStr,  '.', 0, Sys.context);
            StrRef tName;

            if (period == -1)
            {
              boolean ds = Str_n.get( ptStr, Str_n.length(ptStr, Sys.context)-1, Sys.context) == '~';

              tName = Str_n.substr(ptStr, 0 , Str_n.length(ptStr, Sys.context)+(ds? -1:0), Sys.context);
              tNS = KitConst.str11;
            }
            else
            {
              tName = Str_n.substr(ptStr, 0, period, Sys.context);
            }

            if ( Str_n.equals( tName, KitConst.str11, Sys.context) != 0 )
            {
              // wildcard component, check if a slot name follows
              if(period != -1)
              {
                boolean ds = Str_n.get( ptStr, Str_n.length(ptStr, Sys.context)-1, Sys.context) == '~';
                tNS = Str_n.substr(ptStr,  period+1, Str_n.length(ptStr, Sys.context) - period - 1 + (ds? -1:0), Sys.context);
              }

              writeAllComp(tc, tNS);
            }
            else
            {
              Component pc = tc.lookupByName(tName);

              if (period != -1)
              {
                boolean ds = Str_n.get( ptStr, Str_n.length(ptStr, Sys.context)-1, Sys.context) == '~';
                tNS = Str_n.substr(ptStr, period+1, Str_n.length(ptStr, Sys.context)-period-1 + (ds? -1:0), Sys.context);
              }

              if (pc != null)
              {
                // With no slot named the whole component is written; otherwise only the named
                // slot, inside an object holding the path and a one-element slots array.
                if ( Str_n.equals( tNS , KitConst.str11, Sys.context) != 0 )
                {
                  writeComp(pc);
                }
                else
                {
                  Slot ts = pc.type.findSlot(tNS);
                  if (ts != null)
                  {
                    initObject();

                    out.print(KitConst.str30).print(curPath).print(KitConst.str12).print(pc.name).print(KitConst.str31);
                    nextItem();

                    out.print(KitConst.str34);
                    initArray();
                    writeSlot(pc, ts);
                    closeArray();
                    closeObject();
                  }
                }
              }
            }

            // Each point segment restarts the walk at Sys.app, matching verifyQuery.
            tc = Sys.app;
            Str_n.clear(curPath, Sys.context);
          }
          else if (i == strArr.getSize()-1)
          {
            //last part of the path
            if(first)
              first = false;
            else
              nextItem();

            if ( Str_n.equals( strArr.getStr(i), KitConst.str11, Sys.context) != 0 )
            {
              writeAllComp(tc, KitConst.str11);
            }
            else
            {
              // writeComp reads tc.type, so it needs this lookup to succeed, which verifyQuery
              // already checked.
              tc = tc.lookupByName(strArr.getStr(i));
              writeComp(tc);
            }
          }
          else
          {
            //not the last and without point
            tc = tc.lookupByName(strArr.getStr(i));
            Str_n.concat( curPath, KitConst.str12, Sys.context);
            Str_n.concat( curPath, strArr.getStr(i), Sys.context);
          }
        }

        // Closes the array opened by initArray before the loop; the enclosing object is closed at
        // the end of the method.
        closeArray();
      }
    }
    else if ( reqcmd == 0x77 ) //w
    {
      App app = Sys.app;
      Str_n.clear(curPath, Sys.context);

      // The body is parsed with the same token rules as in verifyRequest, so wPath, wType and
      // wValue end with the same values.
      StrRef tok = inb.readStrInPlace( strQuery );

      while( tok!=null )
      {
        Str_n.clear( strQuery, Sys.context );
        Str_n.copyFromStr( strQuery, tok , 128, Sys.context);

        StrRef trmStrQuery = Str_n.trim(strQuery, Sys.context);

        if ( Str_n.startsWith(trmStrQuery, KitConst.str3, Sys.context) != 0 )
        {
          int spl = Str_n.indexOf(trmStrQuery ,  ':' , 0, Sys.context);

          Str_n.clear( wPath, Sys.context );
          Str_n.copyFromStr( wPath, Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) , 128, Sys.context);
        }
        else if ( Str_n.startsWith(trmStrQuery, KitConst.str4, Sys.context) != 0 )
        {
          int spl = Str_n.indexOf( trmStrQuery ,  ':' , 0, Sys.context);
          Str_n.clear( wType, Sys.context );
          Str_n.copyFromStr( wType, Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) , 16, Sys.context);
        }
        else if ( Str_n.startsWith(trmStrQuery, KitConst.str5, Sys.context) != 0 )
        {
          int spl = Str_n.indexOf( trmStrQuery ,  ':' , 0, Sys.context);
          wValue.clear();
          wValue.copyFromStr( Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) );
        }

        tok = inb.readStrInPlace( strQuery );
      }

      // trim leading and trailing spaces since the values are used further
      Str_n.copyFromStr( wPath, Str_n.trim(wPath, Sys.context) , 128, Sys.context);
      Str_n.copyFromStr( wType, Str_n.trim(wType, Sys.context) , 16, Sys.context);
      wValue.copyFromStr( Str_n.trim( Buf_n.toStr(wValue, Sys.context), Sys.context) );

      writeParent = Sys.app;

      // also moves writeParent to the component that owns the slot
      Slot ts = getSlotFromPath(wPath, writeParent);

      // isType matched this slot during verification; the branch is picked by the requested type
      // name, and int, byte and short all go through setInt.
      if ( isType( ts , wType) != 0 )
      {
        if (   (Str_n.equals( wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0)
            || (Str_n.equals( wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0)
            || (Str_n.equals( wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
           )
        {
          writeParent.setInt( ts, Str_n.parseInteger( Buf_n.toStr(wValue, Sys.context), Sys.context ) );
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0 )
        {
          writeParent.setLong( ts, Str_n.parseLong( Buf_n.toStr(wValue, Sys.context), Sys.context ) );
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0 )
        {
          writeParent.setFloat( ts, Str_n.parseFloat( Buf_n.toStr(wValue, Sys.context), Sys.context ) );
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0 )
        {
          writeParent.setDouble( ts, Str_n.parseDouble( Buf_n.toStr(wValue, Sys.context), Sys.context ) );
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0 )
        {
          StrRef tmpStr = Str_n.toLowerStr( Buf_n.toStr(wValue, Sys.context), Sys.context);
          if(Str_n.equals( tmpStr, KitConst.str8 , Sys.context) != 0)
          {
            // Booleans are stored as 2 for KitConst.str8, 1 for str6 and 0 for anything else, the
            // mapping writeSlot reverses.
            writeParent.setBool( ts, (byte)2 );
          }
          else if(Str_n.equals( tmpStr, KitConst.str6 , Sys.context) != 0)
          {
            writeParent.setBool( ts, (byte)1 );
          }
          else
          {
            writeParent.setBool( ts, (byte)0 );
          }
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0 )
        {
          // The slot's Buf is edited in place rather than through a setter, so
          // writeParent.changed(ts) is called to report the new value.
          Buf tmpBuf = (Buf) Component_n.getBuf(writeParent, ts, Sys.context);
          tmpBuf.copyFromStr(Buf_n.toStr(wValue, Sys.context));
          writeParent.changed(ts);
        }
      }

      // The reply echoes the trimmed path, type and value.
      setResponseWriteAction( wPath, wType, Buf_n.toStr(wValue, Sys.context) );
    }
    else if ( reqcmd == 0x61) //a
    {
      App app = Sys.app;
      Str_n.clear(curPath, Sys.context);

      StrRef tok = inb.readStrInPlace(strQuery);
      while( tok!=null )
      {
        Str_n.clear(strQuery, Sys.context);
        Str_n.copyFromStr(strQuery, tok, 128, Sys.context);

        StrRef trmStrQuery = Str_n.trim(strQuery, Sys.context);

        if ( Str_n.startsWith(trmStrQuery, KitConst.str3, Sys.context) != 0 )
        {
          int spl = Str_n.indexOf(trmStrQuery ,  ':' , 0, Sys.context);

          Str_n.clear( wPath, Sys.context );
          Str_n.copyFromStr( wPath, Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) , 128, Sys.context);
        }
        else if ( Str_n.startsWith(trmStrQuery, KitConst.str4, Sys.context) != 0 )
        {
          int spl = Str_n.indexOf( trmStrQuery ,  ':' , 0, Sys.context);

          Str_n.clear( wType, Sys.context );
          Str_n.copyFromStr( wType, Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) , 16, Sys.context);
        }
        else if ( Str_n.startsWith(trmStrQuery, KitConst.str5, Sys.context) != 0 )
        {
          int spl = Str_n.indexOf( trmStrQuery ,  ':' , 0, Sys.context);
          wValue.clear();
          wValue.copyFromStr( Str_n.substr(trmStrQuery, spl+1, Str_n.length(trmStrQuery, Sys.context)-(spl+1), Sys.context) );
        }

        tok = inb.readStrInPlace(strQuery);
      }

      // trim leading and trailing spaces since the values are used further
      Str_n.copyFromStr( wPath, Str_n.trim(wPath, Sys.context) , 128, Sys.context);
      Str_n.copyFromStr( wType, Str_n.trim(wType, Sys.context) , 16, Sys.context);
      wValue.copyFromStr( Str_n.trim( Buf_n.toStr(wValue, Sys.context), Sys.context) );

      writeParent = Sys.app;

      // also moves writeParent to the component that owns the slot
      Slot ts = getSlotFromPath(wPath, writeParent);

      // Same dispatch as the write branch, but the value goes to the action through the
      // Component_n invoke calls; the final else covers the one remaining type isType can accept,
      // void, and invokes without an argument.
      if ( isType( ts , wType) != 0 )
      {
        if (   (Str_n.equals( wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0)
            || (Str_n.equals( wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0)
            || (Str_n.equals( wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
           )
        {
          Component_n.invokeInt( writeParent, ts, Str_n.parseInteger( Buf_n.toStr(wValue, Sys.context), Sys.context ), Sys.context );
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0 )
        {
          Component_n.invokeLong( writeParent, ts, Str_n.parseLong( Buf_n.toStr(wValue, Sys.context), Sys.context ), Sys.context );
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0 )
        {
          Component_n.invokeFloat( writeParent, ts, Str_n.parseFloat( Buf_n.toStr(wValue, Sys.context), Sys.context ), Sys.context );
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0 )
        {
          Component_n.invokeDouble( writeParent, ts, Str_n.parseDouble( Buf_n.toStr(wValue, Sys.context), Sys.context ), Sys.context );
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0 )
        {
          StrRef tmpStr = Str_n.toLowerStr( Buf_n.toStr(wValue, Sys.context), Sys.context);
          if(Str_n.equals( tmpStr, KitConst.str8 , Sys.context) != 0)
          {
            Component_n.invokeBool( writeParent, ts, (byte)2, Sys.context );
          }
          else if(Str_n.equals( tmpStr, KitConst.str6 , Sys.context) != 0)
          {
            Component_n.invokeBool( writeParent, ts, (byte)1, Sys.context );
          }
          else
          {
            Component_n.invokeBool( writeParent, ts, (byte)0, Sys.context );
          }
        }
        else if ( Str_n.equals( wType, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0 )
        {
          Component_n.invokeBuf( writeParent, ts, wValue, Sys.context );
        }
        else
        {
          Component_n.invokeVoid( writeParent, ts, Sys.context );
        }
      }

      setResponseWriteAction( wPath, wType, Buf_n.toStr(wValue, Sys.context) );
    }

    // Closes the object opened by initResp for read, write and action replies; the 0x00 then ends
    // the text before the checksum.
    closeObject();
    out.write( 0x00); //end of data
  }

  /**
   * Starts a reply with the first four bytes of KitConst.str35, then echoes the version and
   * sequence number of the queued request; callers write the command and size bytes next.
   */
  public  void setDataHeader()
  {
    out.writeBytes( Str_n.toBytes( KitConst.str35, Sys.context) , 0, 4);

    out.write( queue.getVersion() );
    out.write( queue.getReqSeq() );
  }

  /**
   * Adds the bytes as unsigned values modulo 0x10000 and returns the ones' complement of the sum:
   * bytes 0x43 and 0x50 sum to 0x0093, giving 0xFF6C, and an empty range gives 0xFFFF.
   */
  public  int CRCchecksum(byte[] p, int len)
  {
    int crc = 0;
    for (int i = 0; i < len; i++)
      crc = (crc + (p[i]  & 0xFF)) & 0xFFFF;

    return (crc ^= 0xFFFF);
  }

  /**
   * Returns 1 if the last two of the first len bytes, read high byte first, equal the checksum of
   * the bytes before them: a 12-byte packet is summed over bytes 0 to 9 and compared with (buf[10]
   * << 8) | buf[11].
   */
  public  byte CRCverify(byte[] buf, int len)
  {
    int crc = CRCchecksum(buf, len-2);
    int crc2 = ((buf[ len-2]  & 0xFF & 0xFF)<< 8) | (buf[len-1]  & 0xFF & 0xFF);

    if (crc2 != crc)
      return 0;

    return 1;
  }

  /**
   * Opens the reply object with KitConst.str36 and a comma; read replies go on with
   * KitConst.str37, after which the caller writes the result array, and the object stays open for
   * the caller to close.
   */
  public  void initResp( int reqcmd)
  {
    initObject();

    out.print( KitConst.str36);

    nextItem();

    if ( reqcmd == 0x72)
    {
      out.print( KitConst.str37 );
      nextLine();
    }
  }

  /**
   * Writes an array of tc's children: each whole child when tNS is the wildcard, otherwise an
   * object with the path and that one slot for every child that has it. The array is opened on the
   * first match with commas between matches, and if nothing matched an empty bracket pair is still
   * written so the output stays balanced.
   */
  public  void writeAllComp(Component tc, StrRef tNS)
  {
    // write every child of tc, or only the given slot of each child
    Component tc2;
    byte first = 1;

    tc2 = Sys.app.lookup(tc.children & 0xFFFF);

    while (tc2 != null)
    {
      if ( Str_n.equals( tNS , KitConst.str11, Sys.context) != 0 )
      {
        if (first != 0)
        {
          first = 0;
          initArray();
        }
        else
          nextItem();

        writeComp(tc2);
      }
      else
      {
        Slot ts = tc2.type.findSlot(tNS);
        if(ts != null)
        {
          if (first != 0)
          {
            first = 0;
            initArray();
          }
          else
            nextItem();

          initObject();

          out.print(KitConst.str30).print(curPath).print(KitConst.str12).print(tc2.name).print(KitConst.str31);
          nextItem();

          out.print(KitConst.str34);

          initArray();

          writeSlot(tc2, ts);

          closeArray();

          closeObject();
        }
      }
      // Sibling ids are masked to unsigned 16 bits, and lookup returning null ends the list.
      tc2 = Sys.app.lookup( tc2.nextSibling & 0xFFFF);
    }
    if (first != 0)
      initArray();
    closeArray(); // close last array object
  }

  /**
   * Writes one component as an object with its path and an array of its slots. The count is
   * slotsLen read as an unsigned byte, and the loop starts at 1: with slotsLen 4, slots 1, 2 and 3
   * are written, separated by two commas.
   */
  public  void writeComp( Component tc)
  {
    int trisize = tc.type.slotsLen & 0xFF;
    byte first = 1;
    initObject();

    out.print(KitConst.str30).print(curPath).print(KitConst.str12).print(tc.name).print(KitConst.str31);
    nextItem();

    out.print(KitConst.str38);
    nextLine();

    initArray();

    // slot 0 is skipped
    for(int j=1; j < trisize ;j++)
    {
      if ( first != 0)
      {
        first = 0;
      }
      else
      {
        nextItem();
      }

      writeSlot( tc, tc.type.slots[j] );
    }

    closeArray();
    closeObject();
  }

  /**
   * Writes one slot as an object: its name, whether it is a property or an action, its type name,
   * and its current value read through Component_n according to the type id.
   */
  public  void writeSlot(Component tc, Slot ts)
  {
    initObject();

    // write slot name
    out.print(KitConst.str39).print(ts.name).print(KitConst.str40);
    nextLine();

    out.print( KitConst.str41);
    // A slot that is neither a property nor an action prints only KitConst.str41.
    if(ts.isProp() != 0)
      out.print( KitConst.str42).print( KitConst.str40 );
    else if (ts.isAction() != 0)
      out.print( KitConst.str43 ).print( KitConst.str40 );

    nextLine();

    out.print( KitConst.str32 ).print( ts.type.name ).print( KitConst.str40);
    nextLine();

    switch (ts.type.id & 0xFF)
    {
      case 1: // bool
      {
        out.print(KitConst.str33);
        byte wtmp = Component_n.getBool(tc, ts, Sys.context);
        // Stored booleans map back as 2 to KitConst.str8, any other non-zero value to str6, and 0
        // to str7.
        if ( wtmp == (byte)2)
        {
          out.print(KitConst.str8);
        }
        else if ( wtmp != (byte)0)
          out.print(KitConst.str6);
        else
          out.print(KitConst.str7);

        out.print(KitConst.str31);
        break;
      }
      // Byte, short and int slots are all read through getInt.
      case 2: // byte
      case 3: // short
      case 4: // int
        out.print(KitConst.str33).printInt(Component_n.getInt(tc, ts, Sys.context));
        out.print(KitConst.str31);
        break;
      case 5: // long
        out.print(KitConst.str33).printLong(Component_n.getLong(tc, ts, Sys.context));
        out.print(KitConst.str31);
        break;
      case 6: // float
        out.print(KitConst.str33).printFloat(Component_n.getFloat(tc, ts, Sys.context));
        out.print(KitConst.str31);
        break;
      case 7: // double
        out.print(KitConst.str33).printDouble(Component_n.getDouble(tc, ts, Sys.context));
        out.print(KitConst.str31);
        break;
      case 8: // Buf
        out.print(KitConst.str33).print( Buf_n.toStr((Buf) Component_n.getBuf(tc, ts, Sys.context), Sys.context));
        out.print(KitConst.str31);
        break;
      // Type ids without a case print KitConst.str44 as their value.
      default:
        out.print( KitConst.str33 ).print( KitConst.str44);
        out.print(KitConst.str31);
        break;
    }

    closeObject();
  }

  /**
   * Writes two spaces per level: il of 3 gives six spaces, and 0 or a negative level writes none.
   */
  public  void wSpace(int il)
  {
      int ix;
      for(ix=0;ix < il*2 ;ix++)
          out.write( ' ');
  }

  public  void initObject()
  {
      out.write( '{' );
  }

  public  void closeObject()
  {
      out.write( '}');
  }

  public  void initArray()
  {
      out.write( '[');
  }

  public  void closeArray()
  {
      out.write( ']');
  }

  /**
   * Writes nothing, so replies come out on one line, with items separated only by the commas from
   * nextItem.
   */
  public  void nextLine() {}

  public  void nextItem() { out.write( ',' ); }

  //_________________________________________________
  // UDP
  //_________________________________________________

  public  void closePort()
  {
    // Closes only an open socket, so start, stop and changed can call it without checking first.
    if (socket.isClosed() == 0)
    {
        UdpSocket_n.close( socket, Sys.context);
    }
  }

  /**
   * Opens the socket if needed and binds it to port, returning 1 on success. Each outcome sets
   * status to its own KitConst string and raises a change; portBinded is cleared when bind fails,
   * and an open failure returns before portBinded is touched.
   */
  public  byte openPort()
  {
    // open socket if its closed
    if ( socket.isClosed() != 0 )
    {
        if (UdpSocket_n.open(socket, Sys.context) == 0)
        {
            status.copyFromStr( KitConst.str45 );
            changed( KitConst.slotcptService_status);
            return 0;
        }
    }

    if ( UdpSocket_n.bind(socket, port , Sys.context) == 0 )
    {
        status.copyFromStr( KitConst.str46);
        changed( KitConst.slotcptService_status);
        portBinded = 0;
        return 0;
    }

    status.copyFromStr( KitConst.str1 );
    changed( KitConst.slotcptService_status);
    portBinded = 1;
    return 1;
  }

  /**
   * Sends outPacket to destip and port and returns sendQuery's result; it returns 0 without
   * sending when the address text does not parse or the socket is closed.
   */
  public  byte send( int port , StrRef destip)
  {
    byte ret;

    ret = 0;

    if ( (destIp.parse( destip ) != 0)  && (socket.isClosed() == 0) )
    {
      destIp.set( destIp);
      datagramOut.addr=destIp;

      datagramOut.port = port;
      ret = sendQuery();
    }

    return ret;
  }

  /**
   * Points datagramOut at outPacket's backing array with its current size, so the reply must be
   * complete, checksum included, before this runs.
   */
  public  byte sendQuery()
  {
    this.datagramOut.len = outPacket.size & 0xFFFF;
    this.datagramOut.buf = outPacket.bytes;

    if ( UdpSocket_n.send(socket, datagramOut, Sys.context) == 0 )
    {
        return 0;
    }
    return 1;
  }

  /**
   * Receives at most one datagram into inBytes and returns 1 when it carries data. Length and
   * buffer are reset on every call, so each receive gets the full 512-byte capacity even after a
   * shorter packet changed len.
   */
  public  byte read()
  {
    datagramIn.len = 512;
    datagramIn.buf =  inBytes;

    // portBinded ^ 1 is non-zero whenever portBinded is not 1, so receiving needs a successful
    // bind as well as an open socket.
    if (  ((portBinded ^ 1) != 0) || (socket.isClosed() != 0) )
    {
        return 0;
    }

    if ( UdpSocket_n.receive(socket, datagramIn, Sys.context) == 0 )
    {
        return 0;
    }

    if (datagramIn.len <= 0) return 0;

    return 1;
  }

  /**
   * Resolves a path in the query format, skipping the first three '/' segments, and returns the
   * slot named by the first point segment. Earlier segments are looked up one level at a time
   * below parent, with writeParent tracking the current component; a missing component or a path
   * with no point segment gives null. Example: p0/p1/p2/A/B.s moves writeParent to A, then to its
   * child B, and returns B's slot s.
   */
  public  Slot getSlotFromPath(StrRef path , Component parent)
  {
      // resolve the path below parent; writeParent ends at the component owning the slot
      strArray tmpPathArr = (strArray)Str_n.split( path , '/', Sys.context);
      writeParent=parent;
      for( int cnt = 3 ; cnt < tmpPathArr.getSize() ; cnt++ )
      {
          if (writeParent == null) return null;

          StrRef tmpStr=tmpPathArr.getStr(cnt);

          if (isPoint( tmpStr )  != 0)
          {
              int period = Str_n.indexOf(tmpStr, '.', 0, Sys.context);
              writeParent = writeParent.lookupByName(Str_n.substr(tmpStr, 0, period, Sys.context));
              if (writeParent == null) return null;
              boolean ds = Str_n.get( tmpStr, Str_n.length(tmpStr, Sys.context)-1, Sys.context) == '~';
              StrRef slotName = Str_n.substr(tmpStr, period+1, Str_n.length(tmpStr, Sys.context)-period-1 + (ds? -1:0), Sys.context);
              return writeParent.type.findSlot(slotName);
          }

          writeParent = writeParent.lookupByName(tmpStr);
      }
      return null;  //invalid / not found
  }

  /**
   * Returns 1 if the requested type name fits the slot's type: int, byte and short accept any of
   * those three slot types, while long, float, double, bool, Buf and void must match exactly, so
   * short against an int slot gives 1 and long against an int slot gives 0. ts is read only after
   * a name matches, so an unknown name returns 0 even for a null slot.
   */
  public  byte isType (Slot ts , StrRef suppliedType)
  {
    if (   (Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0)
        || (Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0)
        || (Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
       )
    {
      return (byte) ((ts.type == teltaria.vm.sys.KitConst.typeint) || (ts.type == teltaria.vm.sys.KitConst.typebyte) || (ts.type == teltaria.vm.sys.KitConst.typeshort) ? 1 : 0);
    }

    if (  Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0 )
    {
      return (byte) (ts.type == teltaria.vm.sys.KitConst.typelong ? 1 : 0);
    }

    if (  Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0 )
    {
      return (byte) (ts.type == teltaria.vm.sys.KitConst.typefloat ? 1 : 0);
    }
    if (  Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0 )
    {
      return (byte) (ts.type == teltaria.vm.sys.KitConst.typedouble ? 1 : 0);
    }

    if (  Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0 )
    {
      return (byte) (ts.type == teltaria.vm.sys.KitConst.typebool ? 1 : 0);
    }

    if ( Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0 )
    {
      return (byte) (ts.type == teltaria.vm.sys.KitConst.typeBuf  ? 1 : 0);
    }

    if ( Str_n.equals(suppliedType, teltaria.vm.sys.KitConst.typevoid.name, Sys.context) != 0 )
    {
      return (byte) (ts.type == teltaria.vm.sys.KitConst.typevoid  ? 1 : 0);
    }

    return (byte) 0;
  }

  /**
   * Sets defaults and sizes every buffer: enabled on, status KitConst.str1, port 1001, a 4096-byte
   * outPacket, and the 256, 128 and 16 character strings. out is bound to outPacket here, so every
   * reply writer appends to that buffer.
   */
  public  void _iInit()
  {
    super._iInit();
    type = KitConst.typecptService;
    enabled = 1;
    status._iInit(64);
    status.copyFromStr(KitConst.str1);
    LastClientAddress._iInit(16);
    LastClientAddress.copyFromStr(KitConst.str2);
    port = 1001;
    Str_n._iInit(curPath, 256, Sys.context);
    writeParent = null;
    bRatio = 0;
    socket._iInit();
    datagramOut._iInit();
    outPacket._iInit(4096);
    out._iInit(outPacket);
    datagramIn._iInit();
    destIp._iInit();
    queue._iInit();
    portBinded = 0;
    Str_n._iInit(wPath, 128, Sys.context);
    Str_n._iInit(wType, 16, Sys.context);
    wValue._iInit(128);
    strArr._iInit();
    Str_n._iInit(strQuery, 128, Sys.context);
  }
}
