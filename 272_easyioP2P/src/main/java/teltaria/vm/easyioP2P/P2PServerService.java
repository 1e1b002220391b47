/*
 * Runs a UDP responder. Each execute call polls the socket once and checks a new packet's
 * four-byte header. A valid request is either queued or answered at once with an error packet.
 * Queued requests are answered one per cycle by ProcessResponse, which builds a reply from the
 * eight boolean, integer and float inputs in setData and sends it through send and sendQuery.
 * Every reply is written into outPacket through the out stream and ends with the byte checksum
 * from CRCcheck. read returns nothing until openPort has bound the socket and set portBinded.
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
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * P2PServerService
 * Answers P2P requests received on a UDP socket with the current input values.
 */
public class P2PServerService
  extends Service
{
  /**
   * When zero, every request with a valid header gets error reply 103 instead of being queued.
   */
  public byte enabled;
  public Buf status = new Buf();
  /**
   * Text address of the client being answered; send parses it to choose where the reply goes.
   */
  public Buf LastClientAddress = new Buf();

  /**
   * Used both for binding and as the destination port of every reply; _iInit sets 0x7dd, which is
   * 2013.
   */
  public int port;
  /**
   * Each Bin value is sent as one byte: 2 stays 2, any other nonzero value becomes 1, and zero
   * stays 0.
   */
  public byte Bin1;
  public byte Bin2;
  public byte Bin3;
  public byte Bin4;
  public byte Bin5;
  public byte Bin6;
  public byte Bin7;
  public byte Bin8;
  /**
   * Each Iin value is sent as four bytes, most significant first, by write4.
   */
  public int Iin1;
  public int Iin2;
  public int Iin3;
  public int Iin4;
  public int Iin5;
  public int Iin6;
  public int Iin7;
  public int Iin8;
  /**
   * Each Fin value is sent as the four bytes of its IEEE bit pattern from floatToBits, most
   * significant first.
   */
  public float Fin1;
  public float Fin2;
  public float Fin3;
  public float Fin4;
  public float Fin5;
  public float Fin6;
  public float Fin7;
  public float Fin8;

  public UdpSocket socket = new UdpSocket();
  public UdpDatagram datagramOut = new UdpDatagram();
  /**
   * _iInit binds out to this buffer, so resetting outPacket also resets where out writes.
   */
  public Buf outPacket = new Buf();
  public BufOutStream out = new BufOutStream();
  public IpAddr destIp = new IpAddr();

  public UdpDatagram datagramIn = new UdpDatagram();
  /**
   * Receive buffer; read limits each datagram to these 512 bytes.
   */
  public byte[] inBytes = new byte[512];
  public static int inBytesLen;

   
  public static int MAX_READ_RETRY_COUNT;
  /**
   * Holds pending requests as address, version and sequence; only the head entry is answered per
   * execute.
   */
  public queueStack queue = new queueStack();

  public static int version;

  /**
   * Start callback.  Open the UDP socket and bind it to the configured
   * port.
   */
  public void start()
  {
    // Closing first lets start reopen cleanly when the socket is already open.
    closePort();
    openPort();
  }

  /**
   * Stop callback.  Close the UDP socket.
   */
  public void stop()
  {
    closePort();
  }

  /**
   * Reopen the UDP socket when the matching slot changes.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Only a change to the slot whose name equals KitConst.str0 reopens the socket; other slots
    // only reach the superclass.
    if (Str_n.equals(slot.name,KitConst.str0,Sys.context)!=0)
    {
      closePort();
      openPort();
    }
  }
//////////////////////////////////////////////////////////////
// Execute
//////////////////////////////////////////////////////////////


  public void execute()
  {
    // check if we have some incoming data that needs to be handle immediately
    if (read() != 0)
    {
        // packet must start with the "P2P1" header
        if ( (((int)datagramIn.buf[0]) & 0xff) != 'P')
            return; 
        if ( (((int)datagramIn.buf[1]) & 0xff) != '2')
            return; 
        if ( (((int)datagramIn.buf[2]) & 0xff) != 'P')
            return; 
        if ( (((int)datagramIn.buf[3]) & 0xff) != '1')
            return; 

        // Checks run in order: disabled gives 103, a version byte above 1 gives 101, and a command
        // byte other than 'r' gives 102. For example, header P2P1 with byte 4 equal to 2 on an
        // enabled service gets 101.
        if (enabled == 0)
        {
            // Error replies are sent at once, not queued, and LastClientAddress is set so that
            // send targets this sender.
            setErrorData(103);
            // Zeroing the old bytes before clear means a shorter new address leaves no stale tail.
            clearbuff( LastClientAddress );
            LastClientAddress.clear();
            LastClientAddress.copyFromStr(datagramIn.addr.toStr() );
            send();
        }

        else if( ( ((int)datagramIn.buf[4]) & 0xff ) >1)
        {
            setErrorData(101);
            clearbuff( LastClientAddress );
            LastClientAddress.clear();
            LastClientAddress.copyFromStr(datagramIn.addr.toStr() );
            send();
        }

    	else if ((((int)datagramIn.buf[6]) & 0xff) == (int) 'r') 
        {
            // queue the client address with its version and request sequence
            queue.push(datagramIn.addr.toStr(),(((int)datagramIn.buf[4]) & 0xff),(((int)datagramIn.buf[5]) & 0xff ));          
        }
    	else 
        {
            setErrorData(102);
            clearbuff( LastClientAddress );
            LastClientAddress.clear();
            LastClientAddress.copyFromStr(datagramIn.addr.toStr() );
            send();
        }
    }

    // Only one queued request is answered per execute, even when several are waiting.
    if (queue.isEmpty() == 0) ProcessResponse();        
  }

  /*
   * Checksum: one's complement of the 8-bit sum of the bytes.
   */
  public int CRCcheck( byte[] packet, int size)
  {
    // Masking after each add keeps the sum in 0..255. For bytes 0xF0 and 0x20: 0x110 & 0xff =
    // 0x10, and 0x10 ^ 0xff = 0xEF.
    int sum = 0; 
    for (int i=0;i <size; ++i) 
    {
        sum +=(((int)packet[i]) & 0xff );
        sum = sum & 0xff;
    }
    return sum ^ 0xff;
  }

  public void ProcessResponse()
  {

      status.copyFromStr( KitConst.str2 );
      changed(KitConst.slotP2PServerService_status);

      clearbuff( LastClientAddress );
      LastClientAddress.clear();
      // The address comes from the queue head, which is popped only after setData has also read
      // its version and sequence.
      LastClientAddress.copyFromStr(Buf_n.toStr(queue.getIp(),Sys.context));

      changed(KitConst.slotP2PServerService_LastClientAddress);       

      setData();    
      send();    

      queue.pop();
  }

  public void setData()
  {
      clearbuff( outPacket );
      outPacket.clear();

      // Reply layout: 4 header bytes from str8, version, sequence, code 0x64 (100), 8 Bin bytes,
      // 32 int bytes, 32 float bytes and a checksum, 80 bytes in all.
      out.writeBytes(Str_n.toBytes( KitConst.str8 ,Sys.context), 0  , 4);     
      out.write(queue.getVersion());
      out.write(queue.getReqSeq());
      out.write(0x64);

      out.write( (Bin1==2)?2:((Bin1!=0)?1:0));
      out.write( (Bin2==2)?2:((Bin2!=0)?1:0));
      out.write( (Bin3==2)?2:((Bin3!=0)?1:0));
      out.write( (Bin4==2)?2:((Bin4!=0)?1:0));
      out.write( (Bin5==2)?2:((Bin5!=0)?1:0));
      out.write( (Bin6==2)?2:((Bin6!=0)?1:0));
      out.write( (Bin7==2)?2:((Bin7!=0)?1:0));
      out.write( (Bin8==2)?2:((Bin8!=0)?1:0));

      write4(Iin1);
      write4(Iin2);
      write4(Iin3);
      write4(Iin4);
      write4(Iin5);
      write4(Iin6);
      write4(Iin7);
      write4(Iin8);

      write4(Sys_n.floatToBits(Fin1,Sys.context));
      write4(Sys_n.floatToBits(Fin2,Sys.context));
      write4(Sys_n.floatToBits(Fin3,Sys.context));
      write4(Sys_n.floatToBits(Fin4,Sys.context));
      write4(Sys_n.floatToBits(Fin5,Sys.context));
      write4(Sys_n.floatToBits(Fin6,Sys.context));
      write4(Sys_n.floatToBits(Fin7,Sys.context));
      write4(Sys_n.floatToBits(Fin8,Sys.context));

    //CRC
      int crc = CRCcheck(outPacket.bytes, outPacket.size & 0xffff);
      // The checksum covers every byte written before it; size is masked to 16 bits so it is read
      // as unsigned.
      out.write(crc & 0xff);
  }

  public byte write4(int f)
  {
      // 0x01020304 is written as 01 02 03 04. The method always returns 1.
      out.write( (f >> 24) & 0xff);
      out.write( (f >> 16) & 0xff);
      out.write( (f >>  8) & 0xff);
      out.write( f & 0xff);
      return 1;
  }

  public void setErrorData(int resCode)
  {
      clearbuff( outPacket );
      outPacket.clear();
      
      //Set Response
      StrRef trtxt = KitConst.str5;
      // Codes other than 101, 102 and 103 keep the str5 text.
      switch(resCode)
      {
        case 101:
            trtxt = KitConst.str11;break;// unsupported version
        case 102:
            trtxt = KitConst.str12;break;// unknown command
        case 103:
            trtxt = KitConst.str13;break;// service disabled
        default:
            break;
      }

      // Error layout: header, the version and sequence bytes echoed from the request, the byte
      // 101, the text, then the checksum.
      out.writeBytes(Str_n.toBytes( KitConst.str8 ,Sys.context), 0  , 4);     
      out.write(datagramIn.buf[4] & 0xff);
      out.write(datagramIn.buf[5] & 0xff);
      out.write(101);

      out.writeBytes(Str_n.toBytes( trtxt ,Sys.context), 0  , Str_n.length(trtxt ,Sys.context));

      int crc = CRCcheck(outPacket.bytes, outPacket.size & 0xffff);
      out.write(crc & 0xff);

  }

  /**
   * Close the UDP socket.
   */
  public void closePort()
  {
    if (socket.isClosed() == 0)
    {
      UdpSocket_n.close(socket,Sys.context);
    }
  }

  /**
   * Open the UDP socket.
   */
  public byte openPort()
  {
    // The socket is opened only if it is closed. If opening fails, the status is set to str3 and
    // the method returns 0 without binding.
    if (socket.isClosed() != 0)
    {
      byte openOk = UdpSocket_n.open(socket,Sys.context);
      if(openOk == 0)
      {
        status.copyFromStr( KitConst.str3 );
        changed(KitConst.slotP2PServerService_status);
        return 0;
      }
    }

    // Bind also runs for a socket that was already open.
    byte bindOk = UdpSocket_n.bind(socket, port,Sys.context);
    if (bindOk == 0)
    {
      status.copyFromStr( KitConst.str4 );

      // append the port number to the status text
      StrRef portStr = Sys_n.intStr(port , Sys.context );
      status.bytes[status.size-1] = Str_n.get(portStr,0,Sys.context);
      for(int i=1;i< Str_n.length(portStr,Sys.context);i++)
        status.bytes[status.size++] = Str_n.get(portStr,i,Sys.context);
      
      status.bytes[status.size++] = 0;

      changed(KitConst.slotP2PServerService_status);
      // portBinded decides whether read will try to receive.
      portBinded = 0;
      return 0;
    }
    else
    {
      status.copyFromStr( KitConst.str2 );
      changed(KitConst.slotP2PServerService_status);
      portBinded = 1;
      return 1;
    }
  }

  public byte portBinded;

//////////////////////////////////////////////////////////////
// Query
//////////////////////////////////////////////////////////////

  public byte send() 
  {
    //Resolve target address
    if (destIp.parse(Buf_n.toStr(LastClientAddress,Sys.context)) == 0)
        return 0;   

    //if socket closed then go home
    if (socket.isClosed() != 0) return 0;

    //Send Packet
    destIp.set(destIp);
    // Replies go to the client's parsed address on the configured port, not on the port the
    // request came from.
    datagramOut.addr = destIp;
    datagramOut.port = port;      

    return sendQuery();
  }

  public byte sendQuery() 
  {
      // send packet
      datagramOut.len = outPacket.size & 0xffff;
      // The datagram uses outPacket's array directly, with its length taken from the buffer's
      // current size.
      datagramOut.buf = outPacket.bytes;
      byte ok = UdpSocket_n.send(socket, datagramOut,Sys.context);
      // Turns the send result into 0 or 1.
      if (ok == 0)  return 0;
      else return 1;
  }

//////////////////////////////////////////////////////////////
// Response
//////////////////////////////////////////////////////////////

  public byte read() 
  {
      //Set IN Buffer
      datagramIn.len = 512;
      // len is set back to 512 on every call because receive replaces it with the received length.
      datagramIn.buf = inBytes;

      // Nothing is received until openPort has bound the socket.
      if (portBinded == 0 || socket.isClosed() != 0) return 0;

      byte ok = UdpSocket_n.receive(socket, datagramIn,Sys.context);
      if (ok == 0) return 0;

      // An empty datagram counts as nothing received.
      if (datagramIn.len <= 0) return 0;

      return 1;
   }  

   public void clearbuff( Buf indata)
   {
      int sz = indata.size & 0xffff;
      for (int i = 0; i < sz; i++)
        indata.bytes[i] = 0;
   }

 /**
   * Initialize slots and defaults.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PServerService;
    enabled = (byte) 1;

    status._iInit (  0x40 );
    LastClientAddress._iInit (  0x10 );  //255.255.255.255
    port = 0x7dd;
    socket._iInit ();
    datagramOut._iInit();
    outPacket._iInit ( 0x200 );
    out._iInit(outPacket);

    destIp._iInit();
    datagramIn._iInit ();
    queue._iInit ();
    // Starts unbound, so read returns 0 until start binds the port.
    portBinded = (byte)0;
  }

}
