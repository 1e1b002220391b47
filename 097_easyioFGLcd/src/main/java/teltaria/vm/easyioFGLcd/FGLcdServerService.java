/*
 * Runs a UDP request/reply server: work polls the socket and queues packets that start with the
 * expected four-byte tag, and execute answers one queued request per call. Each reply is built in
 * outPacket through out, which _iInit binds to it. A reply starts with a header that echoes the
 * request's version and sequence, carries page and line data from child components looked up by
 * name, and ends with a two-byte checksum before it is sent back to the sender's port. Page
 * components share a name prefix followed by a number from 1 to 99, and start counts them into
 * totalPage.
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
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FGLcdServerService extends Service
{



    public byte enabled;


    public Buf title = new Buf();
     
    public Buf status = new Buf();
     
    public Buf LastClientAddress = new Buf();
    
    public int port;
    
    public UdpSocket socket = new UdpSocket();
    
    public UdpDatagram datagram = new UdpDatagram();

    
    public Buf outPacket = new Buf();
     
    public BufOutStream out = new BufOutStream();
    
    public IpAddr destIp = new IpAddr();
    
    public queueStack queue = new queueStack();

    public static int version;
    
    /**
     * Set only by openPort; read refuses to receive while it is 0.
     */
    public byte portBinded;

    public Buf pageName = new Buf();

    public int totalPage;
    
    public static int maxPage;

    public void start()
    {
      openPort();
      getTotalPage();
    }

    public void stop()
    {
      closePort();
    }

  public void changed(Slot slot) {
    super.changed(slot);
    // A change to this one slot reopens the socket, so a new bind takes effect without a restart.
    if ((Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0)) { 
      closePort();
      openPort();
    }
  }

    public void execute()
    {
      // Answers at most one queued request per call, so replies are paced by how often execute
      // runs.
      if ((queue.isEmpty() ^ 1) != 0) { ProcessResponse(); }     
    }
       
    public byte work()
   {
      // read receives into outPacket's byte array, which ProcessResponse later clears and fills;
      // the packet is pushed to the queue in this same call, before any reply is built over it.
      if ((read() != 0))
         {
          // accept only packets starting with "FG01"
          if ((datagram.len >= 4) && (((datagram.buf[0] & 0xFF) != 70) ? 0 : 1) != 0 && (((datagram.buf[1] & 0xFF) != 71) ? 0 : 1) != 0 && (((datagram.buf[2] & 0xFF) != 48) ? 0 : 1) != 0 && (((datagram.buf[3] & 0xFF) != 49) ? 0 : 1) != 0)
            { 
            queue.push(datagram.addr.toStr(),datagram.port,datagram.buf,datagram.len);          
            }   
        }
      return 0;  
   } 

    
    public Component getPageComp(int page)
    {
      Component comp = null;
      // Page numbers outside 1..99 give null without a name lookup.
      if ((page > 99 ? 0 : 1) == 0 || (page < 1 ? 0 : 1) == 0) comp = null;
      else 
        {
          setPageName(page);
          ((OutStream) Sys.out).print(KitConst.str1).print(Buf_n.toStr(pageName, Sys.context)).nl();
          comp = this.lookupByName(Buf_n.toStr(pageName, Sys.context));
        }
      return comp;
    }

    public void setPageName(int page)
    {
      // Builds the prefix followed by the decimal digits of page and a zero byte. Stepping size
      // back one byte lets the first digit land on the last byte that copyFromStr counted.
      pageName.copyFromStr(KitConst.str2);
      int i = 0;
      StrRef num = Sys_n.intStr(page, Sys.context);
      pageName.size--;
      for ( ; ((i >= Str_n.length(num, Sys.context) ? 0 : 1) != 0); i++)
        pageName.bytes[pageName.size++] = (byte)Str_n.get(num, i, Sys.context);
      pageName.bytes[pageName.size++] = (byte)0;
    }

    public void getTotalPage()
    {
      int maxPage = 0,tmp = 0;
      // Walks the children by id through nextSibling and keeps the highest valid page number among
      // children whose names carry the page prefix.
      Component child = Sys.app.lookup(children & 0xffff);
      for ( ; ((child == null ? 0 : 1) != 0); child = Sys.app.lookup(child.nextSibling & 0xffff))
        if ((Str_n.startsWith(child.name, KitConst.str2, Sys.context) != 0))
          {
            tmp = getPageNum(child.name);
            if (((tmp > 99 ? 0 : 1) != 0 && (tmp <= 0 ? 0 : 1) != 0 && (tmp > maxPage ? 0 : 1) == 0)) maxPage = tmp;
          }
      // Holds 0 when no child qualifies.
      totalPage = maxPage;
      ((OutStream) Sys.out).print(KitConst.str3).printInt(totalPage).nl();
    }

    // parses the decimal digits that follow the 4-character name prefix
    public int getPageNum(StrRef page) 
    {
      int result = 0, tmp, raw = 1;
      // Reads digits right to left, weighting them 1, 10, 100 and so on. For a name such as
      // "xxxx12", i=5 gives 2 and i=4 adds 1*10, which returns 12. Any non-digit at index 4 or
      // later returns 0.
      for (int i = Str_n.length(page, Sys.context)-1; ((i < 4 ? 0 : 1) != 0); i--)
         {
           tmp = Str_n.get(page, i, Sys.context) - 48;
           if ((tmp > 9 ? 0 : 1) == 0 || (tmp < 0 ? 0 : 1) == 0) {return 0;}
            result = result + tmp * raw;
            raw = raw * 10;
         }
      return result;
    }

    public void ProcessResponse()
    {
      // Each reply is written from the start of outPacket, after the previous bytes have been
      // zeroed and the size reset.
      status.copyFromStr(KitConst.str4);
      this.changed(KitConst.slotFGLcdServerService_status);
      FGUtil.clearbuff(LastClientAddress);
      LastClientAddress.clear();
      LastClientAddress.copyFromStr(Buf_n.toStr(queue.getIp(), Sys.context));
      this.changed(KitConst.slotFGLcdServerService_LastClientAddress);
      FGUtil.clearbuff(outPacket);
      outPacket.clear();
      // On a rejected request, verifyRequest has already written the error reply, so only the
      // checksum is still added.
      if ((verifyRequest() != 0)) 
        { 
          setResponseData(queue.getCommand());
        }     
      // The checksum covers every byte written so far, and it is appended high byte first, which
      // is the order CRCverify expects on incoming packets.
      int i = CRCchecksum(outPacket.bytes,outPacket.size & 0xffff)&0xffff;
      out.write(((i >> 8) & 0xFF));
      out.write((i & 0xFF));
      send(queue.getPort());
      // The request stays at the head of the queue until its reply has been sent.
      queue.pop();
    }
    
    public byte verifyRequest()
    {
     // Checks run in order (enabled, version 0..1, checksum). The first failure writes an error
     // reply and stops the rest.
     if ((enabled ^ 1) != 0) 
        { 
          setErrorData(68);
          this.changed(KitConst.slotFGLcdServerService_status);
          return 0;
        }
        
      if ((queue.getVersion() > 1) || (queue.getVersion() < 0))
        {
          setErrorData(86);
          this.changed(KitConst.slotFGLcdServerService_status);
          return 0;
        }      
      
      if ((CRCverify(queue.getPacket(),queue.getPacketLen()) ^ 1) != 0)
        { 
          setErrorData(83);
          this.changed(KitConst.slotFGLcdServerService_status);
          return 0;
        }
      status.copyFromStr(KitConst.str4);
      this.changed(KitConst.slotFGLcdServerService_status);
      return 1;
    }

    public void setErrorData(int errorCode)
    { 
      setDataHeader();
      out.write(101);
      out.write(errorCode); 
    }
    
    public void setResponseData(int commandType)
    {     
       // Looked up once for all commands. It is null when the requested page is out of range or
       // missing, and the branches below then write empty page data.
       Component comp = getPageComp(queue.getPage());   
       // Each branch writes the header and then echoes the command byte. Two fixed bytes follow
       // that differ per command, and then the command's payload.
       if (commandType == 100)  
        { 
          setDataHeader();
          out.write(commandType);
          out.write(totalPage);
          out.write(queue.getLine());
          out.write(queue.getNumber());
          out.write(0);
          out.write(19);
          // Writes exactly 17 title bytes, which matches the capacity _iInit gives title.
          out.writeBytes(title.bytes, 0, 17); 
        }
      else if ((commandType == 102) ||
               (commandType == 104))
        { 
          setDataHeader();
          out.write(commandType);
          FGUtil.writeEmptyBytes(3,out);
          if ((commandType == 104))
            { 
              out.write(0);
              out.write(147);
              page1 dash = (page1)this.lookupByName(KitConst.str5);
              setPageData((byte)1,dash,2);
            }
          else 
            {
              out.write(1);
              out.write(139);
              setPageData((byte)1,comp,6);
            }
        }
      else if ((commandType == 105) ||
               (commandType == 118)) 
        { 
          setDataHeader();
          out.write(commandType);
          out.write(queue.getPage());
          out.write(queue.getLine());
          out.write(queue.getNumber());
          if ((commandType == 105)) 
            {
              out.write(0);
              out.write(35);
              page1 dash = (page1)this.lookupByName(KitConst.str5);
              setPageData((byte)0,dash,2);
            }
          else 
            { 
            out.write(0);
            out.write(59);
            setPageData((byte)0,comp,6);
            }
        }
      else if ((commandType == 119))
        { 
          setDataHeader();
          out.write(commandType);
          if (comp != null)
            {
              Component linec = ((page1)comp).getLineComp(queue.getLine());
              if ((linec != null) && (Str_n.startsWith(linec.type.name, KitConst.str6, Sys.context) != 0) &&
                  (editLine(linec, FGUtil.byteToInt4(queue.getPacket(),12)) != 0)) out.write(71);
              else out.write(88);
            } 
          else out.write(88);
        } 
      else setErrorData(67);
      return;
    }    
   
   public void setDataHeader()
     {
       // Writes the first four bytes of the tag string, then the version and sequence bytes copied
       // from the current request.
       out.writeBytes(Str_n.toBytes(KitConst.str7, Sys.context), 0, 4);
       out.write(queue.getVersion());
       out.write(queue.getReqSeq());
     }
    
    public void setPageData(byte linedatalength, Component page, int lineAmount)
     {
       page1 pagec = ((page1)page);
      // Missing pages still take 17 zero bytes, so the layout of the page reply stays the same.
      if (pagec != null) out.writeBytes(pagec.title.bytes, 0, 17);
      else FGUtil.writeEmptyBytes(17,out);
      // Both counts are two bytes, big-endian; lineAmount 6 is sent as 0x00 0x06.
      out.write(((totalPage >> 8) & 0xFF));
      out.write((totalPage & 0xFF));
      out.write(((lineAmount >> 8) & 0xFF));
      out.write((lineAmount & 0xFF));
      // Lines are numbered from 1 through lineAmount inclusive.
      for (int i=1; ((i > lineAmount ? 0 : 1) != 0); i++)
       {
          Component comp = null;
          if (pagec != null) comp = pagec.getLineComp(i);
          setLineData(linedatalength,comp);
       }
     }

    public void setLineData(byte linedatalength, Component linec)
     {
      if ((linec == null) || (Str_n.startsWith(linec.type.name, KitConst.str6, Sys.context) == 0)) 
        {
          // A missing line, or one whose type name lacks the line prefix, is padded to the size a
          // real line would write, so the offsets of later lines stay fixed.
          if (linedatalength != 0) FGUtil.writeEmptyBytes(62,out);
          else FGUtil.writeEmptyBytes(6,out);
        }
      else ((line)linec).writePacket(out,linedatalength);
     }

    public byte editLine(Component linec, int addValue)
    { 
      if (linec != null && Str_n.startsWith(linec.type.name, KitConst.str6, Sys.context) != 0)
       return ((line)linec).editLine(addValue);
      return 0;      
    }
    
    public int CRCchecksum(byte[] buff, int len)
      {
        int result = 0;
        // Adds each byte as unsigned and keeps only 16 bits. For the bytes 1 and 2, the sum is 3,
        // which inverts to 0xFFFC.
        for (int i = 0; ((i >= len ? 0 : 1) != 0); i++) result = (result + (buff[i] & 0xFF)) & 0xffff ;
        result = result ^ 0xFFFF;
        return result;
      }
      
    public byte CRCverify(byte[] buff, int len)
     {
      if (buff == null || len < 2 || len > buff.length) return 0;
      int crc = CRCchecksum(buff, len-2);
      int part = ((buff[len-2]&0xFF)&0xff);
      // Valid when the last two bytes, read big-endian, equal the checksum of all bytes before
      // them. The difference is then 0.
      crc = (crc-((part << 8)|(buff[len-1]&0xFF)&0xff))&0xffff;
      if (crc != 0) return 0;
      else return 1;
     }     
    
    public void closePort()
    {
    if ((socket.isClosed() ^ 1) != 0) UdpSocket_n.close(socket, Sys.context);
    }


    public byte openPort()
    {
    // A failed open leaves portBinded unchanged. read also checks isClosed, so receive is never
    // attempted on a closed socket.
    if (socket.isClosed() != 0)
      if ((UdpSocket_n.open(socket, Sys.context) ^ 1) != 0) 
        { 
          status.copyFromStr(KitConst.str8);
          this.changed(KitConst.slotFGLcdServerService_status);
          return 0;
        }
    if ((UdpSocket_n.bind(socket, port, Sys.context) ^ 1) != 0) 
    { 
      status.copyFromStr(KitConst.str9);
      this.changed(KitConst.slotFGLcdServerService_status);
      portBinded = 0;
      return 0;
     }
    status.copyFromStr(KitConst.str4);
    this.changed(KitConst.slotFGLcdServerService_status);
    portBinded = 1;
    return 1;
    }    

    public byte send(int port_)
    {
      // The address is read back from LastClientAddress as text, so the reply goes to the sender
      // of the request now at the head of the queue.
      if ((this.destIp.parse(Buf_n.toStr(LastClientAddress, Sys.context)) != 0) && (socket.isClosed() ^ 1) != 0) 
      {
        destIp.set(this.destIp);
        this.datagram.addr = this.destIp;
        this.datagram.port = port_;
        return sendQuery();
      }
      return 0;
    }

    public byte sendQuery()
    {
      this.datagram.len = this.outPacket.size & 0xffff;
      // Sends outPacket's bytes up to its current size, which is everything out has written for
      // this reply.
      this.datagram.buf = this.outPacket.bytes;
      if ((UdpSocket_n.send(socket, this.datagram, Sys.context) ^ 1) != 0) return 0;
      else return 1;
    }
   

    public byte read()
    {
      // The length is set to the full capacity of the buffer before receive, which leaves the
      // received length in datagram.len.
      this.datagram.len = this.outPacket.bytesLen & 0xffff;
      this.datagram.buf = this.outPacket.bytes;
      if ((this.portBinded ^ 1) != 0 || (socket.isClosed() != 0)) return 0;
      if ((UdpSocket_n.receive(socket, this.datagram, Sys.context) != 0))
        if (this.datagram.len <= 0) return 0;
        else return 1;
      return 0; 
    }
   

    public void _iInit()
   {
     super._iInit();
     this.type = KitConst.typeFGLcdServerService;
     this.enabled = (byte)1;
     this.title._iInit((int)17);
     this.status._iInit((int)64);
     this.LastClientAddress._iInit((int)16);
     this.port = (int)59905;
     this.socket._iInit();
     this.datagram._iInit();
     // The 512-byte outPacket serves both as the receive buffer and as the reply built through
     // out.
     this.outPacket._iInit((int)512);
     this.out._iInit(outPacket);
     this.destIp._iInit();
     this.queue._iInit();
     this.portBinded = (byte)0;
     this.pageName._iInit((int)8);
     this.totalPage = (int)0;
   }
}
