/*
 * Runs a UDP responder. Each execute call reads at most one datagram from the bound port and
 * checks its 7-byte request header. A valid request queues the sender for a data reply; any other
 * request is answered at once with an error packet. Queued requests are served one per execute
 * call, oldest first: the byte, int and float inputs are packed into outPacket through the out
 * stream and sent to the address held in LastClientAddress. setData and setErrorData both refill
 * outPacket, so send must follow each fill before the next one.
 */
package teltaria.vm.easyioP2P;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class P2PServerService extends Service {

  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////

  //config params
  public byte enabled;  
  public Buf status= new Buf();
  public Buf LastClientAddress= new Buf(); 
  /**
   * Used both as the local bind port and as the destination port of every reply.
   */
  public int port;   
  public byte Bin1;
  public byte Bin2;
  public byte Bin3;
  public byte Bin4;
  public byte Bin5;
  public byte Bin6;
  public byte Bin7;
  public byte Bin8;
  public int Iin1;
  public int Iin2;
  public int Iin3;
  public int Iin4;
  public int Iin5;
  public int Iin6;
  public int Iin7;
  public int Iin8;  
  public float Fin1;
  public float Fin2;
  public float Fin3;
  public float Fin4;
  public float Fin5;
  public float Fin6;
  public float Fin7;
  public float Fin8;  

  public UdpSocket socket= new UdpSocket();
  public UdpDatagram datagramOut= new UdpDatagram();
  public Buf outPacket= new Buf();
  public BufOutStream out= new BufOutStream();
  public IpAddr destIp= new IpAddr();

  public UdpDatagram datagramIn= new UdpDatagram();
  /**
   * Receive buffer; read hands it to the datagram with its full 512-byte length on every call.
   */
  public byte[] inBytes= new byte[512];
  public static int inBytesLen;
  public static int MAX_READ_RETRY_COUNT;
  /**
   * Pending data requests, at most one entry per client address.
   */
  public queueStack queue = new queueStack();

  public static int version;   
  /**
   * Set only by openPort: 1 after a successful bind, 0 after a failed bind. read receives nothing
   * unless it is 1.
   */
  public byte portBinded;


  //////////////////////////////////////////////////////////////////////////
  // Life cycle
  //////////////////////////////////////////////////////////////////////////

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
    // The socket is closed first because openPort skips opening a socket that is already open and
    // would only bind again.
    if (Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0)
    {
      closePort();
      openPort();
    }
  }

  public void execute()
  {
    if( read() != 0)
    {
      ((OutStream)Sys.out).print(KitConst.str11).print(datagramIn.addr.toStr()).nl();

      //request needs at least header(4) + version(1) + req_seq(1) + cmd(1)
      if (datagramIn.len < 7 || datagramIn.len > inBytes.length)
        return;

      //check of correct header
      if( (((byte)datagramIn.buf[0]) & 0xff) != 80) //P
        return;
      if( (((byte)datagramIn.buf[1]) & 0xff) != 50) //2
        return;
      if( (((byte)datagramIn.buf[2]) & 0xff) != 80) //P
        return; 
      if( (((byte)datagramIn.buf[3]) & 0xff) != 49) //1
        return; 

      //is component enabled
      if (enabled != 1) 
      {
        // Error path: setErrorData echoes bytes 4 and 5 of this request. The sender's address then
        // replaces LastClientAddress so that send targets it. clearbuff reads the buffer's size,
        // so it runs before clear.
        setErrorData(103); //error: 103 - component disabled
        clearbuff(LastClientAddress);
        LastClientAddress.clear();
        LastClientAddress.copyFromStr(datagramIn.addr.toStr());
        send();
      }
      //check that version of request is not greater than 1
      else if( (((byte)datagramIn.buf[4]) & 0xff) > 1) 
      {
        setErrorData(101); //error: 101 - incorrect version
        clearbuff(LastClientAddress);
        LastClientAddress.clear();
        LastClientAddress.copyFromStr(datagramIn.addr.toStr());
        send();
      }
      //check correct command request 'r'
      else if( (((byte)datagramIn.buf[6]) & 0xff) == 114 ) 
      {
        // Stores version (byte 4) and req_seq (byte 5). A repeat from an address already queued
        // only refreshes those values.
        queue.push(datagramIn.addr.toStr(), (((byte)datagramIn.buf[4]) & 0xff), (((byte)datagramIn.buf[5]) & 0xff));  
      }
      else
      {
        setErrorData(102); //error: 102 - incorrect command request
        clearbuff(LastClientAddress);
        LastClientAddress.clear();
        LastClientAddress.copyFromStr(datagramIn.addr.toStr());
        send();
      }
    }
    // Checked even when nothing was read, so the queue drains by one reply per execute call.
    if (queue.isEmpty() == 0 )
    {
      ProcessResponse();
    }
  }

  /**
   * Sums the first len bytes modulo 256, then inverts the sum. Example: 0x10 and 0xF5 sum to
   * 0x105, which masks to 0x05, and 0x05 ^ 0xFF gives 0xFA. Adding every byte plus this checksum
   * therefore gives 0xFF.
   */
  public int CRCcheck(byte[] array, int len)
  {
    int i = 0;
    int k = 0;
    for(i = 0 ; i < len ; i++)
    {
      k += array[i] & 0xff;
      k = k & 0xff;
    }
    k = k ^ 0xff;
    return k;
  }

  /**
   * The pop comes last because setData reads the version and req_seq from the queue head.
   */
  public void ProcessResponse()
  {    
    status.copyFromStr(KitConst.str2);
    changed(KitConst.slotP2PServerService_status);
    clearbuff(LastClientAddress);
    LastClientAddress.clear();
    LastClientAddress.copyFromStr(Buf_n.toStr(queue.getIp(),Sys.context));
    changed(KitConst.slotP2PServerService_LastClientAddress);
    setData();
    send();
    queue.pop();
  }

  /**
   * Reply layout: header(4) + version + req_seq + cmd + 8 binary bytes + 8 ints and 8 floats at 4
   * bytes each + crc, 80 bytes in all.
   */
  public void setData()
  {
    clearbuff(outPacket);
    outPacket.clear();

    out.writeBytes(Str_n.toBytes(KitConst.str8, Sys.context), 0 , 4); // write header
    out.write(queue.getVersion());                        // write version
    out.write(queue.getReqSeq());                         // write req_seq
    out.write(100);                                       // write cmd 'd'

    // 2 passes through unchanged and any other nonzero value becomes 1. For example, Bin1 = 5 or
    // -1 is sent as 1, and 0 stays 0.
    out.write(Bin1==2?2:(Bin1!=0?1:0));
    out.write(Bin2==2?2:(Bin2!=0?1:0));
    out.write(Bin3==2?2:(Bin3!=0?1:0));
    out.write(Bin4==2?2:(Bin4!=0?1:0));
    out.write(Bin5==2?2:(Bin5!=0?1:0));
    out.write(Bin6==2?2:(Bin6!=0?1:0));
    out.write(Bin7==2?2:(Bin7!=0?1:0));
    out.write(Bin8==2?2:(Bin8!=0?1:0));
    
    write4(Iin1);
    write4(Iin2);
    write4(Iin3);
    write4(Iin4);
    write4(Iin5);
    write4(Iin6);
    write4(Iin7);
    write4(Iin8);
    // Each float is sent as its raw 32-bit pattern, in the same byte order as the ints.
    write4(Sys_n.floatToBits(Fin1, Sys.context));
    write4(Sys_n.floatToBits(Fin2, Sys.context));
    write4(Sys_n.floatToBits(Fin3, Sys.context));
    write4(Sys_n.floatToBits(Fin4, Sys.context));
    write4(Sys_n.floatToBits(Fin5, Sys.context));
    write4(Sys_n.floatToBits(Fin6, Sys.context));
    write4(Sys_n.floatToBits(Fin7, Sys.context));
    write4(Sys_n.floatToBits(Fin8, Sys.context));

    // The checksum covers every byte written so far, from the header on.
    int buff_len = outPacket.size & 0x0000FFFF;
    int crc = CRCcheck(outPacket.bytes, buff_len);
    out.write( crc & 0x000000FF);
  }

  /**
   * Writes the value big-endian, so 0x01020304 goes out as 01 02 03 04. The result is always 1.
   */
  public byte write4(int value)
  {
    out.write((value >> 24) & 0x000000FF);
    out.write((value >> 16) & 0x000000FF);
    out.write((value >> 8) & 0x000000FF);
    out.write((value & 0x000000FF));
    return 1;
  }

  /**
   * Ids other than 101, 102 and 103 fall back to KitConst.str5. Version and req_seq come from the
   * datagram just received, not from the queue.
   */
  public void setErrorData(int er_id)
  {
    clearbuff(outPacket);
    outPacket.clear();
    StrRef err;
    switch(er_id)
    {
    case 101: err = KitConst.str12;
    break;
    case 102: err = KitConst.str13;
    break;
    case 103: err = KitConst.str14;
    break;
    default: err = KitConst.str5;
    break;
    }

    //format of error message: header(4) + version(1) + req_seq(1) + cmd(1) + error_message(n) + crc(1)
    out.writeBytes(Str_n.toBytes(KitConst.str8, Sys.context), 0 , 4); // write header
    out.write((((byte)datagramIn.buf[4]) & 0xff));    // write version
    out.write((((byte)datagramIn.buf[5]) & 0xff));    // write req_seq
    out.write(101);                      // write cmd 'e'
    out.writeBytes(Str_n.toBytes(err, Sys.context), 0,  Str_n.length(err, Sys.context));

    int buff_len = outPacket.size & 0x0000FFFF;
    int crc = CRCcheck(outPacket.bytes, buff_len);
    out.write( crc & 0x000000FF); 
  }

  //////////////////////////////////////////////////////////////////////////
  // UDP
  //////////////////////////////////////////////////////////////////////////
  public void closePort()
  {
    if (socket.isClosed() == 0)
    {
      UdpSocket_n.close(socket, Sys.context);
    }    
  }

  /**
   * Returns 0 when open fails, leaving portBinded as it was. An already-open socket skips opening
   * and goes straight to bind. Only a successful bind returns 1.
   */
  public byte openPort()
  {
    if (socket.isClosed() != 0)
    {
      if (UdpSocket_n.open(socket, Sys.context) == 0)
      {

        status.copyFromStr(KitConst.str3);
        changed(KitConst.slotP2PClientService_status);
        return 0;
      }
    }
    if (UdpSocket_n.bind(socket, port, Sys.context) == 0)
    {
      status.copyFromStr(KitConst.str4);
      changed(KitConst.slotP2PServerService_status);
      portBinded= 0;
      return 0;
    }
    status.copyFromStr(KitConst.str2);
    changed(KitConst.slotP2PServerService_status);
    portBinded= 1;
    return 1;
  } 

  /**
   * Returns 0 without sending when LastClientAddress does not parse as an address or when the
   * socket is closed.
   */
  public byte send()
  {      
    if (destIp.parse(Buf_n.toStr(LastClientAddress, Sys.context)) == 0) return 0;
    if (socket.isClosed() != 0) return 0;
    destIp.set(destIp);
    datagramOut.addr = destIp;
    datagramOut.port = port;      

    return sendQuery();
  }

  /**
   * The datagram is pointed at outPacket's own byte array and sends only its first size bytes.
   */
  public byte sendQuery()
  {
    int buff_len = outPacket.size & 0x0000FFFF;
    datagramOut.len = buff_len;
    datagramOut.buf = outPacket.bytes;

    if (UdpSocket_n.send(socket, datagramOut, Sys.context) == 0) return 0;

    return 1;
  }

  public byte read()
  {
    // len is reset on every call because a successful receive overwrites it with the received
    // length.
    datagramIn.len= 512;
    datagramIn.buf= inBytes;

    if (portBinded != 1) return 0;
    if (socket.isClosed() != 0) return 0;

    if (UdpSocket_n.receive(socket, datagramIn, Sys.context) !=0 )                    
    {
      // A zero-length datagram counts as nothing read.
      return datagramIn.len > 0 ? (byte)1 : (byte)0;
    }
    else return 0;
  }
  /**
   * Zeros only bytes 0 to size-1, not the whole capacity.
   */
  public void clearbuff(Buf outPacket)
  {
    int len = outPacket.size & 0x0000FFFF;
    int i =0;

    for(i =0;i<len;i++)
    {
      outPacket.bytes[i]= 0;     
    }
  }  
  /**
   * Binding out to outPacket makes every out.write append into outPacket. Defaults: enabled 1,
   * port 2011, and buffer capacities of 64, 16 and 512 bytes.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeP2PServerService;
    this.enabled = (byte)(1);
    this.status._iInit(64);
    this.LastClientAddress._iInit(16);
    this.port = (int)(2011);
    this.socket._iInit();
    this.datagramOut._iInit();
    this.outPacket._iInit(512);
    this.out._iInit(this.outPacket);
    this.destIp._iInit();
    this.datagramIn._iInit();
    this.queue._iInit();
    this.portBinded = (byte)(0);
  }

}
