/*
 * Runs a UDP request and reply service that lets a remote client read, write and invoke slots of
 * the running component tree. work polls the bound socket and queues datagrams that start with the
 * magic prefix, and execute passes the request at the head of the queue to ProcessResponse.
 * ProcessResponse first runs verifyRequest to check magic, protocol version, checksum and the
 * query or write/action target, which builds an error reply in outPacket as it goes. If validation
 * passes, that buffer is discarded and setResponseData builds the real JSON-style reply; read
 * results are streamed over several datagrams. ProcessResponse then appends a length, a checksum
 * and two zero bytes and sends the last datagram. All output goes through the single stream out
 * into outPacket, and scratch fields such as curPath, slot_s, wPath, wType and wValue carry state
 * between these methods, so only one request can be handled at a time.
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
import teltaria.vm.sys.InStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class cptService
  extends Service
{
  public byte enabled;
  public Buf status = new Buf();
  public Buf LastClientAddress = new Buf();
  public int port;
  /**
   * Path prefix built while walking query segments. verifyQuery puts the separator str18 before
   * each name, while setResponseData puts it after each name, so during a read reply curPath
   * always ends in the separator; writeComp and setResponseData rely on that when they overwrite
   * its last byte.
   */
  public StrRef curPath = StrRef.make(256);
  /**
   * Set by getSlotFromPath to the component that owns the slot it returns; the write and action
   * handlers call setters and invokes on it, so it must be read right after that lookup.
   */
  public Component writeParent;
  public int bRatio;
  public UdpSocket socket = new UdpSocket();
  public UdpDatagram datagramOut = new UdpDatagram();
  /**
   * Reply buffer with a capacity of 4096 from _iInit. out appends to it and sendQuery sends its
   * bytes directly, so clearing it after a send starts the next datagram from empty.
   */
  public Buf outPacket = new Buf();
  public BufOutStream out = new BufOutStream();
  public UdpDatagram datagramIn = new UdpDatagram();
  /**
   * Receive buffer shared by every read; read points datagramIn back at it with a length of 2048
   * before each receive.
   */
  public byte[] inBytes = new byte[2048];
  public static int inBytesLen;
  public IpAddr destIp = new IpAddr();
  /**
   * Pending requests; ProcessResponse works on the head through getPStream, getIp, getPort and
   * getCommand, and pops it only after the reply is sent.
   */
  public queueStack queue = new queueStack();
  public static int version;
  /**
   * Set to 1 only after a successful bind in openPort; read receives nothing while it is 0.
   */
  public byte portBinded;
  /**
   * wPath, wType and wValue hold the target path, type name and value taken from the key lines of
   * a write or action request; their capacities of 128, 16 and 128 bound how much of each value is
   * kept.
   */
  public StrRef wPath = StrRef.make(128);
  public StrRef wType = StrRef.make(16);
  public Buf wValue = new Buf();
  public strArray strArr = new strArray();
  public StrRef strQuery = StrRef.make(128);
  /**
   * Running 16-bit byte sum of everything sent for the current reply: setResponseData adds each
   * streamed chunk and ProcessResponse adds the final one.
   */
  public int crcSum;
  /**
   * Length value written into the reply trailer: reads add up the sizes of the flushed chunks,
   * while writes and actions compute it from the buffer size.
   */
  public int packetLen;
  /**
   * Copy limit used for slot_s, equal to the 1024 capacity that _iInit gives it.
   */
  public int slotMax;
  /**
   * Slot list taken from after the '.' of a point token and split on '+' (43); it is reset to
   * str16 when a token names no slots, which means all slots.
   */
  public StrRef slot_s = StrRef.make(1024);
  
  /**
   * Closing first means a restart always reaches openPort with a closed socket and opens and binds
   * it again.
   */
  public void start()
  {
    closePort();
    openPort();
  }
  
  public void stop() { closePort(); }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // rebind the socket when the watched property changes
    if (Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0) {
      closePort();
      openPort();
    }
  }
  
  /**
   * Handles at most one queued request per call; ProcessResponse pops it after replying.
   */
  public void execute() {
    if (queue.isEmpty() == 0) {
      ProcessResponse();
    }
  }
  
  /**
   * Reads at most one datagram per call and always returns 0, whether or not something was queued;
   * when enabled is not 1 the socket is not read at all.
   */
  public byte work()
  {
    if (enabled != 1) return 0;
    
    // only packets starting with the "CPTW" magic are queued
    if (read() != 0 && (datagramIn.buf[0] & 0xFF) == 67 && (datagramIn.buf[1] & 0xFF) == 80 && (datagramIn.buf[2] & 0xFF) == 84 && (datagramIn.buf[3] & 0xFF) == 87)
    {
      // The sender address is stored as text; ProcessResponse turns it back into a StrRef both for
      // send and for LastClientAddress.
      queue.push(datagramIn.addr.toStr(), datagramIn.port, datagramIn.buf, datagramIn.len);
    }
    return 0;
  }
  
  /**
   * Replies to the request at the head of the queue. On success the error reply built by
   * verifyRequest is dropped and setResponseData writes the real body, sending read chunks itself.
   * On either path this method writes the trailer and sends the final datagram to the client's IP
   * and port.
   */
  public void ProcessResponse() {
    // Each stage reads the packet from its start: verifyRequest and setResponseData rewind the
    // stream again as well.
    queue.getPStream().rewind();
    
    if (verifyRequest() != 0)
    {
      status.copyFromStr(KitConst.str1);
      changed(KitConst.slotcptService_status);
      // LastClientAddress is wiped and refilled with the requesting IP, and its slot is marked
      // changed so the new value is published.
      cptUtil.clearbuff(LastClientAddress);
      LastClientAddress.clear();
      LastClientAddress.copyFromStr(Buf_n.toStr(queue.getIp(), Sys.context));
      changed(KitConst.slotcptService_LastClientAddress);
      cptUtil.clearbuff(outPacket);
      outPacket.clear();
      // Both counters restart for each reply because setResponseData adds every streamed chunk to
      // them.
      crcSum = 0;
      packetLen = 0;
      setResponseData();
      

      // Trailer layout: a big-endian 16-bit length, the checksum, then two zero bytes. The length
      // bytes go into outPacket before the summing loop, so they are covered by the checksum.
      out.write(packetLen >> 8 & 0xFF);
      out.write(packetLen & 0xFF);
      int i = 0;
      // Adds the bytes still in outPacket (the last chunk plus the length bytes) to the sum of the
      // chunks already sent, keeping 16 bits; the XOR then gives the ones' complement. Example:
      // bytes summing to 0x1234 give a checksum of 0xEDCB.
      while (i < (outPacket.size & 0xFFFF)) {
        crcSum += (outPacket.bytes[i] & 0xFF);
        crcSum &= 0xFFFF;
        i++;
      }
      crcSum &= 0xFFFF;
      crcSum ^= 0xFFFF;
      
      out.write(crcSum >> 8 & 0xFF);
      out.write(crcSum & 0xFF);
      out.write(0);
      out.write(0);
      

      send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
    } else {
      // Error reply length: buffer size minus the 7 header bytes (four magic bytes, version,
      // sequence, command) plus the 2-byte length and 2-byte checksum fields. Example: 57 bytes in
      // outPacket give 57 - 7 + 4 = 54.
      int len = (outPacket.size & 0xFFFF) - 7 + 2 + 2;
      out.write(len >> 8 & 0xFF);
      out.write(len & 0xFF);
      // The checksum here comes from CRCchecksum over the whole buffer, including the length bytes
      // just written; it is the same ones'-complement 16-bit sum that the success path builds by
      // hand.
      int checksum = CRCchecksum(outPacket.bytes, outPacket.size & 0xFFFF) & 0xFFFF;
      out.write(checksum >> 8 & 0xFF);
      out.write(checksum & 0xFF);
      out.write(0);
      out.write(0);
      

      send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
    }
    
    // Popped only after sending, because send reads the client's IP and port from the queue head.
    queue.pop();
  }
  

  /**
   * Validates the head request and returns 1 if it may be executed. It always leaves an error
   * reply in outPacket: the header, the command byte, and an object with str2 set to -1 followed
   * by an array opened after str3, into which setErrorData appends one object per problem found.
   * Checks run in this order: magic, protocol version, checksum, then the checks for the specific
   * command. A wrong magic sets ok to 0 without adding an error entry.
   */
  public byte verifyRequest()
  {
    cptUtil.clearbuff(outPacket);
    outPacket.clear();
    setDataHeader();
    out.write(queue.getCommand());
    
    initObject();
    out.print(KitConst.str2);
    out.printInt(-1);
    nextItem();
    
    out.print(KitConst.str3);
    
    initArray();
    
    // ok stays 1 until the first error. setErrorData uses it to decide whether a separating comma
    // is needed, so every call must receive the value from before that error, and ok is cleared
    // only after the call.
    byte ok = 1;
    
    queue.getPStream().rewind();
    if ((queue.getPStream().read() != 67) || (queue.getPStream().read() != 80) || (queue.getPStream().read() != 84) || (queue.getPStream().read() != 87)) {
      ok = 0;
    } else {
      // Only protocol versions 0 and 1 are accepted; any other version is reported as code 99.
      int protocolVersion = queue.getPStream().read();
      if ((protocolVersion > 1) || (protocolVersion < 0)) {
        setErrorData(99, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
        ok = 0;
      } else {
        // CRCverify compares the last two bytes of the whole queued packet with the sum of the
        // bytes before them; a mismatch is reported as code 98.
        if (CRCverify(queue.getPacket(), queue.getPacketLen()) == 0) {
          setErrorData(98, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
          ok = 0;
        } else {
          int command = queue.getCommand();
          if (command == 114)
          {
            // The magic and version bytes have already been read; skipping four more leaves the
            // stream at offset 9. That is where setResponseData also finds the query, after
            // skipping 6 bytes and reading the command byte and the 2-byte length.
            queue.getPStream().read();queue.getPStream().read();queue.getPStream().read();queue.getPStream().read();
            StrRef query = queue.getPStream().readStrInPlace(strQuery);
            if (verifyQuery(query, ok) == 0) {
              ok = 0;
            }
          } else if (command == 119)
          {
            // The same four-byte skip applies. After it, each line is trimmed and checked for the
            // path, type and value keys (str5, str6, str7), and the text after the first ':' (58)
            // becomes that field. If a line has no ':', indexOf gives -1 and the whole line is
            // kept. A key given twice keeps its last value.
            queue.getPStream().read();queue.getPStream().read();queue.getPStream().read();queue.getPStream().read();
            StrRef line = queue.getPStream().readStrInPlace(strQuery);
            
            while (line != null) {
              Str_n.clear(strQuery, Sys.context);
              Str_n.copyFromStr(strQuery, line, 128, Sys.context);
              StrRef entry = Str_n.trim(strQuery, Sys.context);
              
              if (Str_n.startsWith(entry, KitConst.str5, Sys.context) != 0)
              {
                int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
                Str_n.clear(wPath, Sys.context);
                Str_n.copyFromStr(wPath, Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context), 128, Sys.context);
              } else if (Str_n.startsWith(entry, KitConst.str6, Sys.context) != 0)
              {
                int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
                Str_n.clear(wType, Sys.context);
                Str_n.copyFromStr(wType, Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context), 16, Sys.context);
              }
              else if (Str_n.startsWith(entry, KitConst.str7, Sys.context) != 0)
              {
                int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
                wValue.clear();
                wValue.copyFromStr(Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context));
              }
              
              line = queue.getPStream().readStrInPlace(strQuery);
            }
            

            // The fields are trimmed again after all lines are read, so spaces between the ':' and
            // the value are dropped.
            Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context), 128, Sys.context);
            Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context), 16, Sys.context);
            wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
            

            App app = Sys.app;
            // A write target must resolve to an existing property (codes 3 and 8) whose type
            // matches the requested type name (code 7); only then is the value text checked
            // against the slot type (code 10).
            Slot slot = getSlotFromPath(wPath, app);
            if (slot == null) {
              setErrorData(3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
              ok = 0;
            } else if (slot.isProp() == 0) {
              setErrorData(8, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
              ok = 0;
            } else {
              if (isType(slot, wType) == 0) {
                setErrorData(7, wPath, KitConst.str4, KitConst.str4, slot.type.name, wType, ok);
                ok = 0;
              }
              else if ((slot.type == teltaria.vm.sys.KitConst.typeint) || (slot.type == teltaria.vm.sys.KitConst.typelong) || (slot.type == teltaria.vm.sys.KitConst.typebyte) || (slot.type == teltaria.vm.sys.KitConst.typeshort))
              {
                // Integer-family slots, long included, need text that Str_n.isInt accepts.
                if (Str_n.isInt(Buf_n.toStr(wValue, Sys.context), Sys.context) == 0) {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ok);
                  ok = 0;
                }
              }
              else if ((slot.type == teltaria.vm.sys.KitConst.typedouble) || (slot.type == teltaria.vm.sys.KitConst.typefloat))
              {
                // Float and double slots need text that Str_n.isFloat accepts.
                if (Str_n.isFloat(Buf_n.toStr(wValue, Sys.context), Sys.context) == 0) {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ok);
                  ok = 0;
                }
              }
              else if (slot.type == teltaria.vm.sys.KitConst.typebool)
              {
                // Bool values are lower-cased and must equal str8, str9 or str10. setResponseData
                // stores str8 as 1, str10 as 2 and anything else as 0.
                if ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str8, Sys.context) == 0) && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str9, Sys.context) == 0) && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str10, Sys.context) == 0))
                {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ok);
                  ok = 0;
                }
              }
              else if ((slot.type == teltaria.vm.sys.KitConst.typeBuf) && (slot.isAsStr() == 0))
              {
                // Binary Buf slots, those not shown as strings, need the str11 prefix that
                // writeHexStr strips before decoding hex; string-style Buf slots accept any text.
                if (Str_n.startsWith(Buf_n.toStr(wValue, Sys.context), KitConst.str11, Sys.context) == 0) {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str12, ok);
                  ok = 0;
                }
              }
              
            }
          }
          else if (command == 97)
          {
            queue.getPStream().read();queue.getPStream().read();queue.getPStream().read();queue.getPStream().read();
            StrRef line = queue.getPStream().readStrInPlace(strQuery);
            
            while (line != null) {
              Str_n.clear(strQuery, Sys.context);
              Str_n.copyFromStr(strQuery, line, 128, Sys.context);
              StrRef entry = Str_n.trim(strQuery, Sys.context);
              
              if (Str_n.startsWith(entry, KitConst.str5, Sys.context) != 0)
              {
                int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
                Str_n.clear(wPath, Sys.context);
                Str_n.copyFromStr(wPath, Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context), 128, Sys.context);
              } else if (Str_n.startsWith(entry, KitConst.str6, Sys.context) != 0)
              {
                int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
                Str_n.clear(wType, Sys.context);
                Str_n.copyFromStr(wType, Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context), 16, Sys.context);
              }
              else if (Str_n.startsWith(entry, KitConst.str7, Sys.context) != 0)
              {
                int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
                wValue.clear();
                wValue.copyFromStr(Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context));
              }
              
              line = queue.getPStream().readStrInPlace(strQuery);
            }
            

            Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context), 128, Sys.context);
            Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context), 16, Sys.context);
            wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
            
            App app = Sys.app;
            Slot slot = getSlotFromPath(wPath, app);
            if (slot == null) {
              setErrorData(3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
              ok = 0;
            } else {
              // A slot that is not an action is reported as code 9, but the check does not stop
              // there; the type and value checks still run, so one request can produce several
              // error entries.
              if (slot.isAction() == 0) {
                setErrorData(9, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
                ok = 0;
              }
              
              if (isType(slot, wType) == 0) {
                setErrorData(7, wPath, KitConst.str4, KitConst.str4, slot.type.name, wType, ok);
                ok = 0;
              }
              else if ((slot.type == teltaria.vm.sys.KitConst.typeint) || (slot.type == teltaria.vm.sys.KitConst.typelong) || (slot.type == teltaria.vm.sys.KitConst.typebyte) || (slot.type == teltaria.vm.sys.KitConst.typeshort))
              {
                if (Str_n.isInt(Buf_n.toStr(wValue, Sys.context), Sys.context) == 0) {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ok);
                  ok = 0;
                }
              }
              else if ((slot.type == teltaria.vm.sys.KitConst.typedouble) || (slot.type == teltaria.vm.sys.KitConst.typefloat))
              {
                if (Str_n.isFloat(Buf_n.toStr(wValue, Sys.context), Sys.context) == 0) {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ok);
                  ok = 0;
                }
              }
              else if (slot.type == teltaria.vm.sys.KitConst.typebool)
              {
                if ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str8, Sys.context) == 0) && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str9, Sys.context) == 0) && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str10, Sys.context) == 0))
                {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ok);
                  ok = 0;
                }
              }
              else if ((slot.type == teltaria.vm.sys.KitConst.typeBuf) && (slot.isAsStr() == 0))
              {
                if (Str_n.startsWith(Buf_n.toStr(wValue, Sys.context), KitConst.str11, Sys.context) == 0) {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str12, ok);
                  ok = 0;
                }
              }
            }
          }
        }
      }
    }
    // Closes the error array and object and adds a 0 terminator. This runs for every outcome,
    // including a bad magic that added no error entry.
    closeArray();
    closeObject();
    out.write(0);
    status.copyFromStr(KitConst.str1);
    changed(KitConst.slotcptService_status);
    return ok;
  }
  
  /**
   * Checks a read query and reports problems only as error entries. The query is split on '~'
   * (126) into parts, and each part is split on '/' (47). In the first part, token 1 must equal
   * str13 and token 2 must equal str14, and the walk starts at token 3; later parts start at token
   * 1. Plain tokens descend by child name from the app. The first point token (see isPoint) names
   * a component and a '+'-separated slot list, which are checked with verifySingle. Returns the
   * updated ok.
   */
  public byte verifyQuery(StrRef query, byte ok) {
    strArr.copyFromStrArray((strArray)Str_n.split(query, 126, Sys.context));
    int skip = 0;
    for (int part = 0; part < strArr.getSize(); part++) {
      strArray tokens = (strArray)Str_n.split(strArr.getStr(part), 47, Sys.context);
      int start = 1;
      if (part == 0) {
        // The first part needs tokens 1 to 3 to exist, so fewer than 4 tokens is code 1.
        if (tokens.getSize() < 4) {
          setErrorData(1, query, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
          changed(KitConst.slotcptService_status);
          ok = 0;
          return ok;
        }
        if (Str_n.equals(tokens.getStr(1), KitConst.str13, Sys.context) == 0) {
          setErrorData(1, query, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
          changed(KitConst.slotcptService_status);
          ok = 0;
          return ok;
        }
        // A token 2 other than str14 is reported as code 4 when it equals str15 and as code 5,
        // quoting the token, otherwise; both stop the check.
        if (Str_n.equals(tokens.getStr(2), KitConst.str14, Sys.context) == 0)
        {
          if (Str_n.equals(tokens.getStr(2), KitConst.str15, Sys.context) != 0)
          {
            setErrorData(4, query, KitConst.str4, KitConst.str4, KitConst.str16, KitConst.str4, ok);
            changed(KitConst.slotcptService_status);
            ok = 0;
            return ok;
          }
          setErrorData(5, query, tokens.getStr(2), KitConst.str4, KitConst.str16, KitConst.str4, ok);
          changed(KitConst.slotcptService_status);
          ok = 0;
          return ok;
        }
        skip = 0;
        start = 3;
      }
      if (skip == 0)
      {
        // slot_s starts as str16 for each part, so a point token without a '.' asks for all slots
        // of its component.
        Str_n.copyFromStr(slot_s, KitConst.str16, slotMax, Sys.context);
        Component current = Sys.app;
        Str_n.clear(curPath, Sys.context);
        int failed = 0;
        for (int n = start; n < tokens.getSize(); n++) {
          if (isPoint(tokens.getStr(n)) != 0) {
            StrRef token = tokens.getStr(n);
            
            if (failed == 0)
            {
              // A token equal to str4 or str17 ends the part without any further check.
              if ((Str_n.equals(token, KitConst.str4, Sys.context) == 0) && (Str_n.equals(token, KitConst.str17, Sys.context) == 0))
              {
                // Point token forms are 'comp~' (no dot; the trailing '~' is dropped),
                // 'comp.slots' and 'comp.slots~'. An empty comp name means the component reached
                // so far, str16 means every child of it, and any other name is a child looked up
                // by name. Example: tokens [t0, a, b.x+y] descend to a, then check slots x and y
                // on a's child b.
                int dot = Str_n.indexOf(token, 46, 0, Sys.context);
                StrRef compName;
                if (dot == -1) {
                  int trim = 0;
                  if (Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126) {
                    trim = -1;
                  }
                  compName = Str_n.substr(token, 0, Str_n.length(token, Sys.context) + trim, Sys.context);
                  Str_n.copyFromStr(slot_s, KitConst.str16, slotMax, Sys.context);
                } else {
                  compName = Str_n.substr(token, 0, dot, Sys.context);
                }
                if (Str_n.equals(compName, KitConst.str4, Sys.context) != 0) {
                  if (current == null) {
                    setErrorData(2, Str_n.concat(Str_n.concat(curPath, KitConst.str18, Sys.context), compName, Sys.context), KitConst.str4, KitConst.str4, slot_s, KitConst.str4, ok);
                    ok = 0;
                  } else {
                    if (dot != -1) {
                      int trim = 0;
                      if (Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126) {
                        trim = -1;
                      }
                      // The trailing-'~' trim applies to the slot list as well; each '+'-separated
                      // name also loses its own trailing '~' before verifySingle sees it.
                      Str_n.copyFromStr(slot_s, Str_n.substr(token, dot + 1, Str_n.length(token, Sys.context) - dot - 1 + trim, Sys.context), slotMax, Sys.context);
                    }
                    strArray slotNames = (strArray)Str_n.split(slot_s, 43, Sys.context);
                    for (int k = 0; k < slotNames.getSize(); k++) {
                      StrRef slotName = slotNames.getStr(k);
                      int len = Str_n.length(slotName, Sys.context);
                      if (Str_n.get(slotName, len - 1, Sys.context) == 126) {
                        slotName = Str_n.substr(slotNames.getStr(k), 0, len - 1, Sys.context);
                      }
                      if (verifySingle(current, current.name, slotName, ok) == 0) {
                        ok = 0;
                      }
                    }
                    Str_n.clear(curPath, Sys.context);
                  }
                } else if (Str_n.equals(compName, KitConst.str16, Sys.context) != 0) {
                  if (dot != -1) {
                    int trim = 0;
                    if (Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126) {
                      trim = -1;
                    }
                    Str_n.copyFromStr(slot_s, Str_n.substr(token, dot + 1, Str_n.length(token, Sys.context) - dot - 1 + trim, Sys.context), slotMax, Sys.context);
                  }
                  strArray slotNames = (strArray)Str_n.split(slot_s, 43, Sys.context);
                  for (int k = 0; k < slotNames.getSize(); k++) {
                    StrRef slotName = slotNames.getStr(k);
                    int len = Str_n.length(slotName, Sys.context);
                    if (Str_n.get(slotName, len - 1, Sys.context) == 126) {
                      slotName = Str_n.substr(slotNames.getStr(k), 0, len - 1, Sys.context);
                    }
                    if (verifySingle(current, KitConst.str16, slotName, ok) == 0) {
                      ok = 0;
                    }
                  }
                  Str_n.clear(curPath, Sys.context);
                } else {
                  Component child = current.lookupByName(compName);
                  if (child == null) {
                    setErrorData(2, Str_n.concat(Str_n.concat(curPath, KitConst.str18, Sys.context), compName, Sys.context), KitConst.str4, KitConst.str4, slot_s, KitConst.str4, ok);
                    ok = 0;
                  } else {
                    if (dot != -1) {
                      int trim = 0;
                      if (Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126) {
                        trim = -1;
                      }
                      Str_n.copyFromStr(slot_s, Str_n.substr(token, dot + 1, Str_n.length(token, Sys.context) - dot - 1 + trim, Sys.context), slotMax, Sys.context);
                    }
                    strArray slotNames = (strArray)Str_n.split(slot_s, 43, Sys.context);
                    for (int k = 0; k < slotNames.getSize(); k++) {
                      StrRef slotName = slotNames.getStr(k);
                      int len = Str_n.length(slotName, Sys.context);
                      if (Str_n.get(slotName, len - 1, Sys.context) == 126) {
                        slotName = Str_n.substr(slotNames.getStr(k), 0, len - 1, Sys.context);
                      }
                      if (verifySingle(child, child.name, slotName, ok) == 0) {
                        ok = 0;
                      }
                    }
                    Str_n.clear(curPath, Sys.context);
                  }
                }
              }
              Str_n.clear(curPath, Sys.context);
              // Only the first point token of a part is checked; the walk stops here.
              break;
            }
            failed = 0;
            current = Sys.app;
            Str_n.clear(curPath, Sys.context);
          } else {
            // For a last token with no point: str16 passes, because verifySingle returns 1 for
            // str16/str16; any other token must name an existing child of the current component,
            // or code 2 is reported.
            if (n == tokens.getSize() - 1) {
              if (failed != 1) {
                if (Str_n.equals(tokens.getStr(n), KitConst.str16, Sys.context) != 0) {
                  if (verifySingle(current, KitConst.str16, KitConst.str16, ok) == 0) {
                    ok = 0;
                  }
                }
                else {
                  Component child = current.lookupByName(tokens.getStr(n));
                  Str_n.concat(Str_n.concat(curPath, KitConst.str18, Sys.context), tokens.getStr(n), Sys.context);
                  if (child == null) {
                    setErrorData(2, curPath, KitConst.str4, KitConst.str4, KitConst.str16, KitConst.str4, ok);
                    ok = 0;
                  }
                }
              }
              Str_n.clear(curPath, Sys.context); break;
            }
            
            // An intermediate plain token descends one level, and curPath gains str18 and the name
            // so that error messages show the path. If the child is missing, the error is
            // reported, failed is set and the walk restarts from the app.
            if (failed != 0) {
              current = Sys.app;
              Str_n.clear(curPath, Sys.context);
            } else { current = current.lookupByName(tokens.getStr(n));
              Str_n.concat(Str_n.concat(curPath, KitConst.str18, Sys.context), tokens.getStr(n), Sys.context);
              if (current == null) {
                setErrorData(2, curPath, KitConst.str4, KitConst.str4, KitConst.str16, KitConst.str4, ok);
                failed = 1;
                ok = 0;
                current = Sys.app;
                Str_n.clear(curPath, Sys.context);
              } }
          }
        }
      }
    }
    return ok;
  }
  
  /**
   * Checks that slotName exists on component or, when compName is str16, on at least one child of
   * component. A slotName of str16 stands for all slots and always passes. Returns 1 on success.
   * On failure it appends code 2 or 3 through setErrorData and returns 0, leaving the caller to
   * clear its own ok.
   */
  public byte verifySingle(Component component, StrRef compName, StrRef slotName, byte ok) {
    if (Str_n.equals(compName, KitConst.str16, Sys.context) != 0) {
      if (Str_n.equals(slotName, KitConst.str16, Sys.context) != 0) return 1;
      int found = 0;
      // Children form a linked list of component ids: children holds the first id and nextSibling
      // the next one, both read as unsigned 16-bit and resolved through Sys.app.lookup until it
      // gives null.
      for (Component child = Sys.app.lookup(component.children & 0xFFFF); child != null; child = Sys.app.lookup(child.nextSibling & 0xFFFF)) {
        if ((Str_n.equals(slotName, KitConst.str16, Sys.context) == 0) && 
          (child.type.findSlot(slotName) != null)) { found = 1;
        }
      }
      if (found == 0) {
        setErrorData(3, Str_n.concat(Str_n.concat(curPath, KitConst.str18, Sys.context), KitConst.str16, Sys.context), KitConst.str4, KitConst.str4, slotName, KitConst.str4, ok);
        changed(KitConst.slotcptService_status);
        return 0;
      }
    }
    else
    {
      if (component == null) {
        setErrorData(2, Str_n.concat(Str_n.concat(curPath, KitConst.str18, Sys.context), compName, Sys.context), KitConst.str4, KitConst.str4, slotName, KitConst.str4, ok);
        return 0;
      }
      if ((Str_n.equals(slotName, KitConst.str16, Sys.context) == 0) && 
        (component.type.findSlot(slotName) == null)) {
        setErrorData(3, Str_n.concat(Str_n.concat(curPath, KitConst.str18, Sys.context), component.name, Sys.context), KitConst.str4, KitConst.str4, slotName, KitConst.str4, ok);
        return 0;
      }
    }
    
    return 1;
  }
  
  /**
   * Returns 1 for a token that ends the path walk: one that contains a '.' (46), ends with '~'
   * (126), or equals str4; plain component names give 0. Example: 'pump' gives 0, while
   * 'pump.speed' and 'pump~' give 1.
   */
  public byte isPoint(StrRef token) { int dot = Str_n.indexOf(token, 46, 0, Sys.context);
    boolean endsWithTilde = Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126;
    byte isEmpty = Str_n.equals(token, KitConst.str4, Sys.context);
    if ((dot == -1) && (!endsWithTilde) && (isEmpty == 0)) {
      return 0;
    }
    return 1;
  }
  
  /**
   * Appends one error object made of str19 with the code, str20 with the quoted path, and str22
   * with a message chosen by code. A ',' (44) is written first whenever ok is not 1, so entries
   * are separated correctly only if callers pass ok as it was before this error. arg1 is quoted
   * into code 5, arg2 into 6, arg3 into 3 and 7, arg4 into 7 and 10; code 10 also prints the
   * current wValue and code 97 the command byte.
   */
  public void setErrorData(int code, StrRef path, StrRef arg1, StrRef arg2, StrRef arg3, StrRef arg4, byte ok) { if (ok != 1) {
      out.write(44);
    }
    
    initObject();
    
    out.print(KitConst.str19);
    out.printInt(code);
    nextItem();
    
    out.print(KitConst.str20);
    

    out.print(KitConst.str21).print(path).print(KitConst.str21);
    nextItem();
    
    out.print(KitConst.str22);
    
    if (code == 1) {
      out.print(KitConst.str23);
    } else if (code == 2) {
      out.print(KitConst.str24);
    } else if (code == 3) {
      out.print(KitConst.str25).print(arg3).print(KitConst.str26);
    } else if (code == 4) {
      out.print(KitConst.str27);
    } else if (code == 5) {
      out.print(KitConst.str28).print(arg1).print(KitConst.str26);
    } else if (code == 6) {
      out.print(KitConst.str29).print(arg2).print(KitConst.str30);
    } else if (code == 7) {
      out.print(KitConst.str31);
      // The pair is printed only when arg3 has text, and the two values are joined by '/' (47).
      if (Str_n.length(arg3, Sys.context) > 0) {
        out.print(arg3);
        out.write(47);
        out.print(arg4);
      }
      out.print(KitConst.str21);
    } else if (code == 8) {
      out.print(KitConst.str32);
    } else if (code == 9) {
      out.print(KitConst.str33);
    } else if (code == 10) {
      out.print(KitConst.str34).print(Buf_n.toStr(wValue, Sys.context)).print(KitConst.str35).print(arg4).print(KitConst.str36).nl();
    } else if (code == 99) {
      out.print(KitConst.str37);
    } else if (code == 98) {
      out.print(KitConst.str38);
    } else if (code == 97) {
      out.print(KitConst.str39);
      out.write(queue.getCommand());
      out.print(KitConst.str40);
    }
    closeObject(); }
  
  /**
   * Writes the reply for a write or action: the header, the command byte and the opening from
   * initResp, then the path, type and value, each closed with str21. The object is left open;
   * setResponseData closes it and adds the 0 byte.
   */
  public void setResponseWriteAction(StrRef path, StrRef type, StrRef value) {
    setDataHeader();
    out.write(queue.getCommand());
    initResp(queue.getCommand());
    
    out.print(KitConst.str41).print(path);
    out.print(KitConst.str21);
    nextItem();
    
    out.print(KitConst.str42).print(type);
    out.print(KitConst.str21);
    nextItem();
    

    out.print(KitConst.str43).print(value);
    out.print(KitConst.str21);
  }
  
  /**
   * Builds the reply for a request that verifyRequest accepted. It therefore assumes the query is
   * well formed and that write and action targets exist with matching types. The stream is rewound
   * and 6 bytes skipped to reach the command byte and the 16-bit length, and then the query text.
   * Reads stream their output across several datagrams; writes and actions apply the value and
   * leave one reply in outPacket. The outer object is closed and a 0 byte written for every
   * command.
   */
  public void setResponseData()
  {
    BufInStream pStream = queue.getPStream();
    pStream.rewind();
    ((InStream)pStream).skip(6);
    
    int command = pStream.read();
    // The length field is read only to advance the stream to the query text.
    int length = (pStream.read() & 0xFF) << 8 | pStream.read();
    
    if (command == 114)
    {
      // For a read, the parts split on '~' are kept in strArr, and the reply opens with the
      // header, the command byte, initResp and an array that collects one entry per part.
      strArr.copyFromStrArray((strArray)Str_n.split(pStream.readStrInPlace(strQuery), 126, Sys.context));
      
      setDataHeader();
      out.write(command);
      initResp(command);
      Str_n.clear(curPath, Sys.context);
      // curPath starts as the separator alone and gains the name plus a separator for each level,
      // so it always ends with str18.
      Str_n.concat(curPath, KitConst.str18, Sys.context);
      
      int readAll = 1;
      int first = 1;
      initArray();
      for (int part = 0; part < strArr.getSize(); part++) {
        strArray tokens = (strArray)Str_n.split(strArr.getStr(part), 47, Sys.context);
        int start = 1;
        if (part == 0)
        {
          // readAll comes from token 2 of the first part and carries over to later parts.
          // verifyQuery already rejected any token 2 other than str14, so readAll is 1 for every
          // accepted request.
          if (Str_n.equals(tokens.getStr(2), KitConst.str14, Sys.context) != 0) { readAll = 1;
          } else {
            readAll = 0; }
          start = 3;
        }
        if (readAll != 0)
        {
          Str_n.copyFromStr(slot_s, KitConst.str16, slotMax, Sys.context);
          Component current = Sys.app;
          for (int n = start; n < tokens.getSize(); n++) {
            if (isPoint(tokens.getStr(n)) != 0) {
              // first places a ',' between entries across all parts, not only within one part.
              if (first != 0) {
                first = 0;
              } else {
                nextItem(); }
              StrRef token = tokens.getStr(n);
              if ((Str_n.equals(token, KitConst.str4, Sys.context) == 0) && (Str_n.equals(token, KitConst.str17, Sys.context) == 0))
              {
                int dot = Str_n.indexOf(token, 46, 0, Sys.context);
                StrRef compName;
                if (dot == -1) {
                  int trim = 0;
                  if (Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126) {
                    trim = -1;
                  }
                  compName = Str_n.substr(token, 0, Str_n.length(token, Sys.context) + trim, Sys.context);
                  Str_n.copyFromStr(slot_s, KitConst.str16, slotMax, Sys.context);
                } else {
                  compName = Str_n.substr(token, 0, dot, Sys.context);
                }
                if (Str_n.equals(compName, KitConst.str4, Sys.context) != 0)
                {
                  if (dot != -1) {
                    int trim = 0;
                    if (Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126) {
                      trim = -1;
                    }
                    Str_n.copyFromStr(slot_s, Str_n.substr(token, dot + 1, Str_n.length(token, Sys.context) - dot - 1 + trim, Sys.context), slotMax, Sys.context);
                  }
                  if (current != null) {
                    // A slot list of str16 writes the whole component through writeComp with its
                    // path only; otherwise an object is written with the path and only those named
                    // slots that exist.
                    if (Str_n.equals(slot_s, KitConst.str16, Sys.context) != 0) {
                      writeComp(current, (byte)1);
                    }
                    else {
                      strArray slotNames = (strArray)Str_n.split(slot_s, 43, Sys.context);
                      initObject();
                      out.print(KitConst.str41).print(curPath);
                      // When the point token is the first segment, current is the app and curPath
                      // is just the separator, so str21 closes the quoted path. Deeper down, the
                      // trailing separator byte is overwritten with '"' (34) instead, as writeComp
                      // does.
                      if (n == start) {
                        out.print(KitConst.str21);
                      } else { outPacket.bytes[((outPacket.size & 0xFFFF) - 1)] = 34;
                      }
                      
                      nextItem();
                      out.print(KitConst.str44);
                      
                      initArray();
                      boolean firstSlot = true;
                      for (int k = 0; k < slotNames.getSize(); k++) {
                        StrRef slotName = slotNames.getStr(k);
                        int len = Str_n.length(slotName, Sys.context);
                        if (Str_n.get(slotName, len - 1, Sys.context) == 126) {
                          slotName = Str_n.substr(slotNames.getStr(k), 0, len - 1, Sys.context);
                        }
                        Slot slot = current.type.findSlot(slotName);
                        if (slot != null) {
                          if (firstSlot) {
                            firstSlot = false;
                          } else {
                            nextItem(); }
                          writeSlot(current, slot);
                        }
                      }
                      closeArray();
                      closeObject();
                    }
                  }
                  
                }
                else if (Str_n.equals(compName, KitConst.str16, Sys.context) != 0) {
                  if (dot != -1) {
                    int trim = 0;
                    if (Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126) {
                      trim = -1;
                    }
                    Str_n.copyFromStr(slot_s, Str_n.substr(token, dot + 1, Str_n.length(token, Sys.context) - dot - 1 + trim, Sys.context), slotMax, Sys.context);
                  }
                  strArray slotNames = (strArray)Str_n.split(slot_s, 43, Sys.context);
                  for (int k = 0; k < slotNames.getSize(); k++) {
                    StrRef slotName = slotNames.getStr(k);
                    int len = Str_n.length(slotName, Sys.context);
                    if (Str_n.get(slotName, len - 1, Sys.context) == 126) {
                      slotName = Str_n.substr(slotNames.getStr(k), 0, len - 1, Sys.context);
                    }
                    // With str16 as the component name, each listed slot name produces its own
                    // array of all children through writeAllComp.
                    writeAllComp(current, slotName);
                  }
                } else {
                  Component child = current.lookupByName(compName);
                  if (dot != -1) {
                    int trim = 0;
                    if (Str_n.get(token, Str_n.length(token, Sys.context) - 1, Sys.context) == 126) {
                      trim = -1;
                    }
                    Str_n.copyFromStr(slot_s, Str_n.substr(token, dot + 1, Str_n.length(token, Sys.context) - dot - 1 + trim, Sys.context), slotMax, Sys.context);
                  }
                  if (child != null) {
                    if (Str_n.equals(slot_s, KitConst.str16, Sys.context) != 0)
                    {
                      writeComp(child, (byte)0);
                    } else {
                      strArray slotNames = (strArray)Str_n.split(slot_s, 43, Sys.context);
                      initObject();
                      // The child's path is curPath plus the child's name, so no byte is
                      // overwritten here.
                      out.print(KitConst.str41).print(curPath).print(child.name).print(KitConst.str21);
                      nextItem();
                      out.print(KitConst.str44);
                      initArray();
                      boolean firstSlot = true;
                      for (int k = 0; k < slotNames.getSize(); k++) {
                        if (firstSlot) {
                          firstSlot = false;
                        } else
                          nextItem();
                        StrRef slotName = slotNames.getStr(k);
                        int len = Str_n.length(slotName, Sys.context);
                        if (Str_n.get(slotName, len - 1, Sys.context) == 126) {
                          slotName = Str_n.substr(slotNames.getStr(k), 0, len - 1, Sys.context);
                        }
                        Slot slot = child.type.findSlot(slotName);
                        if (slot != null) {
                          writeSlot(child, slot);
                        }
                      }
                      closeArray();
                      closeObject();
                    }
                  }
                }
              }
              else {
                // A point token equal to str4 or str17 writes the whole current component.
                writeComp(current, (byte)1);
              }
              
              // flush this part of the response and add it to the running checksum
              for (int k = 0; k < (outPacket.size & 0xFFFF); k++) {
                crcSum += (outPacket.bytes[k] & 0xFF);
                crcSum &= 0xFFFF;
              }
              packetLen += (outPacket.size & 0xFFFF);
              // Each datagram sent here is one slice of a single reply; only the first slice
              // carries the header from setDataHeader, and the trailer follows in ProcessResponse.
              send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
              cptUtil.clearbuff(outPacket);
              outPacket.clear();
              Str_n.clear(curPath, Sys.context);
              Str_n.concat(curPath, KitConst.str18, Sys.context);
              break;
            }
            
            // For a last plain token: str16 writes every child of the current component, and any
            // other name writes that child in full.
            if (n == tokens.getSize() - 1) {
              if (first != 0) {
                first = 0;
              } else
                nextItem();
              if (Str_n.equals(tokens.getStr(n), KitConst.str16, Sys.context) != 0) {
                writeAllComp(current, KitConst.str16);
              } else
                writeComp(current.lookupByName(tokens.getStr(n)), (byte)0);
              for (int k = 0; k < (outPacket.size & 0xFFFF); k++) {
                crcSum += (outPacket.bytes[k] & 0xFF);
                crcSum &= 0xFFFF;
              }
              packetLen += (outPacket.size & 0xFFFF);
              send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
              cptUtil.clearbuff(outPacket);
              outPacket.clear();
              Str_n.clear(curPath, Sys.context);
              Str_n.concat(curPath, KitConst.str18, Sys.context);
              break;
            }
            
            // A plain token that is not last moves one level down, and its name plus the separator
            // is appended to curPath.
            current = current.lookupByName(tokens.getStr(n));
            Str_n.concat(curPath, tokens.getStr(n), Sys.context);
            Str_n.concat(curPath, KitConst.str18, Sys.context);
          }
        }
      }
      // Closes the array opened before the parts loop; the object opened by initResp is closed at
      // the end of this method.
      closeArray();
      packetLen += 0;

    }
    else if (command == 119)
    {
      Str_n.clear(curPath, Sys.context);
      
      // The key lines that verifyRequest already checked are parsed again, refilling wPath, wType
      // and wValue from the rewound stream.
      StrRef line = pStream.readStrInPlace(strQuery);
      while (line != null) {
        Str_n.clear(strQuery, Sys.context);
        Str_n.copyFromStr(strQuery, line, 128, Sys.context);
        StrRef entry = Str_n.trim(strQuery, Sys.context);
        
        if (Str_n.startsWith(entry, KitConst.str5, Sys.context) != 0)
        {
          int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
          Str_n.clear(wPath, Sys.context);
          Str_n.copyFromStr(wPath, Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context), 128, Sys.context);
        } else if (Str_n.startsWith(entry, KitConst.str6, Sys.context) != 0)
        {
          int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
          Str_n.clear(wType, Sys.context);
          Str_n.copyFromStr(wType, Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context), 16, Sys.context);
        }
        else if (Str_n.startsWith(entry, KitConst.str7, Sys.context) != 0)
        {
          int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
          wValue.clear();
          wValue.copyFromStr(Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context));
        }
        
        line = pStream.readStrInPlace(strQuery);
      }
      
      Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context), 128, Sys.context);
      Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context), 16, Sys.context);
      wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
      

      // getSlotFromPath leaves writeParent on the component that owns the slot
      writeParent = Sys.app;
      
      // getSlotFromPath starts at writeParent and skips the first three path tokens; after it
      // returns, writeParent is the slot's owner, which the setters below use.
      Slot slot = getSlotFromPath(wPath, writeParent);
      
      // The value was validated in verifyRequest. Parsing follows the requested type name, and
      // int, byte and short all go through setInt.
      if (isType(slot, wType) != 0) {
        if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0) || (Str_n.equals(wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0) || (Str_n.equals(wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0))
        {
          writeParent.setInt(slot, Str_n.parseInteger(Buf_n.toStr(wValue, Sys.context), Sys.context));
        } else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0)
        {
          writeParent.setLong(slot, Str_n.parseLong(Buf_n.toStr(wValue, Sys.context), Sys.context));
        } else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0)
        {
          writeParent.setFloat(slot, Str_n.parseFloat(Buf_n.toStr(wValue, Sys.context), Sys.context));
        } else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0)
        {
          writeParent.setDouble(slot, Str_n.parseDouble(Buf_n.toStr(wValue, Sys.context), Sys.context));
        } else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0)
        {
          StrRef value = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);
          if (Str_n.equals(value, KitConst.str10, Sys.context) != 0) {
            // Bools are three-way: str10 stores 2, str8 stores 1 and any other text stores 0;
            // writeSlot prints these back the same way.
            writeParent.setBool(slot, (byte)2);
          } else if (Str_n.equals(value, KitConst.str8, Sys.context) != 0) {
            writeParent.setBool(slot, (byte)1);
          } else {
            writeParent.setBool(slot, (byte)0);
          }
        } else if ((Str_n.equals(wType, KitConst.str45, Sys.context) != 0) || (Str_n.equals(wType, KitConst.str46, Sys.context) != 0))
        {

          // String-style Buf slots take the text as given; binary ones are filled from hex by
          // writeHexStr. The Buf is changed in place, so changed is called for the slot here.
          if (slot.isAsStr() != 0) {
            ((Buf)Component_n.getBuf(writeParent, slot, Sys.context)).copyFromStr(Buf_n.toStr(wValue, Sys.context));
          } else {
            writeHexStr(writeParent, slot);
          }
          writeParent.changed(slot);
        }
      }
      
      setResponseWriteAction(wPath, wType, Buf_n.toStr(wValue, Sys.context));
      // Trailer length: buffer size minus the 7 header bytes plus 6, taken before closeObject and
      // the 0 byte are appended. Example: 80 bytes give 79.
      packetLen = (outPacket.size & 0xFFFF) - 7 + 2 + 2 + 2;
    }
    else if (command == 97)
    {
      Str_n.clear(curPath, Sys.context);
      
      StrRef line = pStream.readStrInPlace(strQuery);
      while (line != null) {
        Str_n.clear(strQuery, Sys.context);
        Str_n.copyFromStr(strQuery, line, 128, Sys.context);
        StrRef entry = Str_n.trim(strQuery, Sys.context);
        
        if (Str_n.startsWith(entry, KitConst.str5, Sys.context) != 0)
        {
          int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
          Str_n.clear(wPath, Sys.context);
          Str_n.copyFromStr(wPath, Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context), 128, Sys.context);
        } else if (Str_n.startsWith(entry, KitConst.str6, Sys.context) != 0)
        {
          int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
          Str_n.clear(wType, Sys.context);
          Str_n.copyFromStr(wType, Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context), 16, Sys.context);
        }
        else if (Str_n.startsWith(entry, KitConst.str7, Sys.context) != 0)
        {
          int colon = Str_n.indexOf(entry, 58, 0, Sys.context);
          wValue.clear();
          wValue.copyFromStr(Str_n.substr(entry, colon + 1, Str_n.length(entry, Sys.context) - (colon + 1), Sys.context));
        }
        
        line = pStream.readStrInPlace(strQuery);
      }
      
      Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context), 128, Sys.context);
      Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context), 16, Sys.context);
      wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
      
      // The action target is resolved the same way as a write, so writeParent again ends on the
      // slot's owner.
      writeParent = Sys.app;
      Slot slot = getSlotFromPath(wPath, writeParent);
      
      if (isType(slot, wType) != 0) {
        if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0) || (Str_n.equals(wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0) || (Str_n.equals(wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0))
        {

          Component_n.invokeInt(writeParent, slot, Str_n.parseInteger(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
        } else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0)
        {
          Component_n.invokeLong(writeParent, slot, Str_n.parseLong(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
        } else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0)
        {
          Component_n.invokeFloat(writeParent, slot, Str_n.parseFloat(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
        } else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0)
        {
          Component_n.invokeDouble(writeParent, slot, Str_n.parseDouble(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
        } else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0)
        {
          StrRef value = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);
          if (Str_n.equals(value, KitConst.str10, Sys.context) != 0) {
            Component_n.invokeBool(writeParent, slot, (byte)2, Sys.context);
          } else if (Str_n.equals(value, KitConst.str8, Sys.context) != 0) {
            Component_n.invokeBool(writeParent, slot, (byte)1, Sys.context);
          } else {
            Component_n.invokeBool(writeParent, slot, (byte)0, Sys.context);
          }
        } else if ((Str_n.equals(wType, KitConst.str45, Sys.context) == 0) && (Str_n.equals(wType, KitConst.str46, Sys.context) == 0))
        {
          Component_n.invokeVoid(writeParent, slot, Sys.context);

        }
        else
        {
          // For binary Buf arguments, wValue is decoded from hex in place; string-style arguments
          // pass the text bytes unchanged.
          if (slot.isAsStr() != 1)
          {
            // decode the hex digits after the 2-char prefix into wValue
            StrRef hex = Str_n.substr(Buf_n.toStr(wValue, Sys.context), 2, (wValue.size & 0xFFFF) - 2, Sys.context);
            int hexLen = Str_n.length(hex, Sys.context);
            
            // An odd digit count puts the first digit alone into byte 0 and then takes pairs.
            // Example: 'ABC' becomes 0x0A, 0xBC with size 2.
            int byteCount = (hexLen + 1) / 2;
            boolean even = hexLen % 2 == 0;
            int start = 0;
            int pos = 0;
            
            wValue.clear();
            if (!even) {
              start = 1;
              wValue.bytes[(pos++)] = ((byte)Sys.fromHexDigit(Str_n.get(hex, 0, Sys.context)));
            }
            // k advances twice per pass: once inside the first get and once by the loop.
            for (int k = start; k < hexLen; k++) {
              wValue.bytes[pos] = ((byte)Sys.fromHexDigit(Str_n.get(hex, k++, Sys.context)));
              wValue.bytes[pos] = ((byte)((wValue.bytes[pos] & 0xFF) << 4 | Sys.fromHexDigit(Str_n.get(hex, k, Sys.context))));
              pos++;
            }
            wValue.size = ((short)pos);
          }
          Component_n.invokeBuf(writeParent, slot, wValue, Sys.context);
        }
      }
      
      setResponseWriteAction(wPath, wType, Buf_n.toStr(wValue, Sys.context));
      packetLen = (outPacket.size & 0xFFFF) - 7 + 2 + 2 + 2;
    }
    
    closeObject();
    out.write(0);
  }
  
  /**
   * Writes the 6-byte reply header: the first 4 bytes of str47, then the request's version and
   * sequence bytes echoed from the queue. Callers add the command byte, giving the 7 bytes that
   * the length formulas subtract.
   */
  public void setDataHeader() {
    out.writeBytes(Str_n.toBytes(KitConst.str47, Sys.context), 0, 4);
    out.write(queue.getVersion());
    out.write(queue.getReqSeq());
  }
  
  /**
   * Adds the first len bytes as unsigned values, keeping 16 bits after each step, and returns the
   * ones' complement. Example: 0x01, 0xFF and 0x10 sum to 0x0110, which returns 0xFEEF; a len of 0
   * returns 0xFFFF.
   */
  public int CRCchecksum(byte[] bytes, int len)
  {
    int sum = 0;
    for (int i = 0; i < len; i++) {
      sum = sum + (bytes[i] & 0xFF) & 0xFFFF;
    }
    return sum ^ 0xFFFF;
  }
  
  /**
   * Treats the last two of len bytes as a big-endian checksum of the bytes before them and returns
   * 1 on a match. Example: for a 12-byte packet the sum covers bytes 0 to 9 and is compared with
   * bytes[10] << 8 | bytes[11]. len must be at least 2.
   */
  public byte CRCverify(byte[] bytes, int len) {
    int expected = CRCchecksum(bytes, len - 2);
    int high = bytes[(len - 2)];
    int low = bytes[(len - 1)];
    if (((high & 0xFF & 0xFF) << 8 | low & 0xFF & 0xFF) != expected) {
      return 0;
    }
    return 1;
  }
  
  /**
   * Opens the reply object with str48; for command 114 only, it also prints str49 before the array
   * that setResponseData opens next.
   */
  public void initResp(int command)
  {
    initObject();
    out.print(KitConst.str48);
    nextItem();
    if (command == 114) {
      out.print(KitConst.str49);
      nextLine();
    }
  }
  
  /**
   * Writes an array with one entry per child of component: a full writeComp when slotList is
   * str16, otherwise an object with the path and only those listed slots that exist. A component
   * without children still yields an empty array, because the closing check opens one when first
   * is still true.
   */
  public void writeAllComp(Component component, StrRef slotList)
  {
    boolean first = true;
    
    for (Component child = Sys.app.lookup(component.children & 0xFFFF); child != null; child = Sys.app.lookup(child.nextSibling & 0xFFFF)) {
      if (Str_n.equals(slotList, KitConst.str16, Sys.context) != 0) {
        if (first) {
          first = false;
          initArray();
        } else { nextItem();
        }
        writeComp(child, (byte)0);
      }
      else {
        if (first) {
          first = false;
          initArray();
        } else {
          nextItem();
        }
        strArray slotNames = (strArray)Str_n.split(slotList, 43, Sys.context);
        initObject();
        out.print(KitConst.str41).print(curPath).print(child.name).print(KitConst.str21);
        nextItem();
        out.print(KitConst.str44);
        
        initArray();
        boolean firstSlot = true;
        for (int k = 0; k < slotNames.getSize(); k++) {
          StrRef slotName = slotNames.getStr(k);
          int len = Str_n.length(slotName, Sys.context);
          if (Str_n.get(slotName, len - 1, Sys.context) == 126) {
            slotName = Str_n.substr(slotNames.getStr(k), 0, len - 1, Sys.context);
          }
          Slot slot = child.type.findSlot(slotName);
          if (slot != null) {
            if (firstSlot) {
              firstSlot = false;
            } else {
              nextItem(); }
            writeSlot(child, slot);
          }
        }
        closeArray();
        closeObject();
      }
    }
    if (first) initArray();
    closeArray();
  }
  
  /**
   * Writes an object with the path, str50 and an array of slots. With pathOnly set, the path is
   * curPath alone: the app keeps it and adds str21, while other components turn its trailing
   * separator into the closing quote. Otherwise the path is curPath plus the component name. Slots
   * are written from index 1 up to slotsLen - 1, read as an unsigned byte, so slot 0 is never
   * included.
   */
  public void writeComp(Component component, byte pathOnly) {
    int slotCount = component.type.slotsLen & 0xFF;
    
    initObject();
    if (pathOnly != 0) {
      out.print(KitConst.str41).print(curPath);
      if (component.type == teltaria.vm.sys.KitConst.typeApp) {
        out.print(KitConst.str21);
      } else {
        // replace the trailing path separator with a closing quote
        outPacket.bytes[((outPacket.size & 0xFFFF) - 1)] = 34;
      }
    }
    else {
      out.print(KitConst.str41).print(curPath).print(component.name).print(KitConst.str21);
    }
    nextItem();
    
    out.print(KitConst.str50);
    nextLine();
    
    initArray();
    boolean first = true;
    for (int j = 1; j < slotCount; j++) {
      if (first) {
        first = false;
      } else {
        nextItem(); }
      writeSlot(component, component.type.slots[j]);
    }
    closeArray();
    closeObject();
  }
  
  /**
   * Writes one slot object: name, kind (property or action), type name and value. The value
   * depends on the type id: 1 is a bool with the three-way mapping, 2 to 4 go through getInt, 5 is
   * long, 6 float, 7 double, and 8 a Buf printed as escaped text or hex depending on isAsStr; any
   * other id prints str56. Actions always report str10 as their value.
   */
  public void writeSlot(Component component, Slot slot)
  {
    initObject();
    out.print(KitConst.str51).print(slot.name).print(KitConst.str52);
    nextLine();
    out.print(KitConst.str53);
    
    if (slot.isProp() != 0) {
      out.print(KitConst.str54).print(KitConst.str52);
    } else if (slot.isAction() != 0) {
      out.print(KitConst.str55).print(KitConst.str52);
    }
    
    nextLine();
    out.print(KitConst.str42).print(slot.type.name).print(KitConst.str52);
    nextLine();
    
    if (slot.isProp() != 0) {
      byte boolValue;
      switch (slot.type.id & 0xFF)
      {
      case 1: 
        out.print(KitConst.str43);
        boolValue = Component_n.getBool(component, slot, Sys.context);
        if (boolValue == 2) {
          out.print(KitConst.str10);
        } else if (boolValue != 0) {
          out.print(KitConst.str8);
        } else
          out.print(KitConst.str9);
        out.print(KitConst.str21);
        break;
      case 2: 
      case 3: 
      case 4: 
        out.print(KitConst.str43).printInt(Component_n.getInt(component, slot, Sys.context));
        out.print(KitConst.str21);
        break;
      case 5: 
        out.print(KitConst.str43).printLong(Component_n.getLong(component, slot, Sys.context));
        out.print(KitConst.str21);
        break;
      case 6: 
        out.print(KitConst.str43).printFloat(Component_n.getFloat(component, slot, Sys.context));
        out.print(KitConst.str21);
        break;
      case 7: 
        out.print(KitConst.str43).printDouble(Component_n.getDouble(component, slot, Sys.context));
        out.print(KitConst.str21);
        break;
      case 8: 
        out.print(KitConst.str43);
        if (slot.isAsStr() != 0) {
          printStrEscape(out, (Buf)Component_n.getBuf(component, slot, Sys.context));
        } else {
          printHexStr(out, (Buf)Component_n.getBuf(component, slot, Sys.context));
        }
        out.print(KitConst.str21);
        break;
      default: 
        out.print(KitConst.str43).print(KitConst.str56);
        out.print(KitConst.str21);
      }
      
    } else if (slot.isAction() != 0) {
      out.print(KitConst.str43).print(KitConst.str10);
      out.print(KitConst.str21);
    }
    closeObject();
  }
  
  /**
   * Writes two spaces per depth level.
   */
  public void wSpace(int depth) {
    for (int i = 0; i < depth * 2; i++) {
      out.write(32);
    }
  }
  
  public void initObject() { out.write(123); }
  
  public void closeObject() { out.write(125); }
  
  public void initArray() { out.write(91); }
  
  public void closeArray() { out.write(93); }
  
  /**
   * Writes nothing, so its calls add no bytes to the reply, its length or its checksum.
   */
  public void nextLine() {}
  
  public void nextItem() { out.write(44); }
  
  public void closePort() { if (socket.isClosed() == 0) UdpSocket_n.close(socket, Sys.context); }
  
  /**
   * Opens the socket if it is closed and binds it to port. status becomes str57 when the open
   * fails, str58 when the bind fails and str1 on success. portBinded follows the bind result; an
   * open failure leaves it unchanged.
   */
  public byte openPort() {
    if (socket.isClosed() != 0) {
      if (UdpSocket_n.open(socket, Sys.context) == 0) {
        status.copyFromStr(KitConst.str57);
        changed(KitConst.slotcptService_status);
        return 0;
      }
    }
    if (UdpSocket_n.bind(socket, port, Sys.context) == 0) {
      status.copyFromStr(KitConst.str58);
      changed(KitConst.slotcptService_status);
      portBinded = 0;
      return 0;
    }
    status.copyFromStr(KitConst.str1);
    changed(KitConst.slotcptService_status);
    portBinded = 1;
    
    return 1;
  }
  
  /**
   * Parses the client address text into destIp and sends outPacket's current contents there.
   * Returns 0 when the address does not parse, the socket is closed or the send fails.
   */
  public byte send(int port, StrRef address) {
    if (destIp.parse(address) != 0) {
      if (socket.isClosed() != 0) return 0;
      destIp.set(destIp);
      datagramOut.addr = destIp;
      datagramOut.port = port;
      
      return sendQuery();
    }
    return 0;
  }
  
  /**
   * The datagram points straight at outPacket.bytes with the current size as its length, so
   * outPacket must not be cleared before this returns.
   */
  public byte sendQuery() {
    datagramOut.len = (outPacket.size & 0xFFFF);
    datagramOut.buf = outPacket.bytes;
    if (UdpSocket_n.send(socket, datagramOut, Sys.context) == 0) return 0;
    return 1;
  }
  
  /**
   * len is reset to the 2048-byte capacity before each receive because a receive replaces it with
   * the received length. Returns 1 only when the port is bound, the socket is open and a datagram
   * with a positive length arrived.
   */
  public byte read()
  {
    datagramIn.len = 2048;
    datagramIn.buf = inBytes;
    if (portBinded == 1) {
      if (socket.isClosed() == 0) {
        if (UdpSocket_n.receive(socket, datagramIn, Sys.context) != 0) {
          if (datagramIn.len <= 0) return 0;
          return 1;
        }
        return 0;
      }
    }
    return 0;
  }
  
  /**
   * Decodes the hex text after the 2-character str11 prefix in wValue straight into the slot's
   * Buf, using the same odd-length rule as the action path. Text without the prefix changes
   * nothing. Nothing is written when the decoded bytes would exceed the Buf's array: 9 digits need
   * (9 + 1) / 2 = 5 bytes.
   */
  public void writeHexStr(Component component, Slot slot) {
    if (Str_n.startsWith(Buf_n.toStr(wValue, Sys.context), KitConst.str11, Sys.context) != 0) {
      StrRef hex = Str_n.substr(Buf_n.toStr(wValue, Sys.context), 2, (wValue.size & 0xFFFF) - 2, Sys.context);
      Buf buf = (Buf)Component_n.getBuf(component, slot, Sys.context);
      if ((Str_n.length(hex, Sys.context) + 1) / 2 > buf.bytes.length) return;
      
      int hexLen = Str_n.length(hex, Sys.context);
      
      int byteCount = (hexLen + 1) / 2;
      boolean even = hexLen % 2 == 0;
      int start = 0;
      int pos = 0;
      if (!even) {
        start = 1;
        buf.bytes[(pos++)] = ((byte)Sys.fromHexDigit(Str_n.get(hex, 0, Sys.context)));
      }
      for (int k = start; k < hexLen; k++) {
        buf.bytes[pos] = ((byte)Sys.fromHexDigit(Str_n.get(hex, k++, Sys.context)));
        buf.bytes[pos] = ((byte)((buf.bytes[pos] & 0xFF) << 4 | Sys.fromHexDigit(Str_n.get(hex, k, Sys.context))));
        pos++;
      }
      buf.size = ((short)pos);
    }
  }
  
  /**
   * Prints str11, then two digits per byte, padding with str59 when Sys_n.hexStr returns a single
   * digit.
   */
  public void printHexStr(BufOutStream stream, Buf buf) { stream.print(KitConst.str11);
    for (int i = 0; i < (buf.size & 0xFFFF); i++) {
      StrRef digits = Sys_n.hexStr(buf.bytes[i] & 0xFF, Sys.context);
      if (Str_n.length(digits, Sys.context) < 2) stream.print(KitConst.str59);
      stream.print(digits);
    }
  }
  
  /**
   * Zero bytes are skipped, so a zero-padded Buf prints only its text.
   */
  public void printStrEscape(BufOutStream stream, Buf buf) {
    for (int i = 0; i < (buf.size & 0xFFFF); i++) {
      if ((buf.bytes[i] & 0xFF) != 0) {
        writeEscape(stream, buf.bytes[i] & 0xFF);
      }
    }
  }
  
  /**
   * Carriage return (13), line feed (10), double quote (34) and backslash (92) are replaced by
   * str60 to str63; every other byte is written unchanged.
   */
  public void writeEscape(BufOutStream stream, int ch) {
    if (ch == 13) {
      stream.print(KitConst.str60);
    } else if (ch == 10) {
      stream.print(KitConst.str61);
    } else if (ch == 34) {
      stream.print(KitConst.str62);
    } else if (ch == 92) {
      stream.print(KitConst.str63);
    } else
      stream.write(ch);
  }
  
  /**
   * Uses the same mapping as writeEscape but returns the replacement, with str4 for characters
   * that need none.
   */
  public StrRef getEscape(int ch) {
    if (ch == 13) {
      return KitConst.str60;
    }
    if (ch == 10) {
      return KitConst.str61;
    }
    if (ch == 34) {
      return KitConst.str62;
    }
    if (ch == 92) {
      return KitConst.str63;
    }
    return KitConst.str4;
  }
  
  /**
   * Walks path split on '/' from token 3, moving writeParent down by child name for each plain
   * token. The first point token gives the slot: the text before '.' selects a further child
   * unless it equals str4, and the text after it, without a trailing '~', is looked up with
   * findSlot. Returns null if any lookup fails or no point token appears. Example: tokens [t0, t1,
   * t2, a, b.speed] go from the root to a, then to b, and return b's slot speed.
   */
  public Slot getSlotFromPath(StrRef path, Component root) {
    strArray parts = (strArray)Str_n.split(path, 47, Sys.context);
    
    writeParent = root;
    for (int n = 3; n < parts.getSize(); n++) {
      StrRef part = parts.getStr(n);
      
      if (isPoint(part) != 0) {
        int dot = Str_n.indexOf(part, 46, 0, Sys.context);
        StrRef compName = Str_n.substr(part, 0, dot, Sys.context);
        if (Str_n.equals(compName, KitConst.str4, Sys.context) == 0) {
          writeParent = writeParent.lookupByName(compName);
        }
        if (writeParent == null) return null;
        int trim = 0;
        if (Str_n.get(part, Str_n.length(part, Sys.context) - 1, Sys.context) == 126) {
          trim = -1;
        }
        StrRef slotName = Str_n.substr(part, dot + 1, Str_n.length(part, Sys.context) - dot - 1 + trim, Sys.context);
        return writeParent.type.findSlot(slotName);
      }
      writeParent = writeParent.lookupByName(part);
      if (writeParent == null) return null;
    }
    return null;
  }
  
  /**
   * Tells whether the slot's type belongs to the family named by typeName. The int, byte and short
   * names each match any of those three types; long, float, double, bool and void must match
   * exactly; str45 or str46 match Buf. Any other name gives 0.
   */
  public byte isType(Slot slot, StrRef typeName) {
    if ((Str_n.equals(typeName, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0) || (Str_n.equals(typeName, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0) || (Str_n.equals(typeName, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0))
    {

      return ((slot.type == teltaria.vm.sys.KitConst.typeint) || (slot.type == teltaria.vm.sys.KitConst.typebyte) || (slot.type == teltaria.vm.sys.KitConst.typeshort)) ? (byte)1 : (byte)0;
    }
    if (Str_n.equals(typeName, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0) {
      return slot.type == teltaria.vm.sys.KitConst.typelong ? (byte)1 : (byte)0;
    }
    if (Str_n.equals(typeName, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0) {
      return slot.type == teltaria.vm.sys.KitConst.typefloat ? (byte)1 : (byte)0;
    }
    if (Str_n.equals(typeName, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0) {
      return slot.type == teltaria.vm.sys.KitConst.typedouble ? (byte)1 : (byte)0;
    }
    if (Str_n.equals(typeName, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0) {
      return slot.type == teltaria.vm.sys.KitConst.typebool ? (byte)1 : (byte)0;
    }
    if ((Str_n.equals(typeName, KitConst.str45, Sys.context) != 0) || (Str_n.equals(typeName, KitConst.str46, Sys.context) != 0))
    {

      return slot.type == teltaria.vm.sys.KitConst.typeBuf ? (byte)1 : (byte)0;
    }
    if (Str_n.equals(typeName, teltaria.vm.sys.KitConst.typevoid.name, Sys.context) != 0) {
      return slot.type == teltaria.vm.sys.KitConst.typevoid ? (byte)1 : (byte)0;
    }
    return 0;
  }
  
  /**
   * Sets the defaults: enabled, port 1001, status str1, and the capacities of the buffers
   * (outPacket 4096, status 64, LastClientAddress 16, wValue 128). out is bound to outPacket here,
   * so every write through out lands in that buffer.
   */
  public void _iInit() { super._iInit();
    
    type = KitConst.typecptService;
    
    enabled = 1;
    status._iInit(64);
    status.copyFromStr(KitConst.str1);
    LastClientAddress._iInit(16);
    LastClientAddress.copyFromStr(KitConst.str4);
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
    crcSum = 0;
    packetLen = 0;
    slotMax = 1024;
    Str_n._iInit(slot_s, 1024, Sys.context);
  }
}
