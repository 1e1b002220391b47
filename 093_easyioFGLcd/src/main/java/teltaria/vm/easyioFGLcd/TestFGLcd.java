/*
 * Runs a UDP request and reply exchange with a remote device as a service component. start and
 * changed bind the socket on the configured port. request or requestWrite build a packet in
 * outPacket through the out stream, append a checksum, send it to hostAddress, and set socketState
 * to 1 with a response deadline. Each work call then polls through processPendingSocketReply,
 * which either reads, checks and dispatches the reply by its command byte, or times out, and in
 * both cases returns socketState to 0. Results appear as text in the status buffer with the status
 * slot signalled, and decoded data is printed to Sys.out.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//////////////////////////////////////////////////////////////////////////
// Service for UDP TestFGLcd connections
///////////////////////////////////////////////////////////////////////////
public 
class TestFGLcd extends Service
{
  public void resetTimeoutCounter()
  {
    // Written through the slot with setInt, the same way processPendingSocketReply increments it
    // on each timeout.
    this.setInt(KitConst.slotTestFGLcd_timeoutCounter, 0);
  }

  public void start()
  {
    openPort();

  }

  public void stop()
  {
    closePort();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  
    // Only a slot whose name gives a nonzero Str_n.equals result against KitConst.str0 gets past
    // this check; for that slot the socket is closed and reopened so openPort binds again with the
    // current port field.
    if (Str_n.equals(slot.name, KitConst.str0, Sys.context) == 0)
      return;
    closePort();
    openPort();
  }



////////////////////////////////////////////////////////////////
//  State Machine
//////////////////////////////////////////////////////////////// 
   
  public byte work()
  {
    // State 0 is idle: nothing is outstanding until request or requestWrite sends a packet and
    // sets state 1.
    if (this.socketState == 0)
    {
      return (byte) 0;
    }
    if (this.socketState == 1)
    {
      // State 1 waits for a reply; processPendingSocketReply returns 0 on every path, so work
      // returns 0 in all states.
      return this.processPendingSocketReply();
    }
    return (byte) 0;
  }

  public TestFGLcd()
  {
    // Only allocates the objects; their capacities and the binding of each stream to its buffer
    // are set later in _iInit.
    this.socket = new UdpSocket();
    this.datagramOut = new UdpDatagram();
    this.outPacket = new Buf();
    this.out = new BufOutStream();
    this.hostIp = new IpAddr();
    this.datagramIn = new UdpDatagram();
    this.inBytes = new byte[512];
    this.tempname = new Buf();
    this.tempnameWriter = new BufOutStream();
    this.temppolltime = new Buf();
    this.LastPollTimeWriter = new BufOutStream();
    this.status = new Buf();
    this.hostAddress = new Buf();
  }

  // Ones' complement of the 16-bit sum of the first len bytes
  public int CRCcheck(byte[] buf, int len)
  {
    int crc = 0;
    int i = 0;

    while (i < len)
    {
      // Masking each byte with 0xff adds it as 0 to 255, and masking the sum keeps it to 16 bits.
      // Example: bytes 0x01 and 0x02 sum to 3, and 3 ^ 0xFFFF gives 65532.
      crc = (crc + (buf[i] & 0xff)) & 0xffff;
      
      i++;
    }
    return crc ^ 65535;
  }

  public byte ProcessResponse()
  {
    // status is zeroed and emptied first, so a reply that reaches no status write, such as code
    // 119 with an unknown byte 7, leaves it empty.
    clearbuff(status);
    status.clear();

    // A reply shorter than 8 bytes or longer than its buffer is ignored; returning 0 keeps
    // processPendingSocketReply in state 1, waiting for another datagram until the deadline.
    if (datagramIn.len < 8 || datagramIn.len > datagramIn.buf.length)
    {
      return (byte) 0;
    }

    // Reply must start with the "FG01" signature
    byte haveUnsolicitedResponse = ((datagramIn.buf[0] & 0xff) != 70)?(byte) 1:(byte) 0;
    haveUnsolicitedResponse = haveUnsolicitedResponse == 0 ? (((datagramIn.buf[1] & 0xff) != 71)?(byte) 1:(byte) 0) : haveUnsolicitedResponse;
    haveUnsolicitedResponse = haveUnsolicitedResponse == 0 ? (((datagramIn.buf[2] & 0xff) != 48)?(byte) 1:(byte) 0) : haveUnsolicitedResponse;
    haveUnsolicitedResponse = haveUnsolicitedResponse == 0 ? (((datagramIn.buf[3] & 0xff) != 49)?(byte) 1:(byte) 0) : haveUnsolicitedResponse;
    if (haveUnsolicitedResponse != 0)
    {
      return (byte) 0;
    }
    // Bytes 4 and 5 must both be 1, the same two bytes setDataHeader writes after the signature.
    if ((datagramIn.buf[4] & 0xff) != 1)
    {
      return (byte) 0;
    }
    if ((datagramIn.buf[5] & 0xff) != 1)
    {
      return (byte) 0;
    }
    // The last two bytes (high byte first) must hold the checksum of the bytes before them, as the
    // server computes it. On a mismatch the exchange ends, and the return of 1 stops
    // processPendingSocketReply from waiting further.
    if (CRCcheck(datagramIn.buf, datagramIn.len - 2) != (((datagramIn.buf[datagramIn.len - 2] & 0xff) << 8) | (datagramIn.buf[datagramIn.len - 1] & 0xff)))
    {
      socketState = 0;
      status.copyFromStr(KitConst.str66);
      changed(KitConst.slotTestFGLcd_status);
      return (byte) 1;
    }
    
    
    // The command byte at index 6 is offset by 100, so cases 0, 1, 2, 18 and 19 match codes 100,
    // 101, 102, 118 and 119; 100, 102, 118 and 119 are the command bytes that request and
    // requestWrite send. Any other code returns 0 and the wait goes on.
    switch ((datagramIn.buf[6] & 0xff) - 100)
    {
      case 0:
        {
          status.copyFromStr(KitConst.str2);
          changed(KitConst.slotTestFGLcd_status);
          processDiscover(6);
          break;
        }
      case 1:  
        {        
          status.copyFromBytes(datagramIn.buf, 7, 1);
         
          // Byte 7 selects one of five status texts; any other value falls through to
          // KitConst.str72.
          if ((datagramIn.buf[7] & 0xff) != 68)
          {
             if ((datagramIn.buf[7] & 0xff) != 86)
             {
               if ((datagramIn.buf[7] & 0xff) != 83)
               {
                  if ((datagramIn.buf[7] & 0xff) != 78)
                {
                  if ((datagramIn.buf[7] & 0xff) != 67)
                   {
                     status.copyFromStr(KitConst.str72);
                   }
                   else
                   {
                     status.copyFromStr(KitConst.str71);
                    }
                 }
                 else
                {
                  status.copyFromStr(KitConst.str70);
                }
              }
              else
              {
                status.copyFromStr(KitConst.str69);
             }
            }
            else
            {
              status.copyFromStr(KitConst.str68);
            }
          }
         else
          {
            status.copyFromStr(KitConst.str67);
          }
        changed(KitConst.slotTestFGLcd_status);
          break;
        }
      case 2:
        {
          status.copyFromStr(KitConst.str2);
          changed(KitConst.slotTestFGLcd_status);
          processFullData(6);
          break;
        }
      case 18:
          {
          status.copyFromStr(KitConst.str2);
          changed(KitConst.slotTestFGLcd_status);
          processData(6);
          break;
        }
      case 19:
        {
          // Byte 7 of a 119 reply decides the status: 71 and 88 each set a text, and any other
          // value leaves status empty; all three cases still return 1 and end the wait.
          if ((datagramIn.buf[7] & 0xff) == 71)
          {
            status.copyFromStr(KitConst.str2);
            changed(KitConst.slotTestFGLcd_status);
            break;
          }
          if ((datagramIn.buf[7] & 0xff) == 88)
          {
            status.copyFromStr(KitConst.str73);
            changed(KitConst.slotTestFGLcd_status);
          }
          break;
        }
      default:
        {
          return (byte) 0;
        }
    }
    return (byte) 1;
  }

  public void processDiscover(int offset)
  {
    // Prints byte offset + 1 as an unsigned value; with the offset of 6 passed by ProcessResponse,
    // that is byte 7, the first byte after the command code.
    Sys.out.print(KitConst.str74).printInt(datagramIn.buf[offset + 1] & 0xff).nl();
        
  }

  // Each record: 2-byte I/O id followed by a 4-byte value
  public void processData(int offset)
  {
    // Records start 27 bytes past the command byte, at index 33 for offset 6, and only whole
    // 6-byte records that end before the two checksum bytes are read. Example: a 47-byte reply
    // gives a limit of 45, so records at 33 and 39 are printed and one at 45 is not.
    int startOffset = offset + 27;

    while ((startOffset + 6) <= (datagramIn.len - 2))
    {
      Sys.out.nl();
      int IO = 0;
      Sys.out.print(KitConst.str75);
      int k = startOffset;
      while (k < (startOffset + 2))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        // Builds the id big-endian: the first byte is shifted by 0, then the running value is
        // shifted by 8 before the second byte is ORed in, so 0x01 0x02 gives 258.
        IO = IO << ((k - startOffset) * 8) | (datagramIn.buf[k] & 0xff);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str76).nl();
      int Value = 0;
      k = startOffset + 2;
      while (k < (startOffset + 6))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        // k - startOffset is at least 2 here, so each step shifts by 8 and the four bytes form a
        // big-endian int; shifting the initial 0 on the first step has no effect.
        Value = Value << ((k - startOffset > 0) ? 8: 0) | (datagramIn.buf[k] & 0xff);
        k++;
      }
      // The id picks the print form: 256 to 258 as a two-way text choice on Value == 1; 512, 513,
      // 259 and 771 as an integer; 768 to 770 as a float from the raw bits. Any other id prints
      // only its hex bytes.
      if ((IO == 257) || (IO == 256))
      {
        
            Sys.out.print((Value == 1) ? KitConst.str77 : KitConst.str78);
      }
      else
      {
        if ((IO == 513) || (IO == 512))
        {
          Sys.out.printInt(Value);
        }
        else
        {
          if ((IO == 769) || (IO == 768))
          {
            Sys.out.printFloat(Sys_n.bitsToFloat(Value, Sys.context));
          }
          else
          {
            if (IO == 770)
            {
              Sys.out.printFloat(Sys_n.bitsToFloat(Value, Sys.context));
            }
            else
            {
              if (IO == 258)
              {
                Sys.out.print((Value == 1) ? KitConst.str77 : KitConst.str78);
              }
              else
              {
                if ((IO == 259) || (IO == 771))
                {
                  Sys.out.printInt(Value);
                }
              }
            }
          }
        }
      }
      Sys.out.nl();
      startOffset += 6;
    }
  }

  // Each record is 62 bytes; the value is in its last 4 bytes
  public void processFullData(int offset)
  {
    // Uses the same start index and checksum limit as processData but steps 62 bytes. Example: a
    // 97-byte reply has a limit of 95, so exactly one record at 33 fits.
    int startOffset = offset + 27;
    
    while ((startOffset + 62) <= (datagramIn.len - 2))
    {
      Sys.out.nl();
      int IO = 0;
      Sys.out.print(KitConst.str75);
      int k = startOffset;
      while (k < (startOffset + 2))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        IO = IO << ((k - startOffset) * 8) | (datagramIn.buf[k] & 0xff);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str79).nl();
      // The bytes between the id and the value are printed in hex only, in groups of 16, 6, 12,
      // 12, 2, 4 and 4 bytes, each under its own label.
      k = startOffset + 2;
      while (k < (startOffset + 18))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str80).nl();
      k = startOffset + 18;
      while (k < (startOffset + 24))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str81).nl();
      k = startOffset + 24;
      while (k < (startOffset + 36))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str82).nl();
      k = startOffset + 36;
      while (k < (startOffset + 48))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str83).nl();
      k = startOffset + 48;
      while (k < (startOffset + 50))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str84).nl();
      k = startOffset + 50;
      while (k < (startOffset + 54))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str85).nl();
      k = startOffset + 54;
      while (k < (startOffset + 58))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        k++;
      }
      Sys.out.nl();
      Sys.out.print(KitConst.str76).nl();
      
      int Value = 0;
      k = startOffset + 58;
      while (k < (startOffset + 62))
      {
        Sys.out.print(Sys_n.hexStr(datagramIn.buf[k] & 0xff, Sys.context)).print(KitConst.str32);
        Value = Value << ((k - startOffset > 0) ? 8: 0) | (datagramIn.buf[k] & 0xff);
        k++;
      }
      // Same id-to-format mapping as processData.
      if ((IO == 257) || (IO == 256))
      {
        Sys.out.print((Value == 1) ? KitConst.str77 : KitConst.str78);
      }
      else
      {
        if ((IO == 513) || (IO == 512))
        {
            Sys.out.printInt(Value);
        }
        else
        {
          if ((IO == 769) || (IO == 768))
          {
            Sys.out.printFloat(Sys_n.bitsToFloat(Value, Sys.context));
          }
          else
          {
            if (IO == 770)
            {
              Sys.out.printFloat(Sys_n.bitsToFloat(Value, Sys.context));
            }
            else
            {
              if (IO == 258)
              {
                Sys.out.print((Value == 1) ? KitConst.str77 : KitConst.str78);
              }
              else
              {
                if ((IO == 259) || (IO == 771))
                {
                  Sys.out.printInt(Value);
                }
              }
            }
          }
        }
      }
      Sys.out.nl();
      startOffset += 62;
    }
    Sys.out.nl();
  }

  public int bit4ToInt(byte[] buf, int offset)
  {
    int value = 0;
    // Reads four bytes big-endian: 0x00 0x00 0x01 0x02 yields 258, and a first byte of 0x80 or
    // more gives a negative int.
    value = value | ((buf[offset] & 0xff) << 24);
    value = value | ((buf[offset + 1] & 0xff) << 16);
    value = value | ((buf[offset + 2] & 0xff) << 8);
    value = value | (buf[offset + 3] & 0xff);
    return value;
  }


  public void setDataHeader()
  {
    // Exactly 4 bytes are copied, so KitConst.str6 must be at least 4 bytes long.
    out.writeBytes(Str_n.toBytes(KitConst.str6, Sys.context), 0, 4);
                   
    // These two 1 bytes are the values ProcessResponse requires at indexes 4 and 5, and they put
    // the command byte written next at index 6.
    out.write(1);
    out.write(1);
  }

  public void requestWrite()
  {
    // clearbuff must run before clear, since it zeroes as many bytes as the current size; the
    // packet is then written through out, which _iInit bound to outPacket.
    clearbuff(outPacket);
    outPacket.clear();
    setDataHeader();
    // Command 119 followed by page, line and seven fixed bytes makes a 16-byte body; with the
    // checksum the datagram is 18 bytes.
    out.write(119);
    out.write(reqPage & 0xff);
    out.write(reqLine & 0xff);
    out.write(0);
    out.write(0);
    out.write(6);
    out.write(0);
    out.write(0);
    out.write(0);
    out.write(2);
    // The checksum covers every byte written so far and is appended high byte first, the order
    // ProcessResponse expects in replies.
    int crc = CRCcheck(outPacket.bytes, outPacket.size & 0xffff);
    Sys.out.print(KitConst.str86).printInt(crc).nl();

    out.write((crc >> 8) & 255);
    out.write(crc & 255);

    // The destination is updated only when hostAddress parses and the socket is open; otherwise
    // datagramOut keeps its earlier address and port.
    if (hostIp.parse(Buf_n.toStr(hostAddress, Sys.context)) != 0 && socket.isClosed() == 0)
    {
      hostIp.set(hostIp);
      datagramOut.addr = hostIp;
      datagramOut.port = this.port;
    }
    datagramOut.len = outPacket.size & 0xffff;
    datagramOut.buf = outPacket.bytes;
    if (UdpSocket_n.send(socket, datagramOut, Sys.context) != 0)
    {
      status.copyFromStr(KitConst.str87);
      // The deadline is in getTick milliseconds; with the default timeout of 500 and a tick of
      // 10000, the reply must arrive by 10500. A failed send leaves socketState as it was.
      responseTimeout = getTick() + timeout;
      socketState = 1;
    }
    else
    {
      status.copyFromStr(KitConst.str88);
    }
    changed(KitConst.slotTestFGLcd_status);
  }
    
  public void request(byte reqType)
  {
    clearbuff(outPacket);
    outPacket.clear();
    setDataHeader();

    // reqType 2 sends command 100 with a zero page byte, any other nonzero value sends 102 with
    // reqPage, and 0 sends 118 with reqPage; two zero bytes follow, giving a 10-byte body and a
    // 12-byte datagram.
    if (reqType == 2)
     out.write(100);
    else if (reqType != 0)
      out.write(102); 
    else
      out.write(118);
    if (reqType != 2)
    {
      out.write(reqPage & 0xff);

    }
    else
    {
      out.write(0);
    }
    out.write(0);
    out.write(0);
    


    int crc = CRCcheck(outPacket.bytes, outPacket.size & 0xffff);
    Sys.out.print(KitConst.str86).printInt(crc).nl();
                        

    out.write((crc >> 8) & 255);
    out.write(crc & 255);
    
    
    if (hostIp.parse(Buf_n.toStr(hostAddress, Sys.context)) != 0 && socket.isClosed() == 0)
    {
      hostIp.set(hostIp);
      datagramOut.addr = hostIp;
      datagramOut.port = this.port;
    }
    datagramOut.len = outPacket.size & 0xffff;
    datagramOut.buf = outPacket.bytes;
    if (UdpSocket_n.send(socket, datagramOut, Sys.context) != 0)
    {
      status.copyFromStr(KitConst.str87);
      responseTimeout = getTick() + timeout;
      socketState = 1;
    }
    else
    {
      status.copyFromStr(KitConst.str88);
    }
    changed(KitConst.slotTestFGLcd_status);
  }

  public void closePort()
  {
    // Closes only an open socket, so a second call does nothing further.
    if (socket.isClosed() == 0)
    {
      UdpSocket_n.close(this.socket, Sys.context);
    }
  }

  public byte openPort()
  {
    // Opening is skipped when the socket is already open, but bind is tried on every call with the
    // current port. portBinded records whether that bind succeeded; a failed open returns 0
    // without changing it.
    if (socket.isClosed() != 0)
    {
      if (UdpSocket_n.open(this.socket, Sys.context) == 0)
      {
        status.copyFromStr(KitConst.str7);
        changed(KitConst.slotTestFGLcd_status);
        return (byte) 0;
      }
    }
    
    if (UdpSocket_n.bind(this.socket, this.port, Sys.context) == 0)
    {
      status.copyFromStr(KitConst.str8);
      changed(KitConst.slotTestFGLcd_status);
      this.portBinded = (byte) 0;
      return (byte) 0;
    }
    status.copyFromStr(KitConst.str2);
    changed(KitConst.slotTestFGLcd_status);  
    this.portBinded = (byte) 1;
    return (byte) 1;
  }


  public byte read()
  {
    int i = 0;
    while (i < 5)
    {
      // len and buf are reset on each attempt because receive reports the received length in len;
      // 512 matches the size of inBytes. Up to 5 attempts are made, with a sleep after each failed
      // one, so one call can block through all of them.
      this.datagramIn.len = 512;
      this.datagramIn.buf = this.inBytes;
   

      if (UdpSocket_n.receive(this.socket, this.datagramIn, Sys.context) != 0)
      {
        // A receive that succeeds with a length of 0 or less counts as no reply and ends the
        // attempts.
        return this.datagramIn.len <= 0 ? (byte) 0 : (byte) 1;
      }
      Sys_n.sleep(1000000L, Sys.context);
      
      
      i++;
    }
    return (byte) 0;
  }
  
  public byte processPendingSocketReply()
  {
    // The deadline is checked before reading, so once it passes no further read is made for this
    // request; the timeout sets status, bumps timeoutCounter through its slot and returns to idle.
    if (getTick() > responseTimeout)
    {
      status.copyFromStr(KitConst.str89);
      changed(KitConst.slotTestFGLcd_status);
      this.setInt(KitConst.slotTestFGLcd_timeoutCounter, timeoutCounter + 1);
      socketState = 0;
      return (byte) 0;
    }
    byte haveReply = read();
    if (haveReply != 0)
    {
      // Only a handled reply ends the wait; an ignored datagram leaves state 1, so the next work
      // call reads again.
      if (ProcessResponse() != 0)
      {
        socketState = 0;
      }
    }
    else
    {
      socketState = 1;
    }
    return (byte) 0;
  }


  public void clearbuff(Buf buff)
  {
    // size is masked to 16 bits and read as unsigned, and only that many bytes are zeroed.
    int buffSize = buff.size & 0xffff;
    int j = 0;
    while (j < buffSize)
    {
      buff.bytes[j] = (byte) 0;
      j++;
    }
  }


  // Current time in milliseconds
  public long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  public StrRef concat(StrRef str1, StrRef str2)
  {
    // Both strings are written into the one 50-byte tempname buffer, so each call replaces what
    // the previous call wrote there.
    clearbuff(tempname);
    tempname.clear();
    tempnameWriter.writeBytes(Str_n.toBytes(str1, Sys.context), 0, Str_n.length(str1, Sys.context));
    tempnameWriter.writeBytes(Str_n.toBytes(str2, Sys.context), 0, Str_n.length(str2, Sys.context));
    return Buf_n.toStr(tempname, Sys.context);
  } 

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTestFGLcd;
    status._iInit(64);
    timeoutCounter = 0;
    enabled = (byte) 1;
    hostAddress._iInit(16);
    // timeout is in milliseconds because it is added to getTick; port is both the local port
    // openPort binds and the destination port for requests.
    port = 59905;
    timeout = 500;
    reqPage = (byte) 1;
    reqLine = (byte) 1;
    socket._iInit();
    datagramOut._iInit();
    // Each buffer gets its capacity before its stream is bound to it.
    outPacket._iInit(512);
    out._iInit(outPacket);
    hostIp._iInit();
    datagramIn._iInit();
    socketState = 0;
    responseTimeout = (long) 0;
    rePollTime = (long) 0;
    pollTime = (long) 0;
    tempname._iInit(50);
    tempnameWriter._iInit(tempname);
    temppolltime._iInit(50);
    LastPollTimeWriter._iInit(temppolltime); 
    req_seq = (byte) 0;
    portBinded = (byte) 0;
  }

  
  public static int SOCKET_IDLE;
  public static int SOCKET_WAITING_FOR_REPLY;
  public Buf hostAddress;
  public int port;
  public int timeout;
  public static Log log;
  public static int version;
  public UdpSocket socket;
  public UdpDatagram datagramOut;
  public Buf outPacket;
  public BufOutStream out;
  public IpAddr hostIp;
  public UdpDatagram datagramIn;
  public byte[] inBytes;
  public static int inBytesLen;
  /**
   * 0 when idle, 1 while a reply is awaited; set by the send paths and cleared by the reply and
   * timeout paths.
   */
  public int socketState;
  /**
   * Deadline in getTick milliseconds, set when a request is sent.
   */
  public long responseTimeout;
  public long rePollTime;
  public long pollTime;
  public Buf tempname;
  public BufOutStream tempnameWriter;
  public Buf temppolltime;
  public BufOutStream LastPollTimeWriter;
  
  public static int MAX_READ_RETRY_COUNT;
  public Buf status;
  public int timeoutCounter;
  public byte reqPage;
  public byte reqLine;
  public byte enabled;
  public byte req_seq;
  public byte portBinded;
}
