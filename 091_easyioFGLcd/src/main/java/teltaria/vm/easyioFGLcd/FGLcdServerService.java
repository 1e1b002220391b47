/*
 * Runs a UDP request and reply server for LCD clients. work() receives datagrams whose first four
 * bytes are "FG01" and pushes them onto queue, and execute() answers the oldest queued request.
 * Each reply is built in outPacket through out: a header echoing the request's version and
 * sequence, a command-specific body, then a two-byte checksum. The body comes from page, line and
 * schedule child components, which some commands also write to. The request is then popped.
 * start() must run first, because read() returns nothing until openPort() has bound the socket;
 * start() also counts the pages once into totalPage.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FGLcdServerService extends Service
{
  ////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////

  public byte enabled; 

  /**
   * Capacity 13, matching the 13 bytes the 'd' reply copies from it.
   */
  public Buf title = new Buf();
  /**
   * UDP port bound by openPort(); 59393 by default from _iInit.
   */
  public int port; 
  public Buf status = new Buf();
  /**
   * IP text of the client whose request is being answered, refreshed by every ProcessResponse.
   */
  public Buf LastClientAddress = new Buf();

  // Monday first; the clock counts dayOfWeek from Sunday as 0.
  public static StrRef[] daysInitial = {
    KitConst.str9, KitConst.str10, KitConst.str11, KitConst.str12, KitConst.str13, KitConst.str14, KitConst.str15
  };
  
  /**
   * Indexed by month minus one, so the clock's month must be 1 to 12; only the first three bytes
   * of an entry are sent.
   */
  public static StrRef[] monthInitial = {
    KitConst.str16, KitConst.str17, KitConst.str18, KitConst.str19, KitConst.str20, KitConst.str21,
    KitConst.str22, KitConst.str23, KitConst.str24, KitConst.str25, KitConst.str26, KitConst.str27
  };
  
  ////////////////////////////////////////////////////////////////
  // Methods
  ////////////////////////////////////////////////////////////////
  
  /** 
    Close / Open
  */
  public void start()
  { 
    // Closing first means openPort() always opens a fresh socket before binding, even on a
    // restart.
    closePort(); 
    openPort(); 
    // The page count is taken only here, so pages added later are not in totalPage until the next
    // start().
    getTotalPage();
  }
  
  /** 
    Close Port
  */
  public void stop() { closePort(); }
  
  /** 
    Close / Open when the watched slot changes.
  */
  public void changed(Slot slot) 
  {
    super.changed(slot);
    // Only a change to the slot named by KitConst.str0 reopens the socket; every other change just
    // goes to the base class.
    if (Str_n.equals(slot.name, KitConst.str0, Sys.context)!=0) { closePort(); openPort(); }
  }
  
  public void execute() 
  {
    // Answers at most one queued request per call, so a burst of requests is drained over several
    // execute() calls.
    if ( (queue.isEmpty() ^ 1) != 0 )
    ProcessResponse();
  }  
  
/**
 * Queues a received datagram whose header starts with "FG01".
 */
public byte work()
{
  // The nested checks stop at the first byte that differs from the header; work() returns 0
  // whether or not a packet was queued.
  if (  read() != 0 )
    if ( (datagramIn.buf[0]&0xFF) == (int)'F' )
      if ( (datagramIn.buf[1]&0xFF) == (int)'G' )
        if ( (datagramIn.buf[2]&0xFF) == (int)'0' )
          if ( (datagramIn.buf[3]&0xFF) == (int)'1' )
          {
         // The sender's address and port are stored with the bytes so the reply can be addressed
         // after the packet is processed.
         queue.push(  datagramIn.addr.toStr(), datagramIn.port, datagramIn.buf, datagramIn.len );
      }
   
  return (byte)0;
}
  
  public Component getPageComp(int page)
  {
    // Pages are numbered 1 to 99; anything outside returns null, which each command treats as a
    // missing page.
    if ( page > 99 )
      return null;
    else if ( page < 1 )
      return null;
    else
      { setPageName(page);
       return  lookupByName( Buf_n.toStr(pageName, Sys.context) );
    }
  
  }
  
  public void setPageName(int page)
  { 
    pageName.copyFromStr( KitConst.str1 );
    StrRef strin =  Sys_n.intStr(page, Sys.context);
    
    // Size is backed up one byte so the first digit lands on the last byte counted by the copy of
    // KitConst.str1.
    pageName.size = (short)((pageName.size&0xFFFF) - 1);
    
    int i = 0;
    // Appends the decimal digits of page, e.g. 42 adds '4' then '2'.
    while(  i < Str_n.length(strin, Sys.context)  )
    { pageName.bytes[pageName.size&0xFFFF] = Str_n.get(strin, i, Sys.context);
      pageName.size = (short)((pageName.size&0xFFFF) + 1);
      i =   (i + 1);
    } 
    
    // Ends the name with a zero byte and counts it in size.
    pageName.bytes[pageName.size&0xFFFF] = (byte)0;
    pageName.size = (short)((pageName.size&0xFFFF)+1);
  
  } 
 
  public void getTotalPage()
  {
    int high = 0; 
    
    // Walks the direct children through the children and nextSibling ids; the loop ends when
    // lookup returns null.
    Component comp = Sys.app.lookup(children&0xFFFF);
    while( ( comp == null ? 0:1 ) != 0 )
    {
      // Only children whose names start with KitConst.str1 count, and only numbers 1 to 99, the
      // range getPageComp accepts. The largest wins, so pages 1, 2 and 5 give totalPage 5.
      if (  Str_n.startsWith(comp.name, KitConst.str1, Sys.context) != 0 )
      { int tmp =  getPageNum( comp.name );
        if (  ( tmp > 99 ? 0:1 ) !=0 &&  ( tmp <= 0 ? 0:1 ) !=0 )
          if (  ( high >= tmp ? 0:1 ) !=0 )
            high = tmp;   
      }
      comp = Sys.app.lookup(comp.nextSibling&0xFFFF);
    }
    
    // Stays 0 when no child is a page.
    totalPage = high;
  }
  
  public int getPageNum(StrRef name)
  {
    int total = 0;
    int power = 1; // place value: 1, then 10, then 100...
    int i =  (Str_n.length(name, Sys.context) - 4); 
    
    // Reads digits from the end back to index 4, skipping the first four characters. With
    // "xxxx12", '2' counts 1 and '1' counts 10, giving 12; names of four characters or fewer give
    // 0.
    for(i =  (Str_n.length(name, Sys.context) - 1); ( i < 4 ? 0:1 ) != 0; --i )
    {
      int n =  (Str_n.get(name, i, Sys.context) - (int)'0');
      // Any non-digit after index 3 makes the whole name count as page 0, which getTotalPage
      // ignores.
      if ( ( n > 9 ? 0:1 ) == 0 || ( n < 0 ? 0:1 ) == 0 )
       return 0;
      
      total =   (total +  (n * power));
      power =   (power * 10); 
    }
    
    return total;
  }
  
  public void ProcessResponse()
  {
      // Status is reset to KitConst.str2 for every request before it is checked.
      status.copyFromStr(KitConst.str2);
      changed( KitConst.slotFGLcdServerService_status );
      
      FGUtil.clearbuff( LastClientAddress );
      LastClientAddress.clear();
      // Recorded before verification, so rejected requests also show their sender.
      LastClientAddress.copyFromStr( Buf_n.toStr(queue.getIp(), Sys.context));
      changed( KitConst.slotFGLcdServerService_LastClientAddress ); 
      
      FGUtil.clearbuff( outPacket );
      // Each reply is built from an empty outPacket, which out appends into.
      outPacket.clear();
      
      // On rejection verifyRequest has already written the error reply, so only the checksum is
      // added below.
      if (  verifyRequest() != 0 )
        setResponseData( queue.getCommand() );
      
      int tmp;
      // The checksum covers every byte written so far, header included, and is appended high byte
      // first, the order CRCverify expects in requests.
      tmp =  CRCchecksum(outPacket.bytes, (outPacket.size&0xFFFF) );
      out.write( ( tmp >> 8) & 0xFF ); // CRC-HI byte
      out.write( tmp & 0xFF ); // CRC-LOW byte
      
      // The reply goes to the address and port stored with this request.
      send( queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context)  );
    
      // Popping last keeps the request's fields readable while the reply is built.
      queue.pop();
  }
  
  public byte verifyRequest()
  {
    
    // Checks run in the order disabled, version, checksum. Each failure writes an 'e' reply with
    // 'D', 'V' or 'S' and returns 0.
    if ( enabled != 0 )
    {
      // Only versions 0 and 1 are accepted.
      if (  ( queue.getVersion() > 1 ? 0:1 ) ==0 ||  ( queue.getVersion() < 0 ? 0:1 ) ==0 )
      {
        setErrorData( (int)'V' );
        changed( KitConst.slotFGLcdServerService_status );
        return (byte)0;
      }
      else if (  ( CRCverify(queue.getPacket(), queue.getPacketLen()) ^ 1 ) != 0 )
      {
        setErrorData( (int)'S' );
        changed( KitConst.slotFGLcdServerService_status );
        return (byte)0;
      }
      else
      { status.copyFromStr(KitConst.str2);
        changed( KitConst.slotFGLcdServerService_status );
        return (byte)1;
      }
    }
    else
    {
      setErrorData( (int)'D' );
      changed( KitConst.slotFGLcdServerService_status );
      return (byte)0;
    }
    
  }
  
  /**
   * The error reply is the usual header followed by 'e' and the one-byte code.
   */
  public void setErrorData(int err)
  {
    setDataHeader();
    out.write( (int)'e' );
    out.write(err);
  }
  
   public void setResponseData(int com)
  {
    // Looked up once for all commands; it is null when the requested page is outside 1 to 99 or
    // has no matching child. Any unknown command gets error 'C'.
    Component comp =  getPageComp( queue.getPage() );
    
    // 'd' returns the page count and the service title, padded with four zero bytes to the 17-byte
    // width setPageData uses for a page title.
    if (  com == (int)'d' )
    {
      setDataHeader();
      out.write( com );
      out.write(totalPage);
      out.write( queue.getLine() );
      out.write( queue.getNumber() );
      out.write( 0 );
      out.write( 19 ); // PACKET SIZE
      
      out.writeBytes( title.bytes, 0,13 );
      FGUtil.writeEmptyBytes( 4, out );
    }
    else if (  com == (int)'f' || com == (int)'h' )
    {
      setDataHeader();
      out.write( com );
      out.write( queue.getPage() );
      out.write( queue.getLine() );
      out.write( queue.getNumber() );
      
      if (  com == (int)'h' )
      {
        out.write( 0 );
        out.write( 147 );    // PACKET SIZE
        page1 newpage = (page1)lookupByName(KitConst.str3);
        setPageData( (byte)1, (( newpage == null ? 0:1 ) != 0 ? newpage:null), 2 );
      }
      else
      {
        // Size is written high byte first: 1 then 139 is 256 + 139 = 395.
        out.write( 1 );
        out.write( 139 );    // PACKET SIZE
        setPageData( (byte)1, comp, 6 );
      }
     
      
    }
    else if (  com == (int)'v' || com == (int)'i' )
    {
      // 'i' and 'v' are the mode 0 counterparts of 'h' and 'f', so empty lines are padded to 6
      // bytes instead of 62.
      setDataHeader();
      out.write( com );
      out.write( queue.getPage() );
      out.write( queue.getLine() );
      out.write( queue.getNumber() );
      
      if (  com == (int)'i' )
      {
        out.write( 0 );
        out.write( 35 );    // PACKET SIZE
        page1 newpage = (page1)lookupByName(KitConst.str3);
        setPageData( (byte)0, (( newpage == null ? 0:1 ) != 0 ? newpage:null), 2 );
      }
      else
      {
        out.write( 0 );
        out.write( 59 );    // PACKET SIZE
        setPageData( (byte)0, comp, 6 );
      }
      
    }
    else if (  com == (int)'w' )
    {
     // 'w' writes one value into a line and does not echo page, line or count. It replies 'G' only
     // if the page exists, the line's type name starts with KitConst.str4, and the line accepts
     // the four-byte value at packet offset 12; otherwise it replies 'X'.
     setDataHeader();
     out.write( com );
     if ( ( comp == null ? 0:1 ) == 0 )
       out.write( (int)'X' );
     else
     {
       Component newline = ((page1)comp).getLineComp( queue.getLine() );
       if ( newline != null
           && ( Str_n.startsWith( newline.type.name, KitConst.str4, Sys.context) ^ 1 ) == 0
           && ( editLine( newline, FGUtil.byteToInt4( queue.getPacket(), 12 ) ) ^ 1 ) == 0 )
       {
         out.write( (int)'G' );
         // The app is saved only after a successful edit.
         Sys.app.save();
       }
       else
         out.write( (int)'X' );
     }
    }
    else if (  com == (int)'t' )
    {
      // 't' replies with the clock as text; without a date service it sends error 'N'.
      DateTimeServiceStd tt = FGUtil.getDate();
      if (  ( tt == null ? 0:1 ) !=0 )
      {
        setDataHeader();
        out.write( com );
        out.write( queue.getPage() );
        out.write( queue.getLine() );
        out.write( queue.getNumber() );
        out.write( 0 );
        out.write( 23 ); // PACKET SIZE
        StrRef tempstr = Sys_n.intStr( tt.day &0xFF, Sys.context);
        // A single-digit day, hour or minute gets a leading '0', so day 5 is sent as "05".
        if (  Str_n.length(tempstr, Sys.context) == 1 )
          out.write( (int)'0' );
        out.writeBytes( Str_n.toBytes(tempstr, Sys.context), 0, Str_n.length(tempstr, Sys.context));
        // Month 1 picks monthInitial[0].
        out.writeBytes( Str_n.toBytes(monthInitial[( tt.month & 0xFF)-1], Sys.context), 0, 3);
        out.write( 0 );
        // Exactly four bytes of the year text are copied.
        out.writeBytes( Str_n.toBytes( Sys_n.intStr( tt.year , Sys.context), Sys.context), 0, 4);
        out.write( 0 );
        tempstr = Sys_n.intStr( tt.hour &0xFF, Sys.context);
        if (  Str_n.length(tempstr, Sys.context) == 1 )
          out.write( (int)'0' );
        out.writeBytes( Str_n.toBytes(tempstr, Sys.context), 0, Str_n.length(tempstr, Sys.context));
        out.write( (int)':' );
        tempstr = Sys_n.intStr( tt.minute &0xFF, Sys.context);
        if (  Str_n.length(tempstr, Sys.context) == 1 )
          out.write( (int)'0' );
        out.writeBytes( Str_n.toBytes(tempstr, Sys.context), 0, Str_n.length(tempstr, Sys.context));
        out.write( 0 );
        // Maps the Sunday-based dayOfWeek onto the Monday-first table: 0 gives index 6, and 1
        // gives 0.
        out.writeBytes( Str_n.toBytes(daysInitial[( ( tt.dayOfWeek &0xFF) + 6 ) % 7], Sys.context), 0, 3);
        out.write( 0 );
        }
        else
         setErrorData( (int)'N' );
    }
    else if (  com == (int)'b' || com == (int)'r' )
    {
      // 'b' and 'r' write a batch of entries into an LcdSchedule line. The reply is only the
      // header, the command and 'G' or 'X'.
      Component newline;
      
      int tmpdateData = 0;
      int valTmp =   0;
      
      page1 newpage = (page1)comp;
      
        setDataHeader();
        out.write( com );
        
        // Each early exit leaves the schedule untouched.
        if ( ( comp == null ? 0:1 ) == 0 ) { out.write( (int)'X' ); return; }

      newline = newpage.getLineComp( queue.getLine() );

      LcdSchedule newsch;
     
       if ( ( newline == null ? 0:1 ) == 0 ) { out.write( (int)'X' ); return; }

     // The line's type name must equal KitConst.str5 exactly before it is treated as an
     // LcdSchedule.
     if ( Str_n.equals(newline.type.name, KitConst.str5, Sys.context) == 0 )
     { out.write( (int)'X' );
       return;
     }
     newsch = (LcdSchedule)newline;
        
       // A count below 1 is answered 'G' with nothing changed.
       if ( queue.getNumber() < 1 ) { out.write( (int)'G' ); return; }

     // every entry must lie within the received packet
     int entrySize = ( com == (int)'b' ) ? 6 : 5;
     // The bound is the smaller of the stated length and the array length; for example, 3 'b'
     // entries need 12 + 3*6 = 30 bytes.
     int packetEnd = queue.getPacketLen();
     if ( packetEnd > queue.getPacket().length )
       packetEnd = queue.getPacket().length;
     if ( 12 + ( queue.getNumber() * entrySize ) > packetEnd )
     { out.write( (int)'X' );
       return;
     }
 
     int jindex =  0;
     
     byte ttt =  (byte)0;
     // validate every entry before changing any of them
     while( jindex < queue.getNumber() )
      { tmpdateData =  0;
        ttt = (byte)0;
        
        if ( com == (int)'r' )
        {  tmpdateData = 12 + (jindex * 5);
         valTmp = FGUtil.byteToInt4( queue.getPacket(), (12 + (jindex * 5)) + 1 );
        }
        else if ( com == (int)'b' )
        {      
          tmpdateData = 12 + (jindex * 6); 
          ttt = (byte)(queue.getPacket()[ (tmpdateData + 1)] & 0xFF);
          valTmp = FGUtil.byteToInt4( queue.getPacket(), (12 + (jindex * 6)) + 2 );
        }
      
        if (  ( newsch.verify( com, 0xFF & queue.getPacket()[ tmpdateData], 0xFF & ttt,valTmp)^1)  !=0 )
        {    
           out.write( (int)'X' );
           return;
        }
        jindex =   (jindex + 1);
        
        
      }
      
      // The second pass applies the same entries, so one bad entry rejects the whole batch before
      // anything changes.
      jindex = 0;
      
      while( jindex < queue.getNumber() )
      {  tmpdateData =  0;
      
        
        if ( com == (int)'r' )
        {  tmpdateData = 12 + (jindex * 5);
        
          ttt = (byte)0;
          valTmp = FGUtil.byteToInt4( queue.getPacket(), (12 + (jindex * 5)) + 1 );
    
        }
        else if ( com == (int)'b' )
        {      
          tmpdateData = 12 + (jindex * 6); 
          ttt = queue.getPacket()[ ((12 + (jindex * 6)) + 1)];
        
  
          valTmp = FGUtil.byteToInt4( queue.getPacket(), (12 + (jindex * 6)) + 2 );      
        }
        newsch.editSlot( com, 0xFF & queue.getPacket()[ (tmpdateData)], 0xFF & ttt,valTmp ) ;
        jindex =   (jindex + 1);
        
        
      }
      
      // Saved once, after all entries are applied.
      out.write( (int)'G' );
      Sys.app.save();
    }
    else if (  com == (int)'s' || com == (int)'c' )
    {
      // 's' and 'c' echo the request and then let the schedule line write its own slots. If the
      // page or schedule line is missing, the reply ends after the echo.
      setDataHeader();
      out.write( com );
      out.write( queue.getPage() );
      out.write( queue.getLine() );
      out.write( queue.getNumber() );
      
      if ( comp != null )
      {
        Component newline = ((page1)comp).getLineComp( queue.getLine() );
     
        if (  newline != null && Str_n.equals(newline.type.name, KitConst.str5, Sys.context) != 0 )
          ((LcdSchedule)newline).writeSlotsPacket( out, com );
      }
    }
    else
    setErrorData( (int)'C' );
  }
  
  public void setDataHeader()
  {
    // The header is the four bytes of KitConst.str6, then the version and sequence echoed from the
    // request.
    out.writeBytes( Str_n.toBytes(KitConst.str6, Sys.context), 0, 4);
    out.write( queue.getVersion() );
    out.write( queue.getReqSeq() );
  }
 
  public void setPageData(byte _3to6, Component comp, int startIndex)
  {
    // write title
    page1 page = (page1)comp;
    if (  (( page == null) ? 0:1) != 0 )
    out.writeBytes( page.title.bytes, 0, 17);
    else
    FGUtil.writeEmptyBytes( 17, out );
    
    out.write( (totalPage >> 8) & 0xFF );  // total page high byte
    out.write( totalPage & 0xFF ); // total page low byte
    out.write( (startIndex >> 8) & 0xFF );  // line count high byte
    out.write( startIndex & 0xFF ); // line count low byte
    
    int i =   1; 
    Component tmpline = null;
    
    while( (( i > startIndex ) ? 0:1) != 0 )
     {
      tmpline = null;
      // A null page still emits startIndex empty lines.
      if (  ( (page == null) ? 0:1) != 0 )
      tmpline = page.getLineComp(i);
      setLineData( _3to6, tmpline );
        i =   (i + 1);
     }
    
  }
  
  public void setLineData(byte _3to6, Component tmpline)
  { 
    // Anything that is not a line type (type name starting with KitConst.str4) is replaced by zero
    // padding: 62 bytes in mode 1, 6 in mode 0.
    if ( ( ( tmpline == null ) ? 0:1 ) == 0 ||
        ( Str_n.startsWith(tmpline.type.name, KitConst.str4, Sys.context) ^   1 )  != 0 )
    {
      if (  (( _3to6 == (byte)0)? 0:1) !=0 )
        FGUtil.writeEmptyBytes(  62, out );
      else
        FGUtil.writeEmptyBytes(  6, out );
    }
    else
    ((line)tmpline).writePacket( out, _3to6 );
  }
  
  public byte editLine(Component comp, int ttt)
  {
    line newline;
    
    // Returns 0 without editing when comp is null or not a line type; otherwise it returns the
    // line's own result.
    if ( ( ( comp == null ) ? 0:1 ) == 0 ||
      ( Str_n.startsWith(comp.type.name, KitConst.str4, Sys.context) ^  1 ) != 0)
      return (byte)0;
    else
     newline = (line) comp;
    
    return newline.editLine( ttt );
  }
  
  public int CRCchecksum(byte[] tmp, int len)
  {
    int i =   0;
    int sum =  0;
    while( i < len)
     {  sum =   (sum + (tmp[i]&0xff)) & 0xFFFF;
        i =   (i + 1);
     } 
    // FG One's compliment
    sum =  (sum ^ 0xFFFF);
    return sum;
  }
  
  public byte CRCverify(byte[] tmp, int len)
  {
    // The last two bytes hold the checksum high byte first and are left out of the sum; len must
    // be at least 2 and within tmp.
    int sum =   CRCchecksum(tmp, (len-2));
    return ( (( (tmp[(len-2)]&0xff))<<8|((int)tmp[((len-2)+1)]&0xff)) 
              != sum) ? (byte)0 : (byte)1;
  }
  
  /** 
    Close port
  */
  public void closePort()
  { 
    // Closes only an open socket, so a second stop() does nothing.
    if (  ( socket.isClosed() ^ 1 ) != 0 ) 
      UdpSocket_n.close(socket, Sys.context);
    
  }

  /** 
    Open port.
  */
  public byte openPort()
  {
    // An already open socket is not reopened, only bound again.
    if (  socket.isClosed() != 0 ) 
     if (  ( UdpSocket_n.open(socket, Sys.context)  ^ 1 ) != 0 )
     { status.copyFromStr(KitConst.str7);
       changed( KitConst.slotFGLcdServerService_status );
       return (byte)0;
     }
    
     if (  ( UdpSocket_n.bind(socket, port, Sys.context) ^ 1 ) != 0 )
     { status.copyFromStr(KitConst.str8);
      changed( KitConst.slotFGLcdServerService_status ); 
      // portBinded 0 keeps read() from receiving until a later openPort() succeeds.
      portBinded = (byte)0;
       return (byte)0;
     }
     
     status.copyFromStr(KitConst.str2);
     changed( KitConst.slotFGLcdServerService_status ); 
     
     portBinded = (byte)1;
     
     return (byte)1;
  }

 public byte send(int port, StrRef addr)
  {
    // Nothing is sent if the address text does not parse or the socket is closed; both cases
    // return 0.
    if (  destIp.parse( addr ) != 0 ) 
    if (  ( socket.isClosed() ^ 1 ) != 0 )
    {
      destIp.set( destIp );
      datagramOut.addr = destIp;
      datagramOut.port = port;
      
      return sendQuery();
    }
    else
    return (byte)0;
    
    return (byte)0;
  }
  
  public byte sendQuery()
  {
    // Sends exactly the bytes written into outPacket, checksum included.
    datagramOut.len = outPacket.size&0xFFFF;
    datagramOut.buf = outPacket.bytes;
    
    if (  ( UdpSocket_n.send(socket, datagramOut, Sys.context) ^ 1 ) != 0 )
      return (byte)0;
    
    return (byte)1;
  }
  
  public byte read()
  {
    // len is reset to the full 150-byte capacity of inBytes before each receive, because after the
    // call it is read as the received count.
    datagramIn.len = 150;
    datagramIn.buf = inBytes;
    
    // Receives only when a bind succeeded and the socket is open.
    if (  ( portBinded ^ 1 ) ==0 ) 
    if (  ( socket.isClosed() ^ 1 ) != 0 )
    {
       if (  UdpSocket_n.receive(socket, datagramIn, Sys.context) != 0 )
        return ( datagramIn.len <= 0 ? (byte)0:(byte)1 );
       else
        return (byte)0;
    }
    else
    return (byte)0;
  
    return (byte)0;
  }
  
  /**
   * Shared by openPort, read, send and closePort.
   */
  public UdpSocket socket = new UdpSocket();
    
  public UdpDatagram datagramOut = new UdpDatagram();
  
  public Buf outPacket = new Buf();
  
  public BufOutStream out = new BufOutStream();
  
  public UdpDatagram datagramIn = new UdpDatagram();
  
  /**
   * Every received datagram lands in this one buffer, which the next read overwrites.
   */
  public byte[] inBytes = new byte[ 150 ];
  
  public static int inBytesLen;
  
  public IpAddr destIp = new IpAddr();
  
  /**
   * Holds requests waiting for a reply: work() pushes, and ProcessResponse() reads the front and
   * pops it.
   */
  public queueStack queue = new queueStack();
  
  public static int version = 0;

  public byte portBinded;

  /**
   * Holds the page name built by setPageName; capacity 8 bytes.
   */
  public Buf pageName = new Buf();

  /**
   * Highest page number found by getTotalPage, 0 if none; sent in 'd' and page replies.
   */
  public int totalPage;

  public void _iInit() {
    super._iInit();
    type = KitConst.typeFGLcdServerService;
    enabled = (byte)1;
    title._iInit(13);
    status._iInit(64);
    LastClientAddress._iInit(16);
    // 0xe801 is port 59393.
    port = 0x0000e801;
    socket._iInit();
    datagramOut._iInit();
    outPacket._iInit(512);
    // out writes into outPacket, so everything written to out is what sendQuery sends.
    out._iInit(outPacket);
    datagramIn._iInit();
    destIp._iInit();
    queue._iInit();
    portBinded = (byte)0;
    pageName._iInit(8);
    totalPage = 0;
  }

  public static int maxPage;
}
