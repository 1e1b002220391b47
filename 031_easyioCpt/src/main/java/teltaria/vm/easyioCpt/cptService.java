/*
 * Runs a UDP request service over the component tree: each work call receives at most one
 * datagram, checks its four leading bytes, queues it and answers it at once. ProcessResponse first
 * has verifyRequest check the version, checksum and query or write syntax, which builds a JSON
 * error reply into outPacket. If that passes, setResponseData rebuilds outPacket as the real reply
 * by reading slots, setting properties or invoking actions. All JSON goes through the stream out
 * into outPacket, and long read replies leave as several datagrams while crcSum and packetLen
 * accumulate, before ProcessResponse appends the length and checksum trailer. Scratch strings and
 * writeParent carry state between helpers, so only one request may be in progress at a time.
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
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class cptService extends Service
{
  /**
   * Gate for request handling: work returns at once unless this is 1; _iInit sets it to 1.
   */
  public byte enabled;
  /**
   * Status text built from KitConst strings; every update is followed by changed on the status
   * slot so the new value is published.
   */
  public Buf status = new Buf();
  /**
   * Holds the sender address of the last request that passed verifyRequest; capacity 16 bytes from
   * _iInit.
   */
  public Buf LastClientAddress = new Buf();
  /**
   * UDP port given to bind in openPort; _iInit sets 1001.
   */
  public int port;
  /**
   * Tick count stored by start; execute compares the current ticks against it to delay the
   * platform check.
   */
  public long delayCheckPlat;
  /**
   * Nonzero until checkPlatform has run once; while set, work ignores all traffic, so datagrams
   * stay in the socket.
   */
  public byte checkPlat;
  /**
   * Path prefix printed in front of component names in read replies and in error paths; names are
   * appended with KitConst.str19 and removed again as the walk moves on.
   */
  public StrRef curPath = StrRef.make(256);
  /**
   * urlBuf, pathBuf and slotBuf hold copies of the current URL, path token and slot entry, so a
   * string returned by getNextStr survives the next split of the same source.
   */
  public StrRef urlBuf = StrRef.make(1024);
  public StrRef pathBuf = StrRef.make(1024);
  public StrRef slotBuf = StrRef.make(1024);
  /**
   * Backing store for the message getWriteErrorStr returns; each call clears it, so a returned
   * string is valid only until the next call.
   */
  public Buf tempError = new Buf();
  /**
   * Component that owns the slot being written or invoked; getSlotFromPath sets it while walking
   * the path, and writeProp, callAction and the 119 and 97 branches of setResponseData act on it.
   */
  public Component writeParent;
  public int bRatio;
  public byte isFTPlatform;
  public UdpSocket socket = new UdpSocket();
  public UdpDatagram datagramOut = new UdpDatagram();
  /**
   * The one outgoing buffer: out is bound to it in _iInit, and sendQuery hands its byte array to
   * the datagram directly, so clearing it after a send starts the next fragment.
   */
  public Buf outPacket = new Buf();
  public BufOutStream out = new BufOutStream();
  public UdpDatagram datagramIn = new UdpDatagram();
  /**
   * Receive area of 2048 bytes that read hands to datagramIn before every receive.
   */
  public byte[]inBytes = new byte[2048];
  public static int inBytesLen;
  public IpAddr destIp = new IpAddr();
  /**
   * Holds the request being answered; all parsing goes through queue.getPStream, which each pass
   * rewinds before reading.
   */
  public queueStack queue = new queueStack();
  public static int req_version;
  /**
   * Set to 1 only after a successful bind in openPort; read refuses to receive while it is 0.
   */
  public byte portBinded;
  /**
   * wPath, wType and wValue hold the path, type name and value of the current write or action,
   * capped at 128, 16 and 128 characters; wValue is also reused as the target of in-place hex
   * decoding.
   */
  public StrRef wPath = StrRef.make(128);
  public StrRef wType = StrRef.make(16);
  public Buf wValue = new Buf();
  public strArray strArr = new strArray();
  /**
   * Scratch string that readStrInPlace fills with each line of the request body.
   */
  public StrRef strQuery = StrRef.make(128);
  /**
   * Running 16-bit byte sum over every fragment of one reply; ProcessResponse finishes it over the
   * last fragment and inverts it.
   */
  public int crcSum;
  /**
   * Length value written into the reply trailer; read replies add up each flushed fragment, write
   * replies compute it from the single buffer.
   */
  public int packetLen;
  /**
   * Character limit used whenever a slot list is copied into slot_s.
   */
  public int slotMax;
  /**
   * Slot list taken from the part of a token after its first dot, or KitConst.str14 when the token
   * names no slots.
   */
  public StrRef slot_s = StrRef.make(1024);
  public static int SEND_OVERFLOW_LIMIT_FT;
  public static int SEND_OVERFLOW_LIMIT_FG;
  /**
   * Byte count of outPacket at which the read writers flush a fragment; _iInit sets 1000 against a
   * 4096-byte buffer, leaving room for the item being written.
   */
  public int SEND_OVERFLOW_LIMIT;
  /**
   * Per-entry results of a multi-entry write, filled by processMultipleWrite and drained by
   * setResponseMultipleWrite.
   */
  public writeStack writeResp = new writeStack();

  //////////////////////////////////////////////////////////////////////////
  // Methods
  //////////////////////////////////////////////////////////////////////////
  public void start()
  {
    // The socket is closed first because openPort opens it only when it is closed; after a restart
    // this gives a fresh open and bind.
    closePort();
    openPort();
    // Start time for the delay that execute waits before checkPlatform runs.
    delayCheckPlat = Sys_n.ticks(Sys.context);
    // Both stacks are initialised on every start, before work can pass the checkPlat gate.
    queue.init();
    writeResp.init();
  }

  public void stop()
  {
    // Once closed, read returns 0, so work stops handling requests until start opens the port
    // again.
    closePort();
  }

  public void changed(Slot p_Slot)
  {
    // The base implementation runs first so normal change handling still happens.
    super.changed(p_Slot);

    // Only a change to the slot whose name equals KitConst.str0 closes and reopens the socket,
    // rebinding it with the current port value; other slot changes leave the socket alone.
    if ((Str_n.equals(p_Slot.name, KitConst.str0, Sys.context) != 0))
    {
      //
      // Reopen UDP connection
      //
      closePort();
      openPort();
    }
  }

  public void execute()
  {
    // Nothing happens here after the platform check has run, because checkPlat is never set again
    // in the shown code.
    if (checkPlat != 0)
    {
      // Waits 5,000,000,000 ticks from the value stored in start; checkPlat is cleared before the
      // call so checkPlatform runs a single time.
      if ((Sys_n.ticks(Sys.context) - delayCheckPlat > 5000000000L ? 1 : 0) != 0)
      {
        checkPlat = 0;
        checkPlatform();
      }
    }
  }

  /**
   * Handles at most one datagram per call and returns 0 in every case.
   */
  public byte work()
  {
    // Requests are not read until the delayed platform check has run.
    if (checkPlat != 0)
    {
      return 0;
    }

    // The flag idiom x ^ 1 is nonzero when x is not 1: with enabled 1 the result is 0 and the code
    // goes on, with enabled 0 it returns here.
    if ((enabled ^ 1) != 0)
    {
      return 0;
    }

    // The && chain short-circuits, so the buffer is inspected only after read succeeds; a datagram
    // whose first four bytes are not 67, 80, 84 and 87 is dropped without a reply.
    if ((read() != 0) && ((datagramIn.buf[0] & 0xff) == 67 ? 1 : 0) != 0 && ((datagramIn.buf[1] & 0xff) == 80 ? 1 : 0) != 0 && ((datagramIn.buf[2] & 0xff) == 84 ? 1 : 0) != 0 && ((datagramIn.buf[3] & 0xff) == 87 ? 1 : 0) != 0)
    {
      // The request is stored with its sender address and port so the reply can be sent back to
      // the same place.
      queue.push(datagramIn.addr.toStr(), datagramIn.port, datagramIn.buf, datagramIn.len);
      // Answered synchronously, so the queue holds one request while ProcessResponse runs and is
      // popped at its end.
      ProcessResponse();
    }

    return 0;
  }

  /**
   * Verifies the queued request, sends the response and drops the request from the queue.
   */
  public void ProcessResponse()
  {
    // Rewound so the next reader starts at the first byte of the request.
    queue.getPStream().rewind();

    // verifyRequest leaves a complete error reply in outPacket; that reply is sent only in the
    // else branch and discarded here on success.
    if ((verifyRequest() != 0))
    {
      // Status and LastClientAddress are updated only for requests that pass verification.
      status.copyFromStr(KitConst.str1);
      changed(KitConst.slotcptService_status);
      cptUtil.clearbuff(LastClientAddress);
      LastClientAddress.clear();
      LastClientAddress.copyFromStr(Buf_n.toStr(queue.getIp(), Sys.context));
      changed(KitConst.slotcptService_LastClientAddress);
      // Throws away the verifyRequest output; crcSum and packetLen restart at zero because
      // setResponseData adds every fragment it flushes to them.
      cptUtil.clearbuff(outPacket);
      outPacket.clear();
      crcSum = 0;
      packetLen = 0;

      // For read commands this may already have sent several datagrams; whatever is still in
      // outPacket becomes the last fragment.
      setResponseData();

      // Version 3 carries a 4-byte big-endian length, other versions 2 bytes; for packetLen 300
      // that is 00 00 01 2C against 01 2C.
      if ((queue.getVersion())==3)
      {
        out.write((packetLen >> 24) & 0xFF);
        out.write((packetLen >> 16) & 0xFF);
        out.write((packetLen >> 8) & 0xFF);
        out.write(packetLen & 0xFF);
      } else
      {
        out.write((packetLen >> 8) & 0xFF);
        out.write(packetLen & 0xFF);
      }

      // Finishes the sum over the last fragment, which now includes the length field just written;
      // earlier fragments were summed before they were sent.
      for (int i = 0; i < (outPacket.size & 0xffff); i++)
      {
        crcSum += (outPacket.bytes[i] & 0xff);
        crcSum &= 0xffff;
      }
      crcSum &= 0xffff;
      // Inverting the 16-bit sum gives the same result CRCchecksum would; a sum of 0x1234 becomes
      // 0xEDCB.
      crcSum ^= 0xFFFF;
      // Checksum goes out big-endian, followed by two zero bytes that the checksum does not cover.
      out.write((crcSum >> 8) & 0xFF);
      out.write(crcSum & 0xFF);
      out.write(0);
      out.write(0);
      // The final fragment goes to the address and port stored with the queued request.
      send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));
    }
    else
    {
      // outPacket holds header, command and error JSON; the length is the size minus the 7 header
      // bytes plus 2 checksum bytes plus the length field itself, so a 57-byte buffer under
      // version 3 gives 57 - 7 + 2 + 4 = 56.
      if ((queue.getVersion()==3))
      {
        packetLen = (outPacket.size & 0xffff) - 7 + 2 + 4;
      } else
      {
        packetLen = (outPacket.size & 0xffff) - 7 + 2 + 2;
      }

      if ((queue.getVersion()==3))
      {
        out.write((packetLen >> 24) & 0xFF);
        out.write((packetLen >> 16) & 0xFF);
        out.write((packetLen >> 8) & 0xFF);
        out.write(packetLen & 0xFF);
      } else
      {
        out.write((packetLen >> 8) & 0xFF);
        out.write(packetLen & 0xFF);
      }

      // The checksum covers the whole buffer, header and length field included.
      int checksum = CRCchecksum(outPacket.bytes, (outPacket.size & 0xffff)) & 0xffff;
      out.write((checksum >> 8) & 0xFF);
      out.write(checksum & 0xFF);
      out.write(0);
      out.write(0);
      send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));
    }
    // The request is removed after both branches, so each datagram is answered once.
    queue.pop();
  }

  /**
   * Returns 1 when the request may be answered by setResponseData. Along the way it writes a
   * fallback reply: header, command byte, an object with KitConst.str2 set to -1 and KitConst.str3
   * holding an array of error objects, then a zero byte.
   */
  public byte verifyRequest()
  {
    cptUtil.clearbuff(outPacket);
    outPacket.clear();

    setDataHeader();
    out.write(queue.getCommand());
    initObject();
    ((OutStream)out).print(KitConst.str2);
    ((OutStream)out).printInt(-1);
    nextItem();
    ((OutStream)out).print(KitConst.str3);
    initArray();

    // Starts at 1 and is cleared on the first failure; it is passed to setErrorData as isOne, so
    // the first error object has no leading comma and every later one does.
    int req_error = 1;

    // Rewound again because the stream may have been read before this call.
    queue.getPStream().rewind();

    // The four leading bytes are checked again; a mismatch fails the request without adding an
    // error object.
    if (!(queue.getPStream().read() == 67 && queue.getPStream().read() == 80 && queue.getPStream().read() == 84 && queue.getPStream().read() == 87))
    {
      req_error &= 0;
    }
    else
    {
      // Version byte follows the four leading bytes; only 0 to 2 pass, anything else reports code
      // 99.
      int version = queue.getPStream().read();

      if (version > 2 || version < 0)
      {
        setErrorData(99, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte)req_error);
        req_error &= 0;
      }
      else if ((CRCverify(queue.getPacket(), queue.getPacketLen()) ^ 1) != 0)
      {
        setErrorData(98, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte)req_error);
        req_error &= 0;
      }
      else
      {
        int command = queue.getCommand();

        // Skips four bytes, the sequence byte, command byte and the two-byte field setResponseData
        // reads after the command, to reach the query string.
        if (command == 114)
        {
          queue.getPStream().read();
          queue.getPStream().read();
          queue.getPStream().read();
          queue.getPStream().read();
          StrRef t_query = queue.getPStream().readStrInPlace(strQuery);

          // verifyQuery writes its own error objects and returns 0 on any failure.
          if ((verifyQuery(t_query, (byte)req_error) ^ 1) != 0)
          {
            req_error &= 0;
          }
        }
        else if (command == 119)
        {
          queue.getPStream().read();
          queue.getPStream().read();
          queue.getPStream().read();
          queue.getPStream().read();
          StrRef tempJson = queue.getPStream().readStrInPlace(strQuery);

          while(tempJson != null)
          {
            Str_n.clear(strQuery  ,Sys.context);
            Str_n.copyFromStr(strQuery, tempJson, 128  ,Sys.context);
            StrRef t_tempJson = Str_n.trim(strQuery  ,Sys.context);

            if (Str_n.startsWith(t_tempJson, KitConst.str5, Sys.context) != 0)
            {
              // The value is everything after the first colon; for a 10-character line with the
              // colon at index 4, substr takes 5 characters from index 5.
              int index = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
              Str_n.clear(wPath  ,Sys.context);
              Str_n.copyFromStr(wPath, Str_n.substr(t_tempJson, index + 1, Str_n.length(t_tempJson  ,Sys.context) - (index + 1), Sys.context), 128  ,Sys.context);
            }
            else if (Str_n.startsWith(t_tempJson, KitConst.str6, Sys.context) != 0)
            {
              int index = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
              Str_n.clear(wType  ,Sys.context);
              Str_n.copyFromStr(wType, Str_n.substr(t_tempJson, index + 1, Str_n.length(t_tempJson  ,Sys.context) - (index + 1), Sys.context), 16  ,Sys.context);
            }
            else if ((Str_n.startsWith(t_tempJson, KitConst.str7, Sys.context)) != 0)
            {
              int wI = Str_n.indexOf(t_tempJson,(byte)(':') ,0, Sys.context);
              wValue.clear();
              wValue.copyFromStr(Str_n.substr(t_tempJson, wI + 1, Str_n.length(t_tempJson  ,Sys.context) - (wI + 1), Sys.context));
            }
            tempJson = queue.getPStream().readStrInPlace(strQuery);
          }

          // Trimmed again because the text after the colon may start with spaces.
          Str_n.copyFromStr(wPath, Str_n.trim(wPath  ,Sys.context), 128  ,Sys.context);
          Str_n.copyFromStr(wType, Str_n.trim(wType  ,Sys.context), 16  ,Sys.context);
          wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context)  ,Sys.context));

          App app = Sys.app;
          // Besides finding the slot, this leaves writeParent pointing at the slot's owner.
          Slot wSlot = getSlotFromPath(wPath, app);

          // Checks run in order and stop at the first failure: 3 for no slot, 8 for not a
          // property, 7 for a type name that does not match the slot, 10 for a value that does not
          // parse.
          if (wSlot == null)
          {
            setErrorData(3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte)req_error);
            req_error &= 0;
          }
          else if ((wSlot.isProp() ^ 1) != 0)
          {
            setErrorData(8, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte)req_error);
            req_error &= 0;
          }
          else if ((isType(wSlot, wType) ^ 1) != 0)
          {
            setErrorData(7, wPath, KitConst.str4, KitConst.str4, wSlot.type.name, wType, (byte)req_error);
            req_error &= 0;
          }
          else if (wSlot.type != teltaria.vm.sys.KitConst.typelong
                && wSlot.type != teltaria.vm.sys.KitConst.typeint
                && wSlot.type != teltaria.vm.sys.KitConst.typebyte
                && wSlot.type != teltaria.vm.sys.KitConst.typeshort)
          {
            if (wSlot.type != teltaria.vm.sys.KitConst.typedouble && wSlot.type != teltaria.vm.sys.KitConst.typefloat)
            {
              if (wSlot.type == teltaria.vm.sys.KitConst.typebool)
              {
                // A bool slot accepts KitConst.str10, str11, str9 or str8, compared after
                // lower-casing the value.
                if ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context)  ,Sys.context), KitConst.str10  ,Sys.context) ^ 1) != 0
                && (Str_n.equals (Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context)  ,Sys.context), KitConst.str11  ,Sys.context) ^ 1) != 0
                && (Str_n.equals (Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context)  ,Sys.context), KitConst.str9  ,Sys.context) ^ 1) != 0
                && (Str_n.equals (Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context)  ,Sys.context), KitConst.str8  ,Sys.context) ^ 1) != 0)
                {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, wSlot.type.name, (byte)req_error);
                  req_error &= 0;
                }
              }
              else
              {
                // A Buf slot not flagged as string must receive a value starting with
                // KitConst.str12, the hex form later decoded; string-flagged Buf slots and other
                // types take any value.
                if (wSlot.type == teltaria.vm.sys.KitConst.typeBuf && (wSlot.isAsStr()^1)!= 0 && (Str_n.startsWith(Buf_n.toStr(wValue  ,Sys.context), KitConst.str12  ,Sys.context) ^ 1) != 0)
                {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str13, (byte)req_error);
                  req_error &= 0;
                }
              }
            }
            else
            {              // its a float or double
              // Besides numbers, KitConst.str8 and str9 are accepted, which writeProp and
              // callAction turn into NaN.
              if (((Str_n.isFloat(Buf_n.toStr(wValue  ,Sys.context), Sys.context))^ 1)!= 0 && (Str_n.equals(Buf_n.toStr(wValue  ,Sys.context), KitConst.str8  ,Sys.context) ^ 1)!= 0 && (Str_n.equals(Buf_n.toStr(wValue  ,Sys.context), KitConst.str9  ,Sys.context) ^ 1)!= 0)
              {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, wSlot.type.name, (byte)req_error);
                  req_error &= 0;
              }
            }
          }
          else
          {              // just some kind of integer
            if (((Str_n.isInt(Buf_n.toStr(wValue  ,Sys.context), Sys.context))^ 1)!= 0)
            {
               setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, wSlot.type.name, (byte)req_error);
               req_error &= 0;
            }
          }
        }
        else if (command == 97)
        {
          queue.getPStream().read();
          queue.getPStream().read();
          queue.getPStream().read();
          queue.getPStream().read();
          StrRef tempJson = queue.getPStream().readStrInPlace(strQuery);

          while (tempJson != null)
          {
            Str_n.clear(strQuery, Sys.context);
            Str_n.copyFromStr(strQuery, tempJson, 128, Sys.context);
            StrRef t_tempJson = Str_n.trim(strQuery, Sys.context);

            if (Str_n.startsWith(t_tempJson, KitConst.str5, Sys.context) != 0)
            {
              int index = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
              Str_n.clear(wPath, Sys.context);
              Str_n.copyFromStr(wPath, Str_n.substr(t_tempJson, index + 1, Str_n.length(t_tempJson, Sys.context) - (index + 1), Sys.context), 128, Sys.context);
            }
            else if (Str_n.startsWith(t_tempJson, KitConst.str6, Sys.context) != 0)
            {
              int index = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
              Str_n.clear(wType, Sys.context);
              Str_n.copyFromStr(wType,Str_n.substr(t_tempJson, index + 1, Str_n.length(t_tempJson, Sys.context) - (index + 1), Sys.context), 16, Sys.context);
            }
            else if (Str_n.startsWith(t_tempJson, KitConst.str7, Sys.context) != 0)
            {
              int wI = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
              wValue.clear();
              wValue.copyFromStr(Str_n.substr(t_tempJson, wI + 1, Str_n.length(t_tempJson, Sys.context) - (wI + 1), Sys.context));
            }
            tempJson = queue.getPStream().readStrInPlace(strQuery);
          }
          Str_n.copyFromStr(wPath, Str_n.trim(wPath,Sys.context), 128,Sys.context);
          Str_n.copyFromStr(wType, Str_n.trim(wType,Sys.context), 16,Sys.context);
          wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue,Sys.context),Sys.context));

          App app = Sys.app;
          Slot wSlot = getSlotFromPath(wPath, app);

          if (wSlot == null)
          {
            setErrorData(3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte)req_error);
            req_error &= 0;
          }
          else
          {
            // This check and the type check below are separate if statements, so one request can
            // report both code 9 and a type or value error.
            if ((wSlot.isAction()^1) != 0)
            {
              setErrorData(9, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte)req_error);
              req_error &= 0;
            }
            if ((isType(wSlot, wType) ^ 1) != 0)
            {
              setErrorData(7, wPath, KitConst.str4, KitConst.str4, wSlot.type.name, wType, (byte)req_error);
              req_error &= 0;
            }
            else if (wSlot.type != teltaria.vm.sys.KitConst.typelong && wSlot.type != teltaria.vm.sys.KitConst.typeint && wSlot.type != teltaria.vm.sys.KitConst.typebyte && wSlot.type != teltaria.vm.sys.KitConst.typeshort)
            {
              if (wSlot.type != teltaria.vm.sys.KitConst.typedouble && wSlot.type != teltaria.vm.sys.KitConst.typefloat)
              {
                if (wSlot.type == teltaria.vm.sys.KitConst.typebool)
                {
                  if (((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str10, Sys.context)) ^ 1) != 0
                      && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str11, Sys.context)) ^ 1) != 0
                      && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str9, Sys.context)) ^ 1) != 0
                      && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str8, Sys.context)) ^ 1) != 0
                    )
                  {
                    setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, wSlot.type.name, (byte)req_error);
                    req_error &= 0;
                  }
                }
                else
                {
                  if (wSlot.type == teltaria.vm.sys.KitConst.typeBuf && (wSlot.isAsStr()^1)!= 0 && (Str_n.startsWith(Buf_n.toStr(wValue,Sys.context), KitConst.str12,Sys.context) ^ 1)!= 0)
                  {
                    setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str13, (byte)req_error);
                    req_error &= 0;
                  }
                }
              }
              else
              {              // its a float or double
                if (((Str_n.isFloat(Buf_n.toStr(wValue,Sys.context),Sys.context))^ 1)!= 0 && (Str_n.equals(Buf_n.toStr(wValue,Sys.context), KitConst.str8,Sys.context) ^ 1)!= 0 && (Str_n.equals(Buf_n.toStr(wValue,Sys.context), KitConst.str9,Sys.context) ^ 1)!= 0)
                {
                  setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, wSlot.type.name, (byte)req_error);
                  req_error &= 0;
                }
              }
            }
            else
            {              // just some kind of integer
              if (((Str_n.isInt(Buf_n.toStr(wValue,Sys.context), Sys.context))^ 1)!= 0)
              {
                setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, wSlot.type.name, (byte)req_error);
                req_error &= 0;
              }
            }
          }
        }
      }
    }

    // Closes the error array and the outer object; the zero byte ends the reply.
    closeArray();
    closeObject();
    out.write(0);

    // Status returns to KitConst.str1 on every verification, whatever the result.
    status.copyFromStr(KitConst.str1);
    changed(KitConst.slotcptService_status);

    return (byte)req_error;
  }

  /**
   * Checks a read query without producing data: URLs, path tokens and slot names must resolve in
   * the component tree. Error objects are appended through setErrorData; prefix errors return 0 at
   * once, resolution errors clear t_error and checking goes on so every bad name is reported.
   */
  public byte verifyQuery(StrRef t_query, byte t_error)
  {
    int totalOffset = 0;
    // URLs are separated by 126; totalOffset skips each URL plus its separator.
    StrRef tempURL = getNextStr(t_query, totalOffset, 126);
    int isLamda = 0;
    // first and lambda live outside the URL loop, so the two prefix tokens are checked once, at
    // the start of the first URL.
    int first = 1;
    int lambda = 0;

    while (tempURL != null)
    {
      Str_n.copyFromStr(urlBuf, tempURL, 1024, Sys.context);
      totalOffset = totalOffset + Str_n.length(urlBuf, Sys.context) + 1;
      int slashOffset = 0;

      // Path tokens inside a URL are separated by 47.
      StrRef tempToken = getNextStr(urlBuf, slashOffset, 47);

      // Until a token names slots, the slot list is KitConst.str14.
      Str_n.copyFromStr(slot_s, KitConst.str14, slotMax, Sys.context);

      // Each URL is resolved from the app root.
      Component parent = Sys.app;

      Str_n.clear(curPath, Sys.context);

      // ampersat is set after a failed lookup so the walk restarts at the root; atRoot lets an
      // initial KitConst.str4 token select the root.
      int ampersat = 0;
      int atRoot = 1;

      while (tempToken != null)
      {
        Str_n.copyFromStr(pathBuf, tempToken, 1024, Sys.context);
        slashOffset += Str_n.length(pathBuf, Sys.context) + 1;

        // Prefix phase: tokens equal to KitConst.str4 are passed over, the first other token must
        // equal str15 (else code 1) and the next must equal str16 (code 4 when it equals str17,
        // code 5 otherwise).
        if (first != 0)
        {
          if ((Str_n.equals(pathBuf, KitConst.str4, Sys.context)) == 0)
          {
            if (lambda == 0)
            {
              if ((Str_n.equals(pathBuf,  KitConst.str15, Sys.context) ^ 1) != 0)
              {
                setErrorData(1, t_query, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, t_error);
                changed(KitConst.slotcptService_status);
                return (byte)(t_error & 0);
              }
              lambda++;
            }
            else if (lambda == 1)
            {
              if ((Str_n.equals(pathBuf, KitConst.str16, Sys.context)) == 0)
              {
                if ((Str_n.equals(pathBuf, KitConst.str17, Sys.context)) != 0)
                {
                  setErrorData(4, t_query, KitConst.str4, KitConst.str4, KitConst.str14, KitConst.str4, t_error);
                  changed(KitConst.slotcptService_status);
                  return (byte)(t_error & 0);
                }
                setErrorData(5, t_query, pathBuf, KitConst.str4, KitConst.str14, KitConst.str4, t_error);
                changed(KitConst.slotcptService_status);
                return (byte)(t_error & 0);
              }
              // Prefix accepted; atRoot is cleared here so the next token is not treated as a root
              // marker.
              isLamda = 0;
              first = 0;
              atRoot = 0;
            }
            else
            {
              first = 0;
            }
          }
        }
        else if (isLamda == 0)
        {
          // An initial KitConst.str4 token selects the root and clears curPath.
          if (atRoot != 0 && Str_n.equals(pathBuf, KitConst.str4, Sys.context) != 0)
          {
            parent = Sys.app;
            Str_n.clear(curPath, Sys.context);
            atRoot = 0;
          }
          else
          {
            // A token with a dot, a trailing '~' or equal to KitConst.str4 is terminal: it names a
            // component and optionally its slots, and ends the walk for this URL.
            if (isPoint(pathBuf) != 0)
            {
              StrRef t_strSaved = pathBuf;

              if (ampersat != 0)
              {
                ampersat = 0;
                parent = Sys.app;
                Str_n.clear(curPath, Sys.context);
                continue;
              }

              // Tokens equal to KitConst.str4 or str18 skip resolution entirely.
              if ((Str_n.equals(t_strSaved, KitConst.str4, Sys.context) ^ 1) != 0
                  && (Str_n.equals(t_strSaved, KitConst.str18, Sys.context) ^ 1) != 0)
              {
                int x = Str_n.indexOf(t_strSaved, (byte)('.'), 0, Sys.context);
                StrRef slot_s3;

                // Without a dot the whole token, minus a trailing '~', is the component name and
                // the slot list becomes KitConst.str14; token "c~" gives name "c".
                if (x == -1)
                {
                  int n = (Str_n.get(t_strSaved, Str_n.length(t_strSaved, Sys.context) - 1, Sys.context) == '~') ? -1 : 0;
                  slot_s3 = Str_n.substr(t_strSaved, 0, Str_n.length(t_strSaved, Sys.context) + n, Sys.context);
                  Str_n.copyFromStr(slot_s, KitConst.str14, slotMax, Sys.context);
                }
                else
                {
                  // With a dot, the name is the text before it; token "c.x" gives name "c" and,
                  // below, slot list "x".
                  slot_s3 = Str_n.substr(t_strSaved, 0, x, Sys.context);
                }

                // A KitConst.str4 name refers to the current parent itself; a null parent reports
                // code 2.
                if ((Str_n.equals(slot_s3, KitConst.str4, Sys.context)) != 0)
                {
                  if (parent == null)
                  {
                    setErrorData(2, Str_n.concat(Str_n.concat(curPath, KitConst.str19, Sys.context), slot_s3, Sys.context), KitConst.str4, KitConst.str4, slot_s, KitConst.str4, t_error);
                    t_error &= 0;
                  }
                  else
                  {
                    if (x != -1)
                    {
                      int n = (Str_n.get(t_strSaved, Str_n.length(t_strSaved, Sys.context) - 1, Sys.context) == '~') ? -1 : 0;
                      Str_n.copyFromStr(slot_s, Str_n.substr(t_strSaved, x + 1, Str_n.length(t_strSaved, Sys.context) - x - 1 + n, Sys.context), slotMax, Sys.context);
                    }
                    int dottedOffset = 0;

                    // Each entry of the slot list, split on 43 and stripped of a trailing '~', is
                    // checked by verifySingle; a failure clears t_error and the remaining entries
                    // are still checked.
                    StrRef tempSlot = getNextStr(slot_s, dottedOffset, 43);
                    while (tempSlot != null)
                    {
                      Str_n.copyFromStr(slotBuf, tempSlot, 1024, Sys.context);
                      dottedOffset += Str_n.length(slotBuf, Sys.context) + 1;
                      StrRef t_result = slotBuf;
                      int h = Str_n.length(t_result, Sys.context);
                      if (Str_n.get(t_result, h - 1, Sys.context) == '~')
                      {
                        t_result = Str_n.substr(slotBuf, 0, h - 1, Sys.context);
                      }
                      if ((verifySingle(parent, parent.name, t_result, t_error) ^ 1) != 0)
                      {
                        t_error &= 0;
                      }
                      tempSlot = getNextStr(slot_s, dottedOffset, 43);
                    }
                    Str_n.clear(curPath ,Sys.context);
                  }
                }
                else if ((Str_n.equals(slot_s3, KitConst.str14, Sys.context)) != 0)
                {
                  if (x != -1)
                  {
                    int n = (Str_n.get(t_strSaved, Str_n.length(t_strSaved, Sys.context) - 1, Sys.context) == '~') ? -1 : 0;
                    Str_n.copyFromStr(slot_s, Str_n.substr(t_strSaved, x + 1, Str_n.length(t_strSaved, Sys.context) - x - 1 + n, Sys.context), slotMax, Sys.context);
                  }
                  int dottedOffset = 0;

                  StrRef tempSlot = getNextStr(slot_s, dottedOffset, 43);
                  while (tempSlot != null)
                  {
                    Str_n.copyFromStr(slotBuf, tempSlot, 1024, Sys.context);
                    dottedOffset += Str_n.length(slotBuf, Sys.context) + 1;
                    StrRef t_result = slotBuf;
                    int h = Str_n.length(t_result, Sys.context);
                    if (Str_n.get(t_result, h - 1, Sys.context) == '~')
                    {
                      t_result = Str_n.substr(slotBuf, 0, h - 1, Sys.context);
                    }
                    if ((verifySingle(parent, KitConst.str14, t_result, t_error) ^ 1) != 0)
                    {
                      t_error &= 0;
                    }
                    tempSlot = getNextStr(slot_s, dottedOffset, 43);
                  }
                  Str_n.clear(curPath, Sys.context);
                }
                else
                {
                  // Any other name must be a direct child of the parent; a missing child reports
                  // code 2 with the path built from curPath.
                  Component child = parent.lookupByName(slot_s3);

                  if (child == null)
                  {
                    setErrorData(2, Str_n.concat(Str_n.concat(curPath, KitConst.str19, Sys.context), slot_s3, Sys.context), KitConst.str4, KitConst.str4, slot_s, KitConst.str4, t_error);
                    t_error &= 0;
                  }
                  else
                  {
                    if (x != -1)
                    {
                      int n = (Str_n.get(t_strSaved, Str_n.length(t_strSaved, Sys.context) - 1,Sys.context) == '~') ? -1 : 0;
                      Str_n.copyFromStr(slot_s, Str_n.substr(t_strSaved, x + 1, Str_n.length(t_strSaved, Sys.context) - x - 1 + n, Sys.context), slotMax, Sys.context);
                    }
                    int dottedOffset = 0;
                    StrRef tempSlot = getNextStr(slot_s, dottedOffset, 43);

                    while (tempSlot != null)
                    {
                      Str_n.copyFromStr(slotBuf, tempSlot, 1024, Sys.context);
                      dottedOffset += Str_n.length(slotBuf, Sys.context) + 1;
                      StrRef t_result2 = slotBuf;
                      int h = Str_n.length(t_result2, Sys.context);

                      if (Str_n.get(t_result2, h - 1, Sys.context) == '~')
                      {
                        t_result2 = Str_n.substr(slotBuf, 0, h - 1, Sys.context);
                      }
                      if ((verifySingle(child, child.name, t_result2, t_error) ^ 1) != 0)
                      {
                        t_error &= 0;
                      }
                      tempSlot = getNextStr(slot_s, dottedOffset, 43);
                    }
                    Str_n.clear(curPath ,Sys.context);
                  }
                }
              }
              // A terminal token ends the token loop for this URL.
              Str_n.clear(curPath, Sys.context);
              break;
            }

            // The last token without a dot names a component: any name other than KitConst.str14
            // and str20 must exist as a child, while those two go to verifySingle, which accepts
            // the str14/str14 pair at once.
            if (getNextStr(urlBuf, slashOffset, 47) == null)
            {
              if ((ampersat ^ 1) != 0)
              {
                if (Str_n.equals(pathBuf, KitConst.str14, Sys.context) == 0
                    && Str_n.equals(pathBuf, KitConst.str20, Sys.context) == 0)
                {
                  Component child = parent.lookupByName(pathBuf);
                  // Appends KitConst.str19 and the token to curPath so the error reports the full
                  // path.
                  Str_n.concat(Str_n.concat(curPath, KitConst.str19, Sys.context), pathBuf, Sys.context);

                  if (child == null)
                  {
                    setErrorData(2, curPath, KitConst.str4, KitConst.str4, KitConst.str14, KitConst.str4, t_error);
                    t_error &= 0;
                  }
                }
                else if ((verifySingle(parent, KitConst.str14, KitConst.str14, t_error) ^ 1) != 0)
                {
                  t_error &= 0;
                }
              }
              Str_n.clear(curPath, Sys.context);
              break;
            }

            if (ampersat != 0)
            {
              parent = Sys.app;
              Str_n.clear(curPath, Sys.context);
              continue;
            }

            if (atRoot != 0 && Str_n.equals(pathBuf, KitConst.str4, Sys.context) != 0)
            {
              parent = Sys.app;
              Str_n.clear(curPath, Sys.context);
              atRoot = 0;
            }
            else
            {
              // An intermediate token moves down one level; a missing child reports code 2, sets
              // ampersat and restarts from the root with an empty curPath.
              parent = parent.lookupByName(pathBuf);
              Str_n.concat(Str_n.concat(curPath, KitConst.str19, Sys.context), pathBuf, Sys.context);
              if (parent == null)
              {
                setErrorData(2, curPath, KitConst.str4, KitConst.str4, KitConst.str14, KitConst.str4, t_error);
                ampersat = 1;
                t_error &= 0;
                parent = Sys.app;
                Str_n.clear(curPath, Sys.context);
              }
            }
          }
        }
        tempToken = getNextStr(urlBuf, slashOffset, 47);
      }
      tempURL = getNextStr(t_query, totalOffset, 126);
    }
    return t_error;
  }

  /**
   * Checks that a slot name exists on one component, or on any child when the component name is
   * KitConst.str14. The parameter named out shadows the stream field, so here out is the
   * component, while setErrorData still writes to the stream.
   */
  public byte verifySingle(Component out, StrRef slot_Component_s, StrRef slot_Slot_s, byte error)
  {
    // KitConst.str14 as slot name too accepts at once.
    if ((Str_n.equals (slot_Component_s, KitConst.str14, Sys.context)) != 0)
    {
      if ((Str_n.equals (slot_Slot_s, KitConst.str14, Sys.context)) != 0)
      {
        return 1;
      }

      byte isFound = 0;
      // Children form a list of indices: children gives the first, nextSibling the next, and
      // Sys.app.lookup turns each into a component until it yields null.
      Component child = Sys.app.lookup(out.children & 0xffff);

      while (child != null)
      {
        // The search keeps going after a match; isFound only records that some child's type
        // declares the slot.
        if (((Str_n.equals (slot_Slot_s, KitConst.str14, Sys.context)) ^ 1) != 0
            && child.type.findSlot(slot_Slot_s) != null)
        {
          isFound = 1;
        }
        child = Sys.app.lookup(child.nextSibling & 0xffff);
      }

      // No child declares the slot, so code 3 is reported on curPath plus KitConst.str14.
      if ((isFound ^ 1) != 0)
      {
        setErrorData(3, Str_n.concat(Str_n.concat(curPath, KitConst.str19,Sys.context), KitConst.str14,Sys.context), KitConst.str4, KitConst.str4, slot_Slot_s, KitConst.str4, error);
        changed(KitConst.slotcptService_status);
        return 0;
      }
    }
    else
    {
      // A null component reports code 2; a KitConst.str14 slot name accepts any component;
      // otherwise the type must declare the slot, else code 3.
      if (out == null)
      {
        setErrorData(2, Str_n.concat(Str_n.concat(curPath, KitConst.str19, Sys.context), slot_Component_s, Sys.context), KitConst.str4, KitConst.str4, slot_Slot_s, KitConst.str4, error);
        return 0;
      }
      if ((Str_n.equals (slot_Slot_s, KitConst.str14, Sys.context) ^ 1) != 0
          && out.type.findSlot(slot_Slot_s) == null)
      {
        setErrorData(3, Str_n.concat(Str_n.concat(curPath, KitConst.str19,Sys.context), out.name,Sys.context), KitConst.str4, KitConst.str4, slot_Slot_s, KitConst.str4, error);
        return 0;
      }
    }
    return 1;
  }

  /**
   * Returns 1 when the token contains a dot, ends in '~' or equals KitConst.str4, the forms that
   * end a path walk; plain names return 0.
   */
  public byte isPoint(StrRef t_path)
  {
    int n = Str_n.indexOf(t_path, (byte)('.'), 0, Sys.context);
    int s = (Str_n.get(t_path, Str_n.length(t_path, Sys.context) - (1), Sys.context) == '~') ? 1 : 0;
    byte m = Str_n.equals(t_path, KitConst.str4, Sys.context);

    if (n == -1 && s == 0 && m == 0)
    {
      return 0;
    }
    else
    {
      return 1;
    }
  }

  /**
   *  makes json for error
   */
  public void setErrorData(int e, StrRef s1, StrRef s2, StrRef s3, StrRef s4, StrRef s5, byte isOne)
  {
    // isOne 0 means an error object was already written, so a comma separates this one from it.
    if ((isOne ^ 1) != 0)
    {
      out.write(',');
    }

    // Writes one object: code under KitConst.str21, s1 quoted under str22, and a message under
    // str24 chosen by code; s2 to s5 fill in only for the codes that use them.
    initObject();

    ((OutStream)out).print(KitConst.str21);
      ((OutStream)out).printInt(e);
      nextItem();
      ((OutStream)out).print(KitConst.str22);
      ((OutStream)out).print(KitConst.str23);
      ((OutStream)out).print(s1);
      ((OutStream)out).print(KitConst.str23);
      nextItem();
      ((OutStream)out).print(KitConst.str24);

      if (e == 1)
      {
        ((OutStream)out).print(KitConst.str25);
      }
      else if (e == 2)
      {
        ((OutStream)out).print(KitConst.str26);
      }
      else if (e == 3)
      {
        ((OutStream)out).print(KitConst.str27);
        ((OutStream)out).print(s4);
        ((OutStream)out).print(KitConst.str28);
      }
      else if (e == 4)
      {
        ((OutStream)out).print(KitConst.str29);
      }
      else if (e == 5)
      {
        ((OutStream)out).print(KitConst.str30);
        ((OutStream)out).print(s2);
        ((OutStream)out).print(KitConst.str28);
      }
      else if (e == 6)
      {
        ((OutStream)out).print(KitConst.str31);
        ((OutStream)out).print(s3);
        ((OutStream)out).print(KitConst.str32);
      }
      else if (e == 7)
      {
        ((OutStream)out).print(KitConst.str33);

        // Code 7 prints s4 and s5 joined by byte 47 only when s4 is not empty, then closes the
        // quote.
        if (Str_n.length(s4, Sys.context) > 0)
        {
          ((OutStream)out).print(s4);
          out.write(47);
          ((OutStream)out).print(s5);
        }
        ((OutStream)out).print(KitConst.str23);
      }
      else if (e == 8)
      {
        ((OutStream)out).print(KitConst.str34);
      }
      else if (e == 9)
      {
        ((OutStream)out).print(KitConst.str35);
      }
      else if (e == 10)
      {
        ((OutStream)out).print(KitConst.str36);
        ((OutStream)out).print(Buf_n.toStr(wValue, Sys.context));
        ((OutStream)out).print(KitConst.str37);
        ((OutStream)out).print(s5);
        ((OutStream)out).print(KitConst.str38);
        ((OutStream)out).nl();
      }
      else if (e == 99)
      {
        ((OutStream)out).print(KitConst.str39);
      }
      else if (e == 98)
      {
        ((OutStream)out).print(KitConst.str40);
      }
      else if (e == 97)
      {
         ((OutStream)out).print(KitConst.str41);
         // Code 97 prints the raw command byte inside its message.
         out.write(queue.getCommand());
         ((OutStream)out).print(KitConst.str42);
      }

    closeObject();
  }

  /**
   * Opens the reply object through initResp and echoes path, type and value; the object is left
   * open for the closeObject at the end of setResponseData.
   */
  public void setResponseWriteAction(StrRef t_path, StrRef t_type, StrRef t_value)
  {
    setDataHeader();
    out.write(queue.getCommand());
    initResp(queue.getCommand());
    ((OutStream)out).print(KitConst.str43);
    ((OutStream)out).print(t_path);
    ((OutStream)out).print(KitConst.str23);
    nextItem();
    ((OutStream)out).print(KitConst.str44);
    ((OutStream)out).print(t_type);
    ((OutStream)out).print(KitConst.str23);
    nextItem();
    ((OutStream)out).print(KitConst.str45);
    ((OutStream)out).print(t_value);
    ((OutStream)out).print(KitConst.str23);
  }

  /**
   * Invokes an action on writeParent with the value parsed according to the type name; writeParent
   * must already point at the slot's owner, as getSlotFromPath leaves it.
   */
  public void callAction(StrRef type, StrRef value, Slot slot)
  {
    // The KitConst.str46 to str48 names take the else branch at the end and invoke with an int.
    if (((Str_n.equals(type, KitConst.str46  ,Sys.context)) ^ 1) != 0  && ((Str_n.equals(type, KitConst.str47  ,Sys.context)) ^ 1) != 0 && ((Str_n.equals(type, KitConst.str48  ,Sys.context)) ^ 1) != 0)
    {
      if ((Str_n.equals(type, KitConst.str49  ,Sys.context)) != 0)
      {
        Component_n.invokeLong(writeParent, slot, Str_n.parseLong(value  ,Sys.context), Sys.context);
      }
      else if ((Str_n.equals(type, KitConst.str50  ,Sys.context)) != 0)
      {
        // KitConst.str8 or str9 as the value invokes with NaN instead of parsing.
        if ((Str_n.equals(value, KitConst.str8  ,Sys.context)) != 0 || (Str_n.equals(value, KitConst.str9,Sys.context) ) != 0)
          Component_n.invokeFloat(writeParent, slot, Float.NaN, Sys.context);
        else
          Component_n.invokeFloat(writeParent, slot, Str_n.parseFloat(value  ,Sys.context), Sys.context);
      }
      else if ((Str_n.equals(type, KitConst.str51  ,Sys.context)) != 0)
      {
        if ((Str_n.equals(value, KitConst.str8  ,Sys.context)) != 0 || (Str_n.equals(value, KitConst.str9  ,Sys.context)) != 0)
          Component_n.invokeDouble(writeParent, slot, Double.NaN, Sys.context);
        else
          Component_n.invokeDouble(writeParent, slot, Str_n.parseDouble(value ,Sys.context), Sys.context);
      }
      else if ((Str_n.equals(type, KitConst.str52  ,Sys.context)) != 0)
      {
        // Bool values compare lower-cased: str9 or str8 pass 2, str10 passes 1, anything else 0.
        StrRef t_tempPath = Str_n.toLowerStr(value  ,Sys.context);

        if ((Str_n.equals (t_tempPath, KitConst.str9  ,Sys.context))!= 0
            || (Str_n.equals (t_tempPath, KitConst.str8  ,Sys.context)) != 0)
          Component_n.invokeBool(writeParent, slot, (byte)2, Sys.context);
        else if ((Str_n.equals (t_tempPath, KitConst.str10  ,Sys.context)) != 0)
          Component_n.invokeBool(writeParent, slot, (byte)1, Sys.context);
        else
          Component_n.invokeBool(writeParent, slot, (byte)0, Sys.context);
      }
      else if ((Str_n.equals(type, KitConst.str53  ,Sys.context)) == 0
          && (Str_n.equals(type, KitConst.str54  ,Sys.context)) == 0)
      {
        Component_n.invokeVoid(writeParent, slot, Sys.context);
      }
      else
      {
        // A Buf slot not flagged as string receives decoded bytes; a string-flagged one receives
        // wValue as text.
        if ((slot.isAsStr() ^ 1) != 0)
        {
          // skip the two character prefix before the hex digits
          StrRef str_hex = Str_n.substr(value, 2, Str_n.length(value  ,Sys.context)-2, Sys.context);
          // temp_Buf is the same object as wValue, so clear resets the size and the decoded bytes
          // overwrite it from index 0.
          Buf temp_Buf = wValue;
          wValue.clear();

          int len = Str_n.length(str_hex  ,Sys.context);
          int numzeros = (len + 1) / 2;
          boolean even = len % 2 == 0;
          int str_index = 0, data_index = 0;
          // An odd digit count puts the first digit alone in byte 0; digits "1a2" give bytes 0x01
          // and 0xA2, size 2.
          if ( !even )
          {
           str_index++;
           data_index++;
           temp_Buf.bytes[data_index-1] =   ((byte) Sys.fromHexDigit(Str_n.get(str_hex, 0, Sys.context)));
          }
          // Each later pair forms one byte, high nibble first.
          while (str_index < len)
          {
            temp_Buf.bytes[data_index] =  ((byte) Sys.fromHexDigit(Str_n.get(str_hex, str_index++, Sys.context)));
            temp_Buf.bytes[data_index] =  ((byte) ((temp_Buf.bytes[data_index] & 0xff) << 4 | Sys.fromHexDigit(Str_n.get(str_hex, str_index++, Sys.context))));
            ++data_index;
          }
          temp_Buf.size = (short)data_index;
        }

        // The action receives wValue, holding either the decoded bytes or the text.
        Component_n.invokeBuf(writeParent, slot,wValue, Sys.context);
      }
    }
    else
    {
       Component_n.invokeInt(writeParent, slot, Str_n.parseInteger(value  ,Sys.context), Sys.context);
    }
  }

  /**
   * Sets a property on writeParent, parsing the value by type name with the same rules as
   * callAction; writeParent must already be the slot's owner.
   */
  public void writeProp(StrRef type, StrRef value, Slot slot)
  {
    if (((Str_n.equals(type, KitConst.str46  ,Sys.context)) ^ 1) != 0  && ((Str_n.equals(type, KitConst.str47  ,Sys.context)) ^ 1) != 0 && ((Str_n.equals(type, KitConst.str48  ,Sys.context)) ^ 1) != 0)
    {
      if ((Str_n.equals(type, KitConst.str49  ,Sys.context)) != 0)
      {
        writeParent.setLong(slot, Str_n.parseLong(value  ,Sys.context));
      }
      else if ((Str_n.equals(type, KitConst.str50  ,Sys.context)) != 0)
      {
        if ((Str_n.equals(value, KitConst.str8  ,Sys.context)) != 0 || (Str_n.equals(value, KitConst.str9,Sys.context) ) != 0)
          writeParent.setFloat(slot, Float.NaN);
        else
          writeParent.setFloat(slot, Str_n.parseFloat(value  ,Sys.context));
      }
      else if ((Str_n.equals(type, KitConst.str51  ,Sys.context)) != 0)
      {
        if ((Str_n.equals(value, KitConst.str8  ,Sys.context)) != 0 || (Str_n.equals(value, KitConst.str9  ,Sys.context)) != 0)
          writeParent.setDouble(slot, Double.NaN);
        else
          writeParent.setDouble(slot, Str_n.parseDouble(value  ,Sys.context));
      }
      else if ((Str_n.equals(type, KitConst.str52  ,Sys.context)) != 0)
      {
        StrRef t_tempPath = Str_n.toLowerStr(value  ,Sys.context);

        if ((Str_n.equals (t_tempPath, KitConst.str9  ,Sys.context))!= 0
            || (Str_n.equals (t_tempPath, KitConst.str8  ,Sys.context)) != 0)
          writeParent.setBool(slot, (byte)2);
        else if ((Str_n.equals (t_tempPath, KitConst.str10  ,Sys.context)) != 0)
          writeParent.setBool(slot, (byte)1);
        else
          writeParent.setBool(slot, (byte)0);
      }
      else if ((Str_n.equals(type, KitConst.str53  ,Sys.context)) != 0
            || (Str_n.equals(type, KitConst.str54  ,Sys.context)) != 0)
      {
        // String-flagged Buf slots get the text copied in; others get hex decoding through
        // writeHexStr.
        if ((slot.isAsStr()) != 0)
        {
          (Component_n.getBuf(writeParent, slot, Sys.context)).copyFromStr(value);
        }
        else
        {
          writeHexStr(writeParent, slot);
        }

        // The buffer is changed in place rather than through a setter, so the change is announced
        // here.
        writeParent.changed(slot);
      }
    }
    else
    {
      // The KitConst.str46 to str48 names all set an int.
      writeParent.setInt(slot, Str_n.parseInteger(value  ,Sys.context));
    }
  }

  /**
   * Builds the description for a failed write entry; codes other than 3, 7, 8, 9 and 10 give
   * whatever a cleared tempError reads as.
   */
  public StrRef getWriteErrorStr(int err, StrRef path, StrRef type)
  {
    tempError.clear();

    if (err == 3)
    {
      tempError.copyFromStr(KitConst.str55);
      tempError.concat(path);
      tempError.concat(KitConst.str56);
    }
    else if (err == 7)
    {
      tempError.copyFromStr(KitConst.str57);

      // The path and type part is added only when path is non-empty.
      if (Str_n.length(path  ,Sys.context) > 0)
      {
        tempError.concat(path);
        tempError.concat(KitConst.str19);
        tempError.concat(type);
      }
    }
    else if (err == 8)
    {
      tempError.copyFromStr(KitConst.str58);
    }
    else if (err == 9)
    {
      tempError.copyFromStr(KitConst.str59);
    }
    else if (err == 10)
    {
      tempError.copyFromStr(KitConst.str60);
      tempError.concat(Buf_n.toStr(wValue  ,Sys.context));
      tempError.concat(KitConst.str37);
      tempError.concat(type);
      tempError.concat(KitConst.str61);
    }

    StrRef t_testErr = Buf_n.toStr(tempError  ,Sys.context);

    return t_testErr;
  }

  /**
   * Applies every entry of a multi-entry request: cc 65 invokes actions, cc 87 sets properties.
   * Each entry is validated like a single write and its result pushed to writeResp for
   * setResponseMultipleWrite.
   */
  public void processMultipleWrite(int cc)
  {
    // Rewound because setResponseData already read past the header.
    queue.getPStream().rewind();

    // Skips the seven bytes of header and command; the next byte is the entry count.
    queue.getPStream().read();
    queue.getPStream().read();
    queue.getPStream().read();
    queue.getPStream().read();
    queue.getPStream().read();
    queue.getPStream().read();
    queue.getPStream().read();
    int arrayIndex = queue.getPStream().read();

    // A negative count, such as an end-of-stream result from read, becomes 0 so the loop is
    // skipped.
    if ((arrayIndex >= 0? 1 : 0 ) == 0)
    {
      arrayIndex = 0;
    }

    for (int i = 0; (i < arrayIndex? 1 : 0) != 0; i++)
    {
      // Each entry starts with two bytes that are skipped.
      queue.getPStream().read();
      queue.getPStream().read();
      // The three lines are taken as path, type and value in that fixed order, each as the text
      // after the first colon, not by key.
      StrRef t_obj = queue.getPStream().readStrInPlace(strQuery);
      int pNum = 0;
      Str_n.clear(strQuery  ,Sys.context);
      Str_n.copyFromStr(strQuery, t_obj, 128, Sys.context);
      StrRef t_tempPath = Str_n.trim(strQuery  ,Sys.context);

      int index = Str_n.indexOf(t_tempPath, (byte)(':'), pNum, Sys.context);
      Str_n.clear(wPath  ,Sys.context);
      Str_n.copyFromStr(wPath, Str_n.substr(t_tempPath,index + 1,Str_n.length(t_tempPath  ,Sys.context) - (index + 1), Sys.context), 128, Sys.context);

      t_obj = queue.getPStream().readStrInPlace(strQuery);

      Str_n.clear(strQuery,Sys.context);
      Str_n.copyFromStr(strQuery, t_obj, 128, Sys.context);
      t_tempPath = Str_n.trim(strQuery  ,Sys.context);

      index = Str_n.indexOf(t_tempPath, (byte)(':'), pNum, Sys.context);
      Str_n.clear(wType, Sys.context);
      Str_n.copyFromStr(wType, Str_n.substr(t_tempPath,index + 1, Str_n.length(t_tempPath, Sys.context) - (index + 1), Sys.context), 16, Sys.context);

      t_obj = queue.getPStream().readStrInPlace(strQuery);

      Str_n.clear(strQuery,Sys.context);
      Str_n.copyFromStr(strQuery, t_obj, 128, Sys.context);
      t_tempPath = Str_n.trim(strQuery,Sys.context);

      index = Str_n.indexOf(t_tempPath, (byte)(':'), pNum, Sys.context);
      wValue.clear();
      wValue.copyFromStr(Str_n.substr(t_tempPath, index + 1,Str_n.length(t_tempPath, Sys.context) - (index + 1), Sys.context));

      int err = 0;

      Str_n.copyFromStr(wPath, Str_n.trim(wPath  ,Sys.context), 128,Sys.context);
      Str_n.copyFromStr(wType, Str_n.trim(wType  ,Sys.context), 16,Sys.context);
      wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context)  ,Sys.context));

      // Also leaves writeParent at the slot's owner, which callAction and writeProp use below.
      Slot slot = getSlotFromPath(wPath, Sys.app);

      if (slot == null)
      {
        err = 3; // slot not found
      }
      else if (cc == 65 && (slot.isAction()^ 1) != 0)
      {
        err = 9; // not an action
      }
      else if (cc == 87 && (slot.isProp()^1 ) != 0)
      {
        err = 8; // not a property.
      }
      else if ((isType(slot, wType) ^ 1) != 0)
      {
        err = 7; // InvalidValueType.
      }
      else if (!(slot.type == teltaria.vm.sys.KitConst.typelong)
          && !(slot.type == teltaria.vm.sys.KitConst.typeint)
          && !(slot.type == teltaria.vm.sys.KitConst.typebyte)
          && !(slot.type == teltaria.vm.sys.KitConst.typeshort))
      {
        if (!(slot.type == teltaria.vm.sys.KitConst.typedouble) && !(slot.type == teltaria.vm.sys.KitConst.typefloat))
        {
          if (slot.type == teltaria.vm.sys.KitConst.typebool)
          {
            if (((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str10, Sys.context)) ^ 1) != 0
                && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str11, Sys.context)) ^ 1) != 0
                && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str9, Sys.context)) ^ 1) != 0
                && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str8, Sys.context)) ^ 1) != 0
              )
            {
              err = 10;
            }
          }
          else
          {
            if (slot.type == teltaria.vm.sys.KitConst.typeBuf && (slot.isAsStr()^1)!= 0 && (Str_n.startsWith(Buf_n.toStr(wValue,Sys.context), KitConst.str12,Sys.context) ^ 1)!= 0)
            {
              err = 10;
            }
          }
        }
        else
        {              // its a float or double
          if (((Str_n.isFloat(Buf_n.toStr(wValue,Sys.context),Sys.context))^ 1)!= 0 && (Str_n.equals(Buf_n.toStr(wValue,Sys.context), KitConst.str8,Sys.context) ^ 1)!= 0 && (Str_n.equals(Buf_n.toStr(wValue,Sys.context), KitConst.str9,Sys.context) ^ 1)!= 0)
          {
            err = 10;
          }
        }
      }
      else
      {              // just some kind of integer
        if (((Str_n.isInt(Buf_n.toStr(wValue,Sys.context), Sys.context))^ 1)!= 0)
        {
          err = 10;
        }
      }

      // Only error-free entries are applied; every entry is recorded, with KitConst.str4 as
      // description on success.
      if (err == 0)
      {
        if (cc == 65)
        {
          callAction(wType, Buf_n.toStr(wValue,Sys.context), slot);
        }
        if (cc == 87)
        {
          writeProp(wType, Buf_n.toStr(wValue,Sys.context), slot);
        }
        writeResp.push(err, wPath, wType, Buf_n.toStr(wValue,Sys.context), KitConst.str4);
      }
      else if (slot == null)
      {
        // Without a slot the message names the requested path; otherwise it names the slot's type.
        writeResp.push(err, wPath, wType, Buf_n.toStr(wValue,Sys.context), getWriteErrorStr(err, wPath, wType));
      }
      else
      {
        writeResp.push(err, wPath, wType, Buf_n.toStr(wValue,Sys.context), getWriteErrorStr(err, slot.type.name, wType));
      }
    }
  }

  /**
   * Writes header, command and an object whose KitConst.str2 is -1 when any entry failed and 0
   * otherwise, then under str62 an array with one object per entry, draining writeResp. The object
   * stays open for setResponseData to close.
   */
  public void setResponseMultipleWrite()
  {
    setDataHeader();
    out.write(queue.getCommand());
    initObject();
    ((OutStream)out).print(KitConst.str2);

    ((OutStream)out).printInt(writeResp.isError() != 0? -1 : 0);
    nextItem();
    ((OutStream)out).print(KitConst.str62);
    initArray();

    int isFirst = 1;

    while ((writeResp.isEmpty() ^ 1) != 0)
    {
      if (isFirst != 0)
      {
        isFirst=0;
      }
      else
      {
        nextItem();
      }
      initObject();

      // Failed entries carry their code first and a description in place of the value.
      if (writeResp.getErrorCode() != 0)
      {
        ((OutStream)out).print(KitConst.str21);
        ((OutStream)out).printInt(writeResp.getErrorCode());
        nextItem();
      }
      ((OutStream)out).print(KitConst.str63);
      ((OutStream)out).print(writeResp.getPath());
      ((OutStream)out).print(KitConst.str23);
      nextItem();
      ((OutStream)out).print(KitConst.str64);
      ((OutStream)out).print(writeResp.getType());
      ((OutStream)out).print(KitConst.str23);
      nextItem();

      if (writeResp.getErrorCode() != 0)
      {
        ((OutStream)out).print(KitConst.str65);
        ((OutStream)out).print(writeResp.getDescription());
        ((OutStream)out).print(KitConst.str23);
      }
      else
      {
        ((OutStream)out).print(KitConst.str66);
        ((OutStream)out).print(writeResp.getValue());
        ((OutStream)out).print(KitConst.str23);
      }

      closeObject();

      writeResp.pop();
    }
    closeArray();
  }

  /**
   * Builds the real reply for a verified request, dispatching on the command byte after the 6-byte
   * header. Reads stream components as JSON and may send several datagrams; writes and actions
   * apply the change and leave a single echo reply in outPacket. Always finishes with closeObject
   * and a zero byte.
   */
  public void setResponseData()
  {
    BufInStream bufferObj = queue.getPStream();
    bufferObj.rewind();
    ((InStream)(bufferObj)).skip(6);
    int command = bufferObj.read();
    // The big-endian two-byte field after the command, read here so the query string comes next.
    int thirdCommandOffset = (bufferObj.read() & 0xff) << 8 | bufferObj.read();

    // Read query: same URL and token structure that verifyQuery checked, now writing component
    // objects.
    if (command == 114)
    {
      StrRef t_query2 = bufferObj.readStrInPlace(strQuery);
      setDataHeader();
      out.write(command);
      initResp(command);

      // curPath starts as KitConst.str19 and gains each name plus str19 while descending.
      Str_n.clear(this.curPath  ,Sys.context);
      Str_n.concat(this.curPath, KitConst.str19  ,Sys.context);

      int count = 1;
      int isFirstItem = 1;

      initArray();
      int totallen = 0;

      StrRef tempURL = getNextStr(t_query2, totallen, 126);
      int first = 1;

      while (tempURL != null)
      {
        Str_n.copyFromStr(urlBuf, tempURL, 1024, Sys.context);
        totallen = totallen + Str_n.length(urlBuf, Sys.context) + 1;
        int pointOffset = 0;

        StrRef tempToken = getNextStr(urlBuf, pointOffset, 47);
        int atRoot = 1;
        Component parent = Sys.app;

        while (tempToken != null)
        {
          Str_n.copyFromStr(pathBuf, tempToken, 1024,Sys.context);
          pointOffset = pointOffset + Str_n.length(pathBuf, Sys.context) + 1;

          // Tokens are skipped until one equals KitConst.str16; count is 0 while skipping, and
          // first and count outlive the URL loop, so only the first URL carries the prefix.
          if (first != 0)
          {
            if (Str_n.equals(pathBuf, KitConst.str16, Sys.context) != 0)
            {
              count = 1;
              first = 0;
              atRoot = 0;
            }
            else
            {
              count = 0;
            }
          }
          else if (count != 0)
          {
            // Each token starts with the default slot list.
            Str_n.copyFromStr(slot_s, KitConst.str14, slotMax, Sys.context);

            // An initial KitConst.str4 token resets to the root with curPath back to str19.
            if (atRoot != 0 && Str_n.equals(pathBuf, KitConst.str4, Sys.context) != 0)
            {
              parent = Sys.app;
              Str_n.clear(this.curPath, Sys.context);
              Str_n.concat(this.curPath, KitConst.str19, Sys.context);
              atRoot = 0;
            }
            else
            {
              if (isPoint(pathBuf) != 0)
              {
                // A comma goes between top-level items, not before the first.
                if (isFirstItem != 0)
                {
                  isFirstItem = 0;
                }
                else
                {
                  nextItem();
                }
                StrRef str_read = pathBuf;

                // Tokens equal to KitConst.str4 or str18 write the whole current parent below.
                if (Str_n.equals(str_read, KitConst.str4, Sys.context) == 0
                    && Str_n.equals(str_read, KitConst.str18, Sys.context) == 0)
                {
                  int temp_int = Str_n.indexOf(str_read, (byte)('.'), 0, Sys.context);
                  StrRef t_result15;

                  // Name and slot list are split as in verifyQuery: before the first dot, or the
                  // whole token minus a trailing '~' with the slot list set to KitConst.str14.
                  if (temp_int == -1)
                  {
                    int n = (Str_n.get(str_read, Str_n.length(str_read, Sys.context) - 1, Sys.context) == '~') ? -1 : 0;
                    t_result15 = Str_n.substr(str_read, 0, Str_n.length(str_read, Sys.context) + n, Sys.context);
                    Str_n.copyFromStr(slot_s, KitConst.str14, slotMax, Sys.context);
                  }
                  else
                  {
                    t_result15 = Str_n.substr(str_read, 0, temp_int, Sys.context);
                  }

                  if ((Str_n.equals(t_result15, KitConst.str4, Sys.context)) != 0)
                  {
                    if (temp_int != -1)
                    {
                      int n = (Str_n.get(str_read, Str_n.length(str_read, Sys.context) - 1, Sys.context) == '~') ? -1 : 0;
                      Str_n.copyFromStr(slot_s, Str_n.substr(str_read, temp_int + 1, Str_n.length(str_read, Sys.context) - temp_int - 1 + n, Sys.context), slotMax, Sys.context);
                    }

                    // A null parent writes nothing for this item.
                    if (parent != null)
                    {
                      // With slot list KitConst.str14 the whole parent is written; otherwise an
                      // object with only the listed slots.
                      if ((Str_n.equals(slot_s, KitConst.str14, Sys.context)) != 0)
                      {
                        writeComp(parent, (byte)1, (byte)0);
                      }
                      else
                      {
                        initObject();
                        ((OutStream)out).print(KitConst.str43);
                        ((OutStream)out).print(this.curPath);

                        if (Str_n.equals(this.curPath, KitConst.str4, Sys.context) != 0)
                        {
                          ((OutStream)out).print(KitConst.str23);
                        }
                        else
                        {
                          // Instead of appending a quote, the last byte written, the final
                          // character of curPath after the last appended name, is overwritten with
                          // one.
                          outPacket.bytes[(outPacket.size & 0xffff)-1] = '\"';
                        }

                        nextItem();
                        ((OutStream)out).print(KitConst.str67);
                        ((OutStream)out).print(KitConst.str23);
                        ((OutStream)out).print(parent.type.kit.name);
                        ((OutStream)out).print(KitConst.str68);
                        ((OutStream)out).print(parent.type.name);
                        ((OutStream)out).print(KitConst.str23);
                        nextItem();
                        ((OutStream)out).print(KitConst.str69);
                        ((OutStream)out).print(KitConst.str23);
                        ((OutStream)out).printInt(getChildNum(parent));
                        ((OutStream)out).print(KitConst.str23);
                        nextItem();
                        ((OutStream)out).print(KitConst.str70);
                        initArray();

                        int isFirst = 1;
                        int tempSlotRead = 0;
                        // Slot entries are split on '+'; a trailing '~' is dropped and unknown
                        // names are skipped.
                        StrRef tempS = getNextStr(slot_s, tempSlotRead, '+');

                        while (tempS != null)
                        {
                          Str_n.copyFromStr(slotBuf, tempS, 1024, Sys.context);
                          tempSlotRead += Str_n.length(slotBuf,Sys.context) + 1;
                          StrRef t_result11 = slotBuf;
                          int h = Str_n.length(t_result11, Sys.context);

                          if (Str_n.get(t_result11, h - 1, Sys.context) == '~')
                          {
                            t_result11 = Str_n.substr(slotBuf, 0, h - 1, Sys.context);
                          }

                          Slot tempSlot = parent.type.findSlot(t_result11);

                          if (tempSlot != null)
                          {
                            if (isFirst != 0)
                            {
                              isFirst = 0;
                            }
                            else
                            {
                              nextItem();
                            }
                            writeSlot(parent, tempSlot);
                          }

                          // Once outPacket reaches SEND_OVERFLOW_LIMIT, its bytes go into crcSum
                          // and packetLen, it is sent as one fragment and cleared, and writing
                          // continues into the empty buffer.
                          if ((outPacket.size & 0xffff) >= SEND_OVERFLOW_LIMIT)
                          {
                            for (int k = 0; k < (outPacket.size & 0xffff); k++)
                            {
                              crcSum += (outPacket.bytes[k] & 0xff);
                              crcSum &= 0xffff;
                            }

                            packetLen += (outPacket.size & 0xffff);
                            send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));

                            cptUtil.clearbuff(outPacket);
                            outPacket.clear();
                          }

                          tempS = getNextStr(slot_s, tempSlotRead, '+');
                        }

                        closeArray();
                        closeObject();
                      }
                    }
                  }
                  else if ((Str_n.equals(t_result15, KitConst.str14, Sys.context)) != 0)
                  {
                    // KitConst.str14 as name writes every child; writeAllComp runs once per listed
                    // slot entry.
                    if (temp_int != -1)
                    {
                      int n = (Str_n.get(str_read, Str_n.length(str_read, Sys.context) - 1, Sys.context) == '~') ? -1 : 0;
                      Str_n.copyFromStr(slot_s, Str_n.substr(str_read, temp_int + 1, Str_n.length(str_read, Sys.context) - temp_int - 1 + n, Sys.context), slotMax, Sys.context);
                    }

                    int tempSlotRead = 0;
                    StrRef tempS = getNextStr(slot_s, tempSlotRead, '+');

                    while (tempS != null)
                    {
                      Str_n.copyFromStr(slotBuf, tempS, 1024, Sys.context);
                      tempSlotRead += Str_n.length(slotBuf,Sys.context) + 1;
                      StrRef t_result13 = slotBuf;
                      int h = Str_n.length(t_result13, Sys.context);

                      if (Str_n.get(t_result13, h - 1, Sys.context) == '~')
                      {
                        t_result13 = Str_n.substr(slotBuf, 0, h - 1, Sys.context);
                      }

                      writeAllComp(parent, t_result13);

                      if ((outPacket.size & 0xffff) >= SEND_OVERFLOW_LIMIT)
                      {
                        for (int k = 0; k < (outPacket.size & 0xffff); k++)
                        {
                          crcSum += (outPacket.bytes[k] & 0xff);
                          crcSum &= 0xffff;
                        }
                        packetLen += (outPacket.size & 0xffff);
                        send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));

                        cptUtil.clearbuff(outPacket);
                        outPacket.clear();
                      }
                      tempS = getNextStr(slot_s, tempSlotRead, '+');
                    }
                  }
                  else
                  {
                    // A named child is looked up once; when it is missing nothing is written for
                    // it.
                    Component temp_s4 = parent.lookupByName(t_result15);

                    if (temp_int != -1)
                    {
                      int n = (Str_n.get(str_read, Str_n.length(str_read, Sys.context) - 1, Sys.context) == '~') ? -1 : 0;
                      Str_n.copyFromStr(slot_s, Str_n.substr(str_read, temp_int + 1, Str_n.length(str_read, Sys.context) - temp_int - 1 + n, Sys.context), slotMax, Sys.context);
                    }

                    if (temp_s4 != null)
                    {
                      if ((Str_n.equals(slot_s, KitConst.str14, Sys.context)) != 0)
                      {
                        writeComp(temp_s4, (byte)0, (byte)0);
                      }
                      else
                      {
                        initObject();
                        ((OutStream)out).print(KitConst.str43);
                        ((OutStream)out).print(this.curPath);
                        ((OutStream)out).print(temp_s4.name);
                        ((OutStream)out).print(KitConst.str23);
                        nextItem();
                        ((OutStream)out).print(KitConst.str67);
                        ((OutStream)out).print(KitConst.str23);
                        ((OutStream)out).print(temp_s4.type.kit.name);
                        ((OutStream)out).print(KitConst.str68);
                        ((OutStream)out).print(temp_s4.type.name);
                        ((OutStream)out).print(KitConst.str23);
                        nextItem();
                        ((OutStream)out).print(KitConst.str69);
                        ((OutStream)out).print(KitConst.str23);
                        ((OutStream)out).printInt(getChildNum(temp_s4));
                        ((OutStream)out).print(KitConst.str23);
                        nextItem();
                        ((OutStream)out).print(KitConst.str70);
                        initArray();

                        int isFirst = 1;
                        int tempSlotRead = 0;
                        StrRef tempS = getNextStr(slot_s, tempSlotRead, '+');

                        while (tempS != null)
                        {
                          Str_n.copyFromStr(slotBuf, tempS, 1024, Sys.context);
                          tempSlotRead += Str_n.length(slotBuf,Sys.context) + 1;

                          if (isFirst != 0)
                          {
                            isFirst = 0;
                          }
                          else
                          {
                            nextItem();
                          }

                          StrRef t_result14 = slotBuf;
                          int h = Str_n.length(t_result14, Sys.context);

                          if (Str_n.get(t_result14, h - 1, Sys.context) == '~')
                          {
                            t_result14 = Str_n.substr(slotBuf, 0, h - 1, Sys.context);
                          }

                          Slot sT = temp_s4.type.findSlot(t_result14);

                          if (sT != null)
                          {
                            writeSlot(temp_s4, sT);
                          }

                          if ((outPacket.size & 0xffff) >= SEND_OVERFLOW_LIMIT)
                          {
                            for (int k = 0; k < (outPacket.size & 0xffff); k++)
                            {
                              crcSum += (outPacket.bytes[k] & 0xff);
                              crcSum &= 0xffff;
                            }

                            packetLen += (outPacket.size & 0xffff);
                            send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));

                            cptUtil.clearbuff(outPacket);
                            outPacket.clear();
                          }
                          tempS = getNextStr(slot_s, tempSlotRead, '+');
                        }
                        closeArray();
                        closeObject();
                      }
                    }
                  }
                }
                else
                {
                  writeComp(parent, (byte)1, (byte)0);
                }

                // A terminal token closes the item: the buffer is flushed as a fragment, curPath
                // resets to KitConst.str19 and the token loop for this URL ends.
                for (int k = 0; k < (outPacket.size & 0xffff); k++)
                {
                  crcSum += (outPacket.bytes[k] & 0xff);
                  crcSum &= 0xffff;
                }
                packetLen += (outPacket.size & 0xffff);
                send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));

                cptUtil.clearbuff(outPacket);
                outPacket.clear();

                Str_n.clear(this.curPath, Sys.context);
                Str_n.concat(this.curPath, KitConst.str19, Sys.context);
                break;
              }

              // Last token without a dot: KitConst.str20 writes children with descendants, str14
              // writes all children, any other name writes that child.
              if (getNextStr(urlBuf, pointOffset, 47) == null)
              {
                if (isFirstItem != 0)
                {
                  isFirstItem = 0;
                }
                else
                {
                  nextItem();
                }

                if ((Str_n.equals(pathBuf, KitConst.str20, Sys.context)) != 0)
                {
                  writeAllDescComp(parent, KitConst.str14);
                }
                else if ((Str_n.equals(pathBuf, KitConst.str14, Sys.context)) != 0)
                {
                  writeAllComp(parent, KitConst.str14);
                }
                else
                {
                  writeComp(parent.lookupByName(pathBuf), (byte)0, (byte)0);
                }

                for (int k = 0; k < (outPacket.size & 0xffff); k++)
                {
                  crcSum += (outPacket.bytes[k] & 0xff);
                  crcSum &= 0xffff;
                }

                packetLen += (outPacket.size & 0xffff);
                send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));

                cptUtil.clearbuff(outPacket);
                outPacket.clear();

                Str_n.clear(this.curPath, Sys.context);
                Str_n.concat(this.curPath, KitConst.str19, Sys.context);
                break;
              }

              // Intermediate tokens descend one level, appending the name and KitConst.str19 to
              // curPath.
              if (atRoot != 0 && Str_n.equals(pathBuf, KitConst.str4, Sys.context) != 0)
              {
                parent = Sys.app;
                Str_n.clear(this.curPath, Sys.context);
                atRoot = 0;
              }
              else
              {
                parent = parent.lookupByName(pathBuf);
                Str_n.concat(this.curPath, pathBuf, Sys.context);
                Str_n.concat(this.curPath, KitConst.str19, Sys.context);
              }
            }
          }
          tempToken = getNextStr(urlBuf, pointOffset, 47);
        }
        tempURL = getNextStr(t_query2, totallen, 126);
      }

      closeArray();
      // Under version 3, 2 is added on top of the flushed fragment sizes.
      if (queue.getVersion() == 3)
      {
        packetLen += 2;
      }
      else
        packetLen += 0;
    }
    else if (command == 119)
    {
      Str_n.clear(this.curPath, Sys.context);

      StrRef tempJson = bufferObj.readStrInPlace(strQuery);

      while(tempJson != null)
      {
        Str_n.clear(strQuery  ,Sys.context);
        Str_n.copyFromStr(strQuery, tempJson, 128  ,Sys.context);
        StrRef t_tempJson = Str_n.trim(strQuery  ,Sys.context);

        if (Str_n.startsWith(t_tempJson, KitConst.str5, Sys.context) != 0)
        {
          int index = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
          Str_n.clear(wPath  ,Sys.context);
          Str_n.copyFromStr(wPath, Str_n.substr(t_tempJson, index + 1, Str_n.length(t_tempJson  ,Sys.context) - (index + 1), Sys.context), 128  ,Sys.context);
        }
        else if (Str_n.startsWith(t_tempJson, KitConst.str6, Sys.context) != 0)
        {
          int index = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
          Str_n.clear(wType  ,Sys.context);
          Str_n.copyFromStr(wType, Str_n.substr(t_tempJson, index + 1, Str_n.length(t_tempJson  ,Sys.context) - (index + 1), Sys.context), 16  ,Sys.context);
        }
        else if ((Str_n.startsWith(t_tempJson, KitConst.str7, Sys.context)) != 0)
        {
          int wI = Str_n.indexOf(t_tempJson,(byte)(':') ,0, Sys.context);
          wValue.clear();
          wValue.copyFromStr(Str_n.substr(t_tempJson, wI + 1, Str_n.length(t_tempJson  ,Sys.context) - (wI + 1), Sys.context));
        }
        tempJson = bufferObj.readStrInPlace(strQuery);
      }

      Str_n.copyFromStr(wPath, Str_n.trim(wPath  ,Sys.context), 128  ,Sys.context);
      Str_n.copyFromStr(wType, Str_n.trim(wType  ,Sys.context), 16  ,Sys.context);
      wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context)  ,Sys.context));

      // The walk starts at the app; getSlotFromPath replaces writeParent with the slot's owner.
      writeParent = Sys.app;

      Slot wSlot = getSlotFromPath(wPath, writeParent);

      // A type name that does not match the slot changes nothing, but the echo reply is still
      // written.
      if ((isType(wSlot, wType) ^ 1) != 0)
      {
      }
      else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
      {
        // Int, byte and short names all go through setInt.
        writeParent.setInt(wSlot, Str_n.parseInteger(Buf_n.toStr(wValue, Sys.context), Sys.context));
      }
      else if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context)) != 0)
      {
        writeParent.setLong(wSlot, Str_n.parseLong(Buf_n.toStr(wValue, Sys.context), Sys.context));
      }
      else if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context)) != 0)
      {
        if ((Str_n.equals(Buf_n.toStr(wValue, Sys.context), KitConst.str8, Sys.context)) != 0 || (Str_n.equals(Buf_n.toStr(wValue, Sys.context), KitConst.str9, Sys.context)) != 0)
          writeParent.setFloat(wSlot, Float.NaN);
        else
          writeParent.setFloat(wSlot, Str_n.parseFloat(Buf_n.toStr(wValue, Sys.context), Sys.context));
      }
      else if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context)) != 0)
      {
        if ((Str_n.equals(Buf_n.toStr(wValue, Sys.context), KitConst.str8, Sys.context)) != 0 || (Str_n.equals(Buf_n.toStr(wValue, Sys.context), KitConst.str9, Sys.context)) != 0)
          writeParent.setDouble(wSlot, Double.NaN);
        else
          writeParent.setDouble(wSlot, Str_n.parseDouble(Buf_n.toStr(wValue, Sys.context), Sys.context));
      }
      else if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context)) != 0)
      {
        StrRef t_tempPath = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);

        if ((Str_n.equals(t_tempPath, KitConst.str9, Sys.context))!= 0 || (Str_n.equals(t_tempPath, KitConst.str8, Sys.context)) != 0)
          writeParent.setBool(wSlot, (byte)2);
        else if ((Str_n.equals(t_tempPath, KitConst.str10, Sys.context)) != 0)
          writeParent.setBool(wSlot, (byte)1);
        else
          writeParent.setBool(wSlot, (byte)0);
      }
      else if ((Str_n.equals(wType, KitConst.str71, Sys.context)) != 0
              || (Str_n.equals(wType, KitConst.str72, Sys.context)) != 0
              || (Str_n.equals(wType, KitConst.str73, Sys.context)) != 0 )
      {
        if ((wSlot.isAsStr()) != 0)
        {
          (Component_n.getBuf(writeParent, wSlot, Sys.context)).copyFromStr(Buf_n.toStr(wValue  ,Sys.context));
        }
        else
        {
          writeHexStr(writeParent, wSlot);
        }
        writeParent.changed(wSlot);
      }

      // The echo reply is the whole answer, left in outPacket for ProcessResponse to send.
      setResponseWriteAction(wPath, wType, Buf_n.toStr(wValue, Sys.context));

      // Size minus 7 header bytes plus 2, plus 2, plus the length field; a 60-byte buffer under
      // version 3 gives 60 - 7 + 2 + 2 + 4 = 61.
      if (queue.getVersion() == 3)
      {
        packetLen = (outPacket.size & 0xffff) - 7 + 2 + 2 + 4;
      }
      else
        packetLen = (outPacket.size & 0xffff) - 7 + 2 + 2 + 2;
    }
    else if (command == 97)
    {
      Str_n.clear(this.curPath, Sys.context);

      StrRef tempJson = bufferObj.readStrInPlace(strQuery);

      while(tempJson != null)
      {
        Str_n.clear(strQuery  ,Sys.context);
        Str_n.copyFromStr(strQuery, tempJson, 128  ,Sys.context);
        StrRef t_tempJson = Str_n.trim(strQuery  ,Sys.context);

        if (Str_n.startsWith(t_tempJson, KitConst.str5, Sys.context) != 0)
        {
          int index = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
          Str_n.clear(wPath  ,Sys.context);
          Str_n.copyFromStr(wPath, Str_n.substr(t_tempJson, index + 1, Str_n.length(t_tempJson  ,Sys.context) - (index + 1), Sys.context), 128  ,Sys.context);
        }
        else if (Str_n.startsWith(t_tempJson, KitConst.str6, Sys.context) != 0)
        {
          int index = Str_n.indexOf(t_tempJson, (byte)(':'), 0, Sys.context);
          Str_n.clear(wType  ,Sys.context);
          Str_n.copyFromStr(wType, Str_n.substr(t_tempJson, index + 1, Str_n.length(t_tempJson  ,Sys.context) - (index + 1), Sys.context), 16  ,Sys.context);
        }
        else if ((Str_n.startsWith(t_tempJson, KitConst.str7, Sys.context)) != 0)
        {
          int wI = Str_n.indexOf(t_tempJson,((byte)(':')) ,0 ,Sys.context);
          wValue.clear();
          wValue.copyFromStr(Str_n.substr(t_tempJson, wI + 1, Str_n.length(t_tempJson  ,Sys.context) - (wI + 1), Sys.context));
        }
        tempJson = bufferObj.readStrInPlace(strQuery);
      }

      Str_n.copyFromStr(wPath, Str_n.trim(wPath  ,Sys.context), 128  ,Sys.context);
      Str_n.copyFromStr(wType, Str_n.trim(wType  ,Sys.context), 16  ,Sys.context);
      wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue  ,Sys.context)  ,Sys.context));

      writeParent = Sys.app;
      Slot wSlot = getSlotFromPath(wPath, writeParent);

      if ((isType(wSlot, wType) ^ 1) != 0)
      {
      }
      else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
      {
        Component_n.invokeInt(writeParent, wSlot, Str_n.parseInteger(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
      }
      else if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context)) != 0)
      {
        Component_n.invokeLong(writeParent, wSlot, Str_n.parseLong(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
      }
      else if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context)) != 0)
      {
        if ((Str_n.equals(Buf_n.toStr(wValue, Sys.context), KitConst.str8, Sys.context)) != 0 || (Str_n.equals(Buf_n.toStr(wValue, Sys.context), KitConst.str9, Sys.context)) != 0)
          Component_n.invokeFloat(writeParent, wSlot, Float.NaN, Sys.context);
        else
          Component_n.invokeFloat(writeParent, wSlot, Str_n.parseFloat(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
      }
      else if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context)) != 0)
      {
        if ((Str_n.equals(Buf_n.toStr(wValue, Sys.context), KitConst.str8, Sys.context)) != 0 || (Str_n.equals(Buf_n.toStr(wValue, Sys.context), KitConst.str9, Sys.context)) != 0)
          Component_n.invokeDouble(writeParent, wSlot, Double.NaN, Sys.context);
        else
          Component_n.invokeDouble(writeParent, wSlot, Str_n.parseDouble(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
      }
      else if ((Str_n.equals(wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context)) != 0)
      {
        StrRef t_tempPath = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);

        if ((Str_n.equals(t_tempPath, KitConst.str9, Sys.context))!= 0 || (Str_n.equals(t_tempPath, KitConst.str8, Sys.context)) != 0)
          Component_n.invokeBool(writeParent, wSlot, (byte)2, Sys.context);
        else if ((Str_n.equals(t_tempPath, KitConst.str10, Sys.context)) != 0)
          Component_n.invokeBool(writeParent, wSlot, (byte)1, Sys.context);
        else
          Component_n.invokeBool(writeParent, wSlot, (byte)0, Sys.context);
      }
      else if ((Str_n.equals(wType, KitConst.str71, Sys.context)) == 0
            && (Str_n.equals(wType, KitConst.str72, Sys.context)) == 0
            && (Str_n.equals(wType, KitConst.str73, Sys.context)) == 0 )
      {
        Component_n.invokeVoid(writeParent, wSlot, Sys.context);
      }
      else
      {
        // Non-string Buf slots get the hex digits after the two-character prefix decoded into
        // wValue in place, as in callAction.
        if ((wSlot.isAsStr() ^ 1) != 0)
        {
          StrRef str_hex = Str_n.substr(Buf_n.toStr(wValue, Sys.context), 2, (wValue.size & 0xffff)-2, Sys.context);
          Buf temp_Buf = wValue;
          wValue.clear();
          int len = Str_n.length(str_hex  ,Sys.context);
          int numzeros = (len + 1) / 2;
          boolean even = len % 2 == 0;
          int str_index = 0, data_index = 0;
          if ( !even )
          {
           str_index++;
           data_index++;
           temp_Buf.bytes[data_index-1] =   ((byte) Sys.fromHexDigit(Str_n.get(str_hex, 0, Sys.context)));
          }
          while (str_index < len)
          {
            temp_Buf.bytes[data_index] =  ((byte) Sys.fromHexDigit(Str_n.get(str_hex, str_index++, Sys.context)));
            temp_Buf.bytes[data_index] =  ((byte) ((temp_Buf.bytes[data_index] & 0xff) << 4 | Sys.fromHexDigit(Str_n.get(str_hex, str_index++, Sys.context))));
            ++data_index;
          }
          temp_Buf.size = (short)data_index;
        }

        Component_n.invokeBuf(writeParent, wSlot, wValue, Sys.context);
      }

      setResponseWriteAction(wPath, wType, Buf_n.toStr(wValue, Sys.context));
      if (queue.getVersion() == 3)
      {
        packetLen =  (outPacket.size & 0xffff) - 7 + 2 + 2 + 4;
      }
      else
        packetLen =  (outPacket.size & 0xffff) - 7 + 2 + 2 + 2;
    }
    else if (command == 87 || command == 65)
    {
        bufferObj.read();
        bufferObj.readStrInPlace(strQuery);
        // Results from an earlier request are dropped before new ones are pushed.
        this.writeResp.reset();
        processMultipleWrite(command);
        setResponseMultipleWrite();
        if (queue.getVersion() == 3)
        {
          packetLen =  (outPacket.size & 0xffff) - 7 + 2 + 2 + 4;
        }
        else
        packetLen =  (outPacket.size & 0xffff) - 7 + 2 + 2 + 2;
    }
    // Closes the object opened for every command branch; the zero byte ends the reply body.
    closeObject();
    out.write(0);
  }

  /**
   * Writes the 6-byte header: four bytes of KitConst.str74, the request version and sequence byte;
   * with the command byte after it this gives the 7 bytes subtracted in every packetLen formula.
   */
  public void setDataHeader()
  {
    out.writeBytes(Str_n.toBytes(KitConst.str74, Sys.context), 0, 4);
    out.write(queue.getVersion());
    out.write(queue.getReqSeq());
  }

  /**
   * Adds bytes modulo 65536 and inverts the result; bytes 0x01 and 0x02 sum to 3 and give 0xFFFC,
   * and an empty buffer gives 0xFFFF.
   */
  public int CRCchecksum(byte[] buffer, int bufferLen)
  {
    int checksum = 0;
    for (int i = 0; (i < bufferLen? 1 : 0)!=0; i++)
    {
       checksum = (checksum + (buffer[i] & 0xff)) & 0xffff;
    }
    checksum ^= 0xFFFF;
    return checksum;
  }

  /**
   * Returns 1 when the last two bytes, read big-endian, equal the checksum of all bytes before
   * them.
   */
  public byte CRCverify(byte[] buffer, int pBufferLen)
  {
    int bufferLen = pBufferLen - 2;
    int checksum = 0;

    checksum = CRCchecksum(buffer, bufferLen);
    if ((((buffer[pBufferLen - 2] & 0xff) & 0xff) << 8 | (buffer[pBufferLen - 1] & 0xff) & 0xff) != checksum)
    {
      return 0;
    } else
    {
      return 1;
    }
  }

  /**
   * Opens the reply object and writes KitConst.str75 followed by a comma; read replies also get
   * str76, whose array setResponseData then opens.
   */
  public void initResp(int cmdType)
  {
    initObject();
    ((OutStream)out).print(KitConst.str75);
    nextItem();

    if (cmdType == 114)
    {
      ((OutStream)out).print(KitConst.str76);
      nextLine();
    }
  }

  /**
   * Writes an array of all children of parent, each with its descendants through writeComp with
   * isDescAll set. The buffer is flushed after every child, whatever its size; when pPath7 is not
   * KitConst.str14 no child is written but the flushes still happen.
   */
  public void writeAllDescComp(Component parent, StrRef pPath7)
  {
    int isFirst = 1;
    initArray();
    Component child = Sys.app.lookup(parent.children & 0xffff);

    while (child != null)
    {
      if (Str_n.equals(pPath7, KitConst.str14  ,Sys.context) != 0)
      {
        if (isFirst != 0)
        {
          isFirst = 0;
        }
        else
        {
          nextItem();
        }

        writeComp(child, (byte)0, (byte)1);
      }

      for (int i = 0; i < (outPacket.size & 0xffff); i++)
      {
        crcSum += (outPacket.bytes[i] & 0xff);
        crcSum &= 0xffff;
      }

      packetLen += (outPacket.size & 0xffff);
      send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));

      cptUtil.clearbuff(outPacket);
      outPacket.clear();

      // Moves to the next sibling; lookup yielding null ends the list.
      child = Sys.app.lookup(child.nextSibling & 0xffff);
    }
    closeArray();
  }

  /**
   * Writes an array of all children of parent: with KitConst.str14 every child in full, otherwise
   * an object per child holding only the slots named in pPath3. After every child the buffer is
   * flushed as a fragment, and large children may be split at SEND_OVERFLOW_LIMIT.
   */
  public void writeAllComp(Component parent, StrRef pPath3)
  {
    int isFirst = 1;
    initArray();
    Component child = Sys.app.lookup(parent.children & 0xffff);

    while (child != null)
    {
      if (Str_n.equals(pPath3, KitConst.str14  ,Sys.context) != 0)
      {
        if (isFirst != 0)
        {
          isFirst = 0;
        }
        else
        {
          nextItem();
        }

        writeComp(child, (byte)0, (byte)0);

        if ((outPacket.size & 0xffff) >= SEND_OVERFLOW_LIMIT)
        {
          for (int i = 0; i < (outPacket.size & 0xffff); i++)
          {
            crcSum += (outPacket.bytes[i] & 0xff);
            crcSum &= 0xffff;
          }
          packetLen += (outPacket.size & 0xffff);
          send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));
          cptUtil.clearbuff(outPacket);
          outPacket.clear();
        }
      }
      else
      {
        if (isFirst != 0)
        {
          isFirst = 0;
        }
        else
        {
          nextItem();
        }
        // The object layout here matches writeComp: path from curPath and the child's name, kit
        // and type names, child count, then the slot array.
        initObject();
        ((OutStream)out).print(KitConst.str43);
        ((OutStream)out).print(this.curPath);
        ((OutStream)out).print(child.name);
        ((OutStream)out).print(KitConst.str23);
        nextItem();
        ((OutStream)out).print(KitConst.str67);
        ((OutStream)out).print(KitConst.str23);
        ((OutStream)out).print(child.type.kit.name);
        ((OutStream)out).print(KitConst.str68);
        ((OutStream)out).print(child.type.name);
        ((OutStream)out).print(KitConst.str23);
        nextItem();
        ((OutStream)out).print(KitConst.str69);
        ((OutStream)out).print(KitConst.str23);
        ((OutStream)out).printInt(getChildNum(child));
        ((OutStream)out).print(KitConst.str23);
        nextItem();
        ((OutStream)out).print(KitConst.str70);
        initArray();

        int isFirst2 = 1;
        int temp = 0;
        // Slot entries split on '+'; a trailing '~' is dropped and names the type does not declare
        // are skipped without a comma.
        StrRef tempPathEnum = getNextStr(pPath3, temp, '+');

        while (tempPathEnum != null)
        {
          Str_n.copyFromStr(slotBuf, tempPathEnum, 1024, Sys.context);
          temp = temp + Str_n.length(slotBuf,Sys.context) + 1;
          StrRef t_tempResult = slotBuf;
          int t = Str_n.length(t_tempResult,Sys.context);

          if (Str_n.get(t_tempResult, t - 1, Sys.context) == '~')
          {
            t_tempResult = Str_n.substr(slotBuf, 0, t - 1, Sys.context);
          }

          Slot slot = child.type.findSlot(t_tempResult);

          if (slot != null)
          {
            if (isFirst2 != 0)
            {
              isFirst2 = 0;
            }
            else
            {
              nextItem();
            }
            writeSlot(child, slot);
          }

          if ((outPacket.size & 0xffff) >= SEND_OVERFLOW_LIMIT)
          {
            for (int i = 0; i < (outPacket.size & 0xffff); i++)
            {
              crcSum += (outPacket.bytes[i] & 0xff);
              crcSum &= 0xffff;
            }
            packetLen += (outPacket.size & 0xffff);
            send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));

            cptUtil.clearbuff(outPacket);
            outPacket.clear();
          }
          tempPathEnum = getNextStr(pPath3, temp, '+');
        }
        closeArray();
        closeObject();
      }

      for (int i = 0; i < (outPacket.size & 0xffff); i++)
      {
        crcSum += (outPacket.bytes[i] & 0xff);
        crcSum &= 0xffff;
      }
      packetLen += (outPacket.size & 0xffff);
      send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));
      cptUtil.clearbuff(outPacket);
      outPacket.clear();

      child = Sys.app.lookup(child.nextSibling & 0xffff);
    }
    closeArray();
  }

  /**
   * Writes one component as an object: path, kit and type names, child count, then every slot from
   * index 1 upward. isCurrentPath prints curPath alone instead of curPath plus the name; isDescAll
   * adds the descendants.
   */
  public void writeComp(Component comp, byte isCurrentPath, byte isDescAll)
  {
    // Slot count read as an unsigned byte.
    int slots = comp.type.slotsLen & 0xff;

    initObject();

    if (isCurrentPath != 0)
    {
      ((OutStream)out).print(KitConst.str43);
      ((OutStream)out).print(this.curPath);
      // For the app itself the final character of curPath is overwritten with a quote; other
      // components get a closing quote appended.
      if (comp.type == teltaria.vm.sys.KitConst.typeApp)
      {
        outPacket.bytes[(outPacket.size & 0xffff)-1] = '\"';
      }
      else
      {
        ((OutStream)out).print(KitConst.str23);
      }
    }
    else
    {
      ((OutStream)out).print(KitConst.str43);
      ((OutStream)out).print(this.curPath);
      ((OutStream)out).print(comp.name);
      ((OutStream)out).print(KitConst.str23);
    }

    nextItem();
    ((OutStream)out).print(KitConst.str67);
    ((OutStream)out).print(KitConst.str23);
    ((OutStream)out).print(comp.type.kit.name);
    ((OutStream)out).print(KitConst.str68);
    ((OutStream)out).print(comp.type.name);
    ((OutStream)out).print(KitConst.str23);
    nextItem();
    ((OutStream)out).print(KitConst.str69);
    ((OutStream)out).print(KitConst.str23);
    ((OutStream)out).printInt(getChildNum(comp));
    ((OutStream)out).print(KitConst.str23);
    nextItem();
    ((OutStream)out).print(KitConst.str77);
    nextLine();

    initArray();
    int isFirst = 1;
    // Starts at 1, so slot 0 of the type is not written.
    for (int s = 1; (s < slots? 1 : 0) != 0; s++)
    {
      if (isFirst != 0)
      {
        isFirst = 0;
      }
      else
      {
        nextItem();
      }

      writeSlot(comp, comp.type.slots[s]);

      // Long slot lists are split into fragments once outPacket reaches SEND_OVERFLOW_LIMIT.
      if ((outPacket.size & 0xffff) >= SEND_OVERFLOW_LIMIT)
      {
        for (int i = 0; i < (outPacket.size & 0xffff); i++)
        {
          crcSum += (outPacket.bytes[i] & 0xff);
          crcSum &= 0xffff;
        }

        packetLen += (outPacket.size & 0xffff);
        send(queue.getPort(), Buf_n.toStr(queue.getIp(),Sys.context));

        cptUtil.clearbuff(outPacket);
        outPacket.clear();
      }
    }
    closeArray();

    // Descendants are written under KitConst.str78 with curPath extended by the name and str19
    // during the recursive call.
    if (isDescAll != 0)
    {
      nextItem();
      ((OutStream)out).print(KitConst.str78);
      nextLine();
      Str_n.concat(this.curPath, comp.name, Sys.context);
      Str_n.concat(this.curPath, KitConst.str19, Sys.context);
      writeAllDescComp(comp, KitConst.str14);
      // strip the name and separator appended above
      int tempLen = Str_n.length(curPath, Sys.context);
      // Zeroes the last name-length-plus-one characters; with the name "abc" on a curPath of 5
      // characters grown to 9, positions 8 to 5 become 0 and the length returns to 5 when str19 is
      // one character long.
      for (int s = 0; s < Str_n.length(comp.name, Sys.context) + 1; s++)
      {
        Str_n.set(curPath, tempLen - 1 - s, 0, Sys.context);
      }
    }

    closeObject();
  }

  /**
   * Writes one slot as an object: name, a property or action marker, type name, then the current
   * value read from comp.
   */
  public void writeSlot(Component comp, Slot v)
  {
    initObject();

    ((OutStream)out).print(KitConst.str79);
    ((OutStream)out).print(v.name);
    ((OutStream)out).print(KitConst.str80);
    nextLine();

    ((OutStream)out).print(KitConst.str81);

    if (v.isProp() != 0)
    {
      ((OutStream)out).print(KitConst.str82);
      ((OutStream)out).print(KitConst.str80);
    }
    else if (v.isAction() != 0)
    {
      ((OutStream)out).print(KitConst.str83);
      ((OutStream)out).print(KitConst.str80);
    }

    nextLine();

    ((OutStream)out).print(KitConst.str44);
    ((OutStream)out).print(v.type.name);
    ((OutStream)out).print(KitConst.str80);
    nextLine();

    if (v.isProp() != 0)
    {
      // Cases follow the type id minus 1: 0 reads a bool, 1 to 3 an int, 4 a long, 5 a float, 6 a
      // double, 7 a Buf; any other id prints KitConst.str84.
      switch ((v.type.id & 0xff) - 1)
      {
        case 0:
        {
          ((OutStream)out).print(KitConst.str45);

          byte tempBol = Component_n.getBool(comp, v, Sys.context);

          // Bool value 2 prints KitConst.str9, other nonzero values str10, zero str11.
          if (tempBol == 2)
          {
            ((OutStream)out).print(KitConst.str9);
          }
          else if (tempBol != 0)
          {
            ((OutStream)out).print(KitConst.str10);
          }
          else
          {
            ((OutStream)out).print(KitConst.str11);
          }
          ((OutStream)out).print(KitConst.str23);
        }
        break;

        case 1:
        case 2:
        case 3:
        {
          ((OutStream)out).print(KitConst.str45);
          ((OutStream)out).printInt(Component_n.getInt(comp, v, Sys.context));
          ((OutStream)out).print(KitConst.str23);
        }
        break;

        case 4:
        {
          ((OutStream)out).print(KitConst.str45);
          ((OutStream)out).printLong(Component_n.getLong(comp, v, Sys.context));
          ((OutStream)out).print(KitConst.str23);
        }
        break;

        case 5:
        {
          ((OutStream)out).print(KitConst.str45);
          ((OutStream)out).printFloat(Component_n.getFloat(comp, v, Sys.context));
          ((OutStream)out).print(KitConst.str23);
        }
        break;

        case 6:
        {
          ((OutStream)out).print(KitConst.str45);
          ((OutStream)out).printDouble(Component_n.getDouble(comp, v, Sys.context));
          ((OutStream)out).print(KitConst.str23);
        }
        break;

        case 7:
        {
          ((OutStream)out).print(KitConst.str45);
          // String-flagged buffers are printed escaped, others as hex digits.
          if (v.isAsStr() != 0)
          {
              printStrEscape(out, ((Component_n.getBuf(comp, v, Sys.context))));
          }
          else
          {
              printHexStr(out, (Component_n.getBuf(comp, v, Sys.context)));
          }
          ((OutStream)out).print(KitConst.str23);
        }
        break;

        default:
        {
          ((OutStream)out).print(KitConst.str45);
          ((OutStream)out).print(KitConst.str84);
          ((OutStream)out).print(KitConst.str23);
        }
        break;
      }
    }
    else if (v.isAction() != 0)
    {
      ((OutStream)out).print(KitConst.str45);
      ((OutStream)out).print(KitConst.str9);
      ((OutStream)out).print(KitConst.str23);
    }
    closeObject();
  }

  /**
   * Writes two spaces per level of num.
   */
  public void wSpace(int num)
  {
    for (int i = 0; (i < (num*2)? 1 : 0) != 0; i++)
    {
      out.write(' ');
    }
  }

  public void initObject()
  {
    out.write('{');
  }

  public void closeObject()
  {
    out.write('}');
  }

  public void initArray()
  {
    out.write('[');
  }

  public void closeArray()
  {
    out.write(']');
  }

  /**
   * Does nothing, so the JSON is written without line breaks.
   */
  public void nextLine(){}

  public void nextItem()
  {
    out.write(',');
  }

  /**
   * Closes only an open socket, so it can be called twice in a row.
   */
  public void closePort()
  {
    if ((socket.isClosed() ^ 1) != 0)
    {
      UdpSocket_n.close(socket, Sys.context);
    }
  }

  /**
   * Returns 1 after binding to port. An already-open socket skips the open call and is only bound;
   * open or bind failure sets a status string and returns 0, and a bind failure also clears
   * portBinded.
   */
  public byte openPort()
  {
    if (((socket.isClosed() != 0) && ((UdpSocket_n.open(socket, Sys.context) ^ 1) != 0)))
    {
      status.copyFromStr(KitConst.str85);
      changed(KitConst.slotcptService_status);
      return 0;
    }

    if (((UdpSocket_n.bind(socket, port, Sys.context) ^ 1) != 0))
    {
      status.copyFromStr(KitConst.str86);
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
    Sends the contents of outPacket to the given address and port.
  **/
  public byte send(int destPort, StrRef destAdd)
  {
   // The address string must parse and the socket be open; otherwise nothing is sent and 0 is
   // returned.
   if ((destIp.parse(destAdd) != 0) && ((socket.isClosed() ^ 1) != 0))
   {
      destIp.set(destIp);
      datagramOut.addr = destIp;
      datagramOut.port = destPort;

      return sendQuery();
   }
   return 0;
  }

  /**
   * The datagram uses the outPacket byte array itself with the current size, so outPacket must not
   * be cleared until the send has returned.
   */
  public byte sendQuery()
  {
    datagramOut.len = (outPacket.size & 0xffff);
    datagramOut.buf = outPacket.bytes;

    if ((UdpSocket_n.send(socket, datagramOut, Sys.context)^ 1) != 0)
      return 0;

    return 1;
  }

  /**
   * Returns 1 when a datagram with a positive length arrived; the length and buffer are reset to
   * the full 2048-byte array before every receive.
   */
  public byte read()
  {
    datagramIn.len = 2048;
    datagramIn.buf = inBytes;

    if ((portBinded^1) != 0 || (socket.isClosed()) != 0)
    {
      return 0;
    }

    if ((UdpSocket_n.receive(socket, datagramIn, Sys.context)) != 0)
    {
      // A receive that reports success with no bytes counts as nothing read.
      if (datagramIn.len <= 0)
        return 0;

      return 1;
    }
    else
      return 0;
  }

  /**
   * Looks up the platform service and sets isFTPlatform when its platformId starts with
   * KitConst.str87; that branch sets SEND_OVERFLOW_LIMIT to 1000, the value _iInit already gives
   * it.
   */
  public void checkPlatform()
  {
    PlatformService tempService = (PlatformService)Sys.app.lookupService(teltaria.vm.sys.KitConst.typePlatformService);

    if (tempService != null)
    {
      if (Str_n.startsWith(Buf_n.toStr(tempService.platformId, Sys.context), KitConst.str87, Sys.context) != 0)
      {
        isFTPlatform = 1;
        SEND_OVERFLOW_LIMIT = 1000;
      }
      else
      {
        isFTPlatform = 0;
      }
    }
  }

  /**
   * Counts children by walking the sibling list; a component without children gives 0.
   */
  public int getChildNum(Component inputSlot)
  {
    int count = 0;
    Component attainComp = Sys.app.lookup(inputSlot.children & 0xffff);

    while (attainComp != null)
    {
      ++count;
      attainComp = Sys.app.lookup(attainComp.nextSibling & 0xffff);
    }
    return count;
  }

  /**
   * Decodes the hex digits after the two-character prefix into the slot's own buffer; values not
   * starting with KitConst.str12 leave it unchanged. The loop stops at the buffer's array length,
   * and the size becomes the number of bytes written.
   */
  public void writeHexStr(Component parent, Slot wSlot)
  {
    if (Str_n.startsWith(Buf_n.toStr(wValue, Sys.context), KitConst.str12, Sys.context) != 0)
    {
      StrRef str_hex = Str_n.substr(Buf_n.toStr(wValue, Sys.context), 2, (wValue.size & 0xffff)-2, Sys.context);
      Buf temp_Buf = Component_n.getBuf(parent, wSlot, Sys.context);

      int len = Str_n.length(str_hex  ,Sys.context);
      int numzeros = (len + 1) / 2;
      boolean even = len % 2 == 0;
      int str_index = 0, data_index = 0;
      if ( !even )
      {
        str_index++;
        data_index++;
        temp_Buf.bytes[data_index-1] =   ((byte) Sys.fromHexDigit(Str_n.get(str_hex, 0, Sys.context)));
      }
      while (str_index < len && data_index < temp_Buf.bytes.length)
      {
        temp_Buf.bytes[data_index] =  ((byte) Sys.fromHexDigit(Str_n.get(str_hex, str_index++, Sys.context)));
        temp_Buf.bytes[data_index] =  ((byte) ((temp_Buf.bytes[data_index] & 0xff) << 4 | Sys.fromHexDigit(Str_n.get(str_hex, str_index++, Sys.context))));
        ++data_index;
      }
      temp_Buf.size = (short)data_index;
    }
  }

  /**
   * Prints KitConst.str12 and then two hex digits per byte, padding single-digit results with
   * str88; byte values 0x0A and 0xFF both print as two digits.
   */
  public void printHexStr(BufOutStream out, Buf buf)
  {
    ((OutStream)out).print(KitConst.str12);
    for (int i = 0; i < (buf.size & 0xffff); i++)
    {
      StrRef temp = Sys_n.hexStr(buf.bytes[i] & 0xff, Sys.context);
      if (Str_n.length(temp, Sys.context) < 2)
      {
        ((OutStream)out).print(KitConst.str88);
      }
      ((OutStream)out).print(temp);
    }
  }

  /**
   * Zero bytes are dropped, so a zero-padded buffer prints only its text.
   */
  public void printStrEscape(BufOutStream out, Buf buf)
  {
    for (int i = 0; i < (buf.size & 0xffff); i++)
    {
      if ((buf.bytes[i] & 0xff) != 0)
      {
        writeEscape(out, (buf.bytes[i] & 0xff));
      }
    }
  }

  /**
   * Codes 13, 10, 34 and 92 print their KitConst escape strings; every other byte is written
   * unchanged.
   */
  public void writeEscape(BufOutStream out, int c)
  {
    if (c == 13)
    {
      ((OutStream)out).print(KitConst.str89);
    }
    else if (c == 10)
    {
      ((OutStream)out).print(KitConst.str90);
    }
    else if (c == 34)
    {
      ((OutStream)out).print(KitConst.str91);
    }
    else if (c == 92)
    {
      ((OutStream)out).print(KitConst.str92);
    }
    else
    {
       out.write(c);
    }
  }

  /**
   * Returns the escape code for one of the 4 "special" characters
   */
  public StrRef getEscape(int c)
  {
      // Same mapping as writeEscape; other codes give KitConst.str4.
      if (c == 13)
      {
        return KitConst.str89;
      }
      else if (c == 10)
      {
        return KitConst.str90;
      }
      else if (c == 34)
      {
        return KitConst.str91;
      }
      else if (c == 92)
      {
        return KitConst.str92;
      }
      else
      {
        return KitConst.str4;
      }
  }

  /**
   * Walks a path split on 47 from component and returns the slot named by the first dotted token,
   * or null. Tokens are skipped until one equals KitConst.str16; plain tokens descend by name;
   * writeParent follows the walk and ends at the slot's owner.
   */
  public Slot getSlotFromPath(StrRef path, Component component)
  {
    int b = 1;
    writeParent = component;

    int totalOffset = 0;
    StrRef tempURL = getNextStr(path, totalOffset, 47);

    while (tempURL != null)
    {
      Str_n.copyFromStr(pathBuf, tempURL, 1024, Sys.context);
      totalOffset = totalOffset + Str_n.length(pathBuf, Sys.context) + 1;

      StrRef pathPointer = pathBuf;

      if (b != 0)
      {
        if ((Str_n.equals(pathPointer, KitConst.str16, Sys.context)) != 0)
          b = 0;
      }
      else
      {
        // A dotted token names an optional component before the dot and the slot after it; token
        // "c.x" looks up child "c" and its slot "x", while a KitConst.str4 name keeps the current
        // component.
        if (isPoint(pathPointer) != 0)
        {
          int curPt = Str_n.indexOf(pathPointer, (byte)('.'), 0, Sys.context);

          StrRef compName = Str_n.substr(pathPointer, 0, curPt, Sys.context);

          if ((Str_n.equals(compName, KitConst.str4, Sys.context) ^ 1) != 0)
          {
            writeParent = writeParent.lookupByName(compName);

            if (writeParent == null)
            {
              return null;
            }
          }

          // A trailing '~' is cut from the slot name before findSlot.
          int n = (Str_n.get(pathPointer, Str_n.length(pathPointer, Sys.context) - 1, Sys.context) == '~') ? -1 : 0;
          return writeParent.type.findSlot(Str_n.substr(pathPointer, curPt + 1 , Str_n.length(pathPointer, Sys.context)-curPt-1+n, Sys.context));
         }
         else
         {
            writeParent = writeParent.lookupByName(pathPointer);

            if (writeParent == null)
            {
              return null;
            }
         }
      }
      tempURL = getNextStr(path, totalOffset, 47);
    }
    // A path with no dotted token yields null.
    return null;
  }

  /**
   * test if the type is valid for the given slot
   * @param slot
   * @param type
   * @return 1 if the type is valid otherwise 0
   */
  public byte isType(Slot slot, StrRef type)
  {
    if ((Str_n.equals(type, teltaria.vm.sys.KitConst.typeint.name, Sys.context)) != 0 ||
            (Str_n.equals(type, teltaria.vm.sys.KitConst.typebyte.name, Sys.context)) != 0 ||
            (Str_n.equals(type, teltaria.vm.sys.KitConst.typeshort.name, Sys.context)) != 0 ||
            (Str_n.equals(type, KitConst.str46, Sys.context)) != 0 ||
            (Str_n.equals(type, KitConst.str47, Sys.context)) != 0 ||
            (Str_n.equals(type, KitConst.str48, Sys.context)) != 0)
    {
      return (byte)((slot.type == teltaria.vm.sys.KitConst.typeint
          || slot.type == teltaria.vm.sys.KitConst.typebyte
          || slot.type == teltaria.vm.sys.KitConst.typeshort)?1:0);
    }
    else if ((Str_n.equals(type, teltaria.vm.sys.KitConst.typelong.name, Sys.context)) != 0 ||
        (Str_n.equals(type, KitConst.str49, Sys.context)) != 0)
    {
      return (byte)((slot.type == teltaria.vm.sys.KitConst.typelong)?1:0);
    }
    else if ((Str_n.equals(type, teltaria.vm.sys.KitConst.typefloat.name, Sys.context)) != 0 ||
        (Str_n.equals(type, KitConst.str50, Sys.context)) != 0)
    {
      return (byte)((slot.type == teltaria.vm.sys.KitConst.typefloat)?1:0);
    }
    else if ((Str_n.equals(type, teltaria.vm.sys.KitConst.typedouble.name, Sys.context)) != 0 ||
        (Str_n.equals(type, KitConst.str51, Sys.context)) != 0)
    {
      return (byte)((slot.type == teltaria.vm.sys.KitConst.typedouble)?1:0);
    }
    else if ((Str_n.equals(type, teltaria.vm.sys.KitConst.typebool.name, Sys.context)) != 0 ||
      (Str_n.equals(type, KitConst.str52, Sys.context)) != 0)
    {
      return (byte)((slot.type == teltaria.vm.sys.KitConst.typebool)?1:0);
    }
    else if ((Str_n.equals(type, KitConst.str71, Sys.context)) != 0
          || (Str_n.equals(type, KitConst.str72, Sys.context)) != 0
        || (Str_n.equals(type, KitConst.str73, Sys.context)) != 0
        || (Str_n.equals(type, KitConst.str53, Sys.context)) != 0
        || (Str_n.equals(type, KitConst.str54, Sys.context)) != 0
      )
    {
      return (byte)((slot.type == teltaria.vm.sys.KitConst.typeBuf)?1:0);
    }
    else if ((Str_n.equals(type, teltaria.vm.sys.KitConst.typevoid.name, Sys.context)) != 0)
    {
      return (byte)((slot.type == teltaria.vm.sys.KitConst.typevoid)?1:0);
    }
    else
    {
      return 0;
    }
  }

  /**
   * Returns the piece of str from offset up to the next c, or the rest of the string when c does
   * not follow; for "a/b" split on 47, offset 0 gives "a" and offset 2 gives "b". Callers advance
   * offset by the piece length plus 1.
   */
  public StrRef getNextStr(StrRef str, int offset, int c)
  {
    int n = Str_n.indexOf(str, c, offset, Sys.context);
    if (n != -1)
    {
      return Str_n.substr(str, offset, n - offset, Sys.context);
    }
    else if (offset >= Str_n.length(str, Sys.context))
    {
      if (Str_n.get(str, offset - 1, Sys.context) == '/')
      {
        return KitConst.str4;
      }
      else
      {
        return null;
      }
    }
    else if (offset != 0 || Str_n.length(str, Sys.context) > 0)
    {
      return Str_n.substr(str, offset, Str_n.length(str, Sys.context) - offset, Sys.context);
    }
    else
    {
      return null;
    }
  }

  /**
   * Sets defaults before start runs: handling enabled, port 1001, the platform check pending, and
   * fixed capacities for every buffer and string.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typecptService;

    enabled = 1;
    status._iInit(64);
    status.copyFromStr(KitConst.str1);
    LastClientAddress._iInit(16);
    LastClientAddress.copyFromStr(KitConst.str4);
    port=1001;
    delayCheckPlat = 0;
    checkPlat = 1;

    Str_n._iInit(curPath, 256, Sys.context);
    Str_n._iInit(urlBuf, 1024, Sys.context);
    Str_n._iInit(pathBuf, 1024, Sys.context);
    Str_n._iInit(slotBuf, 1024, Sys.context);
    tempError._iInit(64);
    writeParent = null;
    bRatio = 0;
    isFTPlatform = 0;
    socket._iInit();
    datagramOut._iInit();
    // outPacket gets 4096 bytes and out is bound to it, so every print in this class lands in
    // outPacket.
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
    Str_n._iInit(slot_s, 1024 ,Sys.context);
    // Fragments are flushed at 1000 bytes, well under the 4096-byte capacity.
    SEND_OVERFLOW_LIMIT = 1000;
    writeResp._iInit();
  }
}
