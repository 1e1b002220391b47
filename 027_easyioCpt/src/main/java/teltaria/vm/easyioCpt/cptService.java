/*
 * Runs a UDP request server that lets a remote client read, set and invoke slots of the component
 * tree rooted at Sys.app. work() receives datagrams whose first four bytes are 'C','P','T','W' and
 * pushes them onto queue. execute() then handles the oldest one per call through ProcessResponse,
 * which runs verifyRequest to check header, version, checksum and paths, and then sends either an
 * error document or the reply built by setResponseData. Every writer appends through out, which is
 * bound to the single outPacket buffer. Read replies are therefore sent and cleared fragment by
 * fragment, while crcSum and packetLen carry running totals across fragments. read() receives
 * nothing until openPort has opened and bound the socket, so start() or a port change must come
 * first.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;

/**
 * Service whose fields double as per-request scratch state: wPath, wType, wValue, strQuery,
 * curPath, slot_s and writeParent are overwritten by each request. Only one request is handled at
 * a time, and several methods read values that earlier calls left in these fields.
 */
public class cptService extends Service{
  /**
   * Zero makes work() return before touching the socket, so nothing is received or queued.
   */
  public byte enabled;
  /**
   * Status text with capacity 64 from _iInit; openPort and request handling set it from KitConst
   * constants, each time followed by changed() on its slot so observers see the new text.
   */
  public Buf status= new teltaria.vm.sys.Buf();
  /**
   * Address string of the most recent request that passed verifyRequest; capacity 16 from _iInit.
   */
  public Buf LastClientAddress= new teltaria.vm.sys.Buf();

  /**
   * UDP port used by openPort for the bind; defaults to 1001 in _iInit and is read again each time
   * the socket is reopened.
   */
  public int port;
  /**
   * Component path text built up while walking a query and printed into each emitted object's path
   * field; cleared, or reset to KitConst.str22, after each walked item.
   */
  public StrRef curPath= teltaria.vm.StrRef.make((int)256);
  /**
   * Component that owns the slot found by getSlotFromPath, which moves it as it descends; the
   * write and action branches of setResponseData then call the setters and invokes on it.
   */
  public teltaria.vm.sys.Component writeParent;
  public int bRatio;
  public UdpSocket socket= new teltaria.vm.inet.UdpSocket();

  // buffer/streams for outgoing packet
  public UdpDatagram datagramOut= new teltaria.vm.inet.UdpDatagram();
  /**
   * The one reply buffer (capacity 4096 from _iInit); everything written through out lands here,
   * and sendQuery sends its current contents.
   */
  public Buf outPacket= new teltaria.vm.sys.Buf();
  /**
   * Bound to outPacket in _iInit, so every initObject, nextItem and print call appends to the
   * datagram that is about to be sent.
   */
  public BufOutStream out = new BufOutStream();

  // buffer/streams for incoming packet
  public UdpDatagram datagramIn= new teltaria.vm.inet.UdpDatagram();
  /**
   * Receive area of 2048 bytes; read() points datagramIn at it before every receive, so each new
   * datagram overwrites the previous one here.
   */
  public byte[] inBytes= new byte[2048];
  public static int inBytesLen;
  public IpAddr destIp= new teltaria.vm.inet.IpAddr(); // destination ip
  /**
   * ProcessResponse reads the head request through getPStream, getIp and getPort, and pops it only
   * after the reply has gone out.
   */
  public queueStack queue= new teltaria.vm.easyioCpt.queueStack(); // queue of received requests
  public static int version;
  /**
   * Set to 1 only after a successful bind in openPort; read() refuses to receive while it holds
   * any other value.
   */
  public byte portBinded;
  public StrRef wPath= teltaria.vm.StrRef.make((int)128); // query path
  public StrRef wType= teltaria.vm.StrRef.make((int)16); // value type
  /**
   * Value text taken from the KitConst.str7 line and trimmed; for a raw Buf action argument it is
   * replaced in place by the decoded bytes.
   */
  public teltaria.vm.sys.Buf wValue= new teltaria.vm.sys.Buf();
  /**
   * Holds the query items split at character 126; verifyQuery and setResponseData each refill it
   * from the same query string.
   */
  public teltaria.vm.sys.strArray strArr= new teltaria.vm.sys.strArray();
  /**
   * 128-char scratch into which the request stream reads each string; the write and action parsers
   * copy the read string back into it before trimming.
   */
  public StrRef strQuery= teltaria.vm.StrRef.make((int)128);
  /**
   * Running 16-bit sum of every byte already sent for the current reply; each fragment is added
   * before it is sent, and ProcessResponse adds the last piece and inverts the total.
   */
  public int crcSum;
  /**
   * Length written into the reply trailer: for command 114 the sum of fragment sizes already sent,
   * for 119 and 97 a value computed from the final outPacket size.
   */
  public int packetLen;
  
  /**
   * Copy limit for slot_s, set to 1024 in _iInit to match the capacity slot_s is initialised with.
   */
  public int slotMax ;

/**
 * Slot list of the current terminal path segment: the text after its first '.', with a trailing
 * '~' dropped, or KitConst.str20 when the segment has no '.'.
 */
public  StrRef slot_s= teltaria.vm.StrRef.make((int)1024);

//////////////////////////////////////////////////////////////////////////
//// Lifecycle
////////////////////////////////////////////////////////////////

  ///
  //Start the service.
  ///
  
  public  void start()  {
    
    // Closing first means openPort always opens a fresh socket before binding, even when the
    // service was already running.
    closePort();
    openPort();
  }
  
  ///
  //Stop the service.
  ///
  public  void stop()  {
    // Only the socket is closed here; requests already in queue stay queued.
    closePort();	
  }
  
  ///
  //Changed property on this service.
  ///
  
  public  void changed(teltaria.vm.sys.Slot slot)  {
    // The base class is notified first; a change to the slot whose name matches KitConst.str0 then
    // closes and reopens the socket, so the bind runs again with the current field values.
    super.changed(slot);
    if(teltaria.vm.sys.Str_n.equals(slot.name,KitConst.str0,teltaria.vm.sys.Sys.context) != 0)
    {
       closePort();
       openPort();
    }    
  }
  
//////////////////////////////////////////////////////////////////////////
//// Execute
////////////////////////////////////////////////////////////////
  
  ///
  //Execute the service.
  ///
public  void execute() {
    // handle the oldest queued request, if any
    if (queue.isEmpty() != 0)
    	//// nothing to do, fall through ////
    	;
    else
    {
    	// Exactly one request is handled per execute call; ProcessResponse pops it when done, so a
    	// backlog drains at one request per cycle.
    	ProcessResponse();
    }
}


  /// receive a datagram and queue it when it starts with the "CPTW" header.
  @Override
public  byte work() {
    // A disabled service returns before read(), leaving the socket untouched.
    if (enabled == 0)
    {
        return 0;
    }
    // read() must run first: it resets datagramIn and receives, and only when it returns 1 are the
    // four header bytes compared, in order, against 'C', 'P', 'T' and 'W'.
    if (read() != 0 && (datagramIn.buf[0] & 0xff) == 'C' && (datagramIn.buf[1] & 0xff) == 'P'
            && (datagramIn.buf[2] & 0xff) == 'T' && (datagramIn.buf[3] & 0xff) == 'W')
    {
        // Only the sender's address string, port and the received bytes are handed to queue;
        // datagrams with any other header are dropped without a reply.
        queue.push(datagramIn.addr.toStr(),datagramIn.port,datagramIn.buf,datagramIn.len);
    }
    return 0;
  }
  



/**
 * Replies to the request at the head of queue and then pops it. Every reply frame ends with a
 * two-byte big-endian length, a two-byte inverted checksum and two zero bytes, and success and
 * error paths differ only in how those values are obtained.
 */
public void ProcessResponse()
{

    // Rewinding resets the request stream so the header checks in verifyRequest count bytes from
    // offset 0.
    queue.getPStream().rewind();// back to start.
    
    // verifyRequest always fills outPacket with an error document; on success that document is
    // discarded below and replaced by the real reply.
    if(verifyRequest() != 0)//verify Request
	{	
		status.copyFromStr(KitConst.str1);
		changed(KitConst.slotcptService_status);
		
		// response with data
			cptUtil.clearbuff(LastClientAddress);// clear property before update it.
			LastClientAddress.clear();
			// The client's address is recorded only for requests that passed verification, and
			// observers of the slot are notified.
			LastClientAddress.copyFromStr(teltaria.vm.sys.Buf_n.toStr(queue.getIp(),teltaria.vm.sys.Sys.context));
				changed(KitConst.slotcptService_LastClientAddress);// notify the property changed.
		
		cptUtil.clearbuff(outPacket);
		outPacket.clear();
		
		// Totals restart at zero because setResponseData may send several fragments, each adding
		// its bytes to crcSum and its size to packetLen before it is cleared.
		crcSum= 0;
		packetLen= 0;	
		setResponseData();
		
		// The length goes out big-endian: a packetLen of 300 is sent as 0x01 then 0x2C.
		out.write((packetLen >> 8)&0xFF);
		out.write((packetLen) & 0xFF);
	

		
		// Only bytes still in outPacket, including the two length bytes just written, are added
		// here; earlier fragments were summed before they were sent. Masking each step keeps 16
		// bits, e.g. 0xFFF0 plus 0x20 becomes 0x0010.
		for (int k=0; !((k >= (outPacket.size & 0xffff))); ++k) 
		{
		   crcSum+= outPacket.bytes[k] & 0xFF;
			crcSum=( crcSum & 0xffff);
		}
		crcSum=( crcSum & 0xffff);
		// Inverting gives the transmitted value, matching CRCchecksum: a sum of 0x0010 goes out as
		// 0xFFEF.
		crcSum =  (crcSum)^0xFFFF;
		out.write((crcSum >> 8)&0xFF);
		out.write((crcSum) & 0xFF);
		// Two zero bytes end every reply frame, on the error path as well.
		out.write(0);
		out.write(0);
		send(queue.getPort(),teltaria.vm.sys.Buf_n.toStr(queue.getIp(),teltaria.vm.sys.Sys.context));
	}
    else
	{// error response
		// Length counts the bytes after the 7-byte header (6 from setDataHeader plus the command
		// byte) and adds 4 for the length and checksum bytes about to be written; a 57-byte error
		// document gives 54.
		int count = ((outPacket.size & 0xffff) - 7) + 4;
		out.write((count>> 8) & 0xFF);
		out.write( count& 0xFF);
		// Here the checksum covers the whole packet in one pass, header and freshly written length
		// included, because nothing of this reply has been sent yet.
		count= CRCchecksum(outPacket.bytes, (outPacket.size & 0xffff));
		count= ( count & 0xffff);
		out.write((count>> 8) & 0xFF);
		out.write( count& 0xFF);
		out.write(0);
		out.write(0);
		send(queue.getPort(),teltaria.vm.sys.Buf_n.toStr(queue.getIp(),teltaria.vm.sys.Sys.context));
	}
	// The request is popped on both paths, so a failing request is answered once and never
	// retried.
	queue.pop();
}

/**
 * Returns 1 when the queued request is acceptable and 0 otherwise, and as a side effect leaves a
 * complete error reply in outPacket: header, command byte, then an object holding KitConst.str2
 * with -1 and an array with one error object per problem found.
 */
public  byte verifyRequest()
{   
    byte result= 1;
    // outPacket starts empty so the error document begins at byte 0 and ProcessResponse can treat
    // its first 7 bytes as the header.
    cptUtil.clearbuff(outPacket);
	outPacket.clear();
	setDataHeader();
	out.write(queue.getCommand());
	//Response Type
	initObject();
	out.print(KitConst.str2);
	out.printInt( -1);
	nextItem();//Next item.
	out.print(KitConst.str3);
	initArray();
    
	// The stream is rewound before the four header letters are checked again, although work()
	// already filtered on them.
	queue.getPStream().rewind();
   // check data header
    if(!(queue.getPStream().read() == 'C' && queue.getPStream().read() == 'P' && queue.getPStream().read() == 'T' && queue.getPStream().read() == 'W'))
    {
        result= 0;
    } 
    else
	{
       // The version byte follows the four letters; only 0 and 1 pass, anything else reports error
       // 99.
       int ver= queue.getPStream().read();
       if(((((ver > (1))) || ((ver < (0)))))) 
	   {		
	        setErrorData( 99, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, result);
			result= 0;
       }  		
	   else if(CRCverify(queue.getPacket(),queue.getPacketLen()) == 0)
	   {
			// CRCverify covers the whole stored packet: its last two bytes must equal the inverted
			// byte sum of all the others, otherwise error 98 is recorded.
			setErrorData( 98, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, result);
	   		result= 0;
	   }
	   else 
	   {	
	  		// The command byte decides what else is checked; commands other than 114, 119 and 97
	  		// pass with no further checks.
	  		int cmd1= queue.getCommand();
			if(cmd1 == 114)
			{
				// skip sequence, command and item count
				queue.getPStream().read();
				queue.getPStream().read();
				queue.getPStream().read();
				queue.getPStream().read();
  		        // For command 114 the single query string after the four skipped bytes is read
  		        // into strQuery and validated segment by segment.
  		        StrRef s = queue.getPStream().readStrInPlace(strQuery);
  		        // verifyQuery receives result still equal to 1, so its first error object is
  		        // written without a leading separator.
  		        if(verifyQuery( s,  result) == 0)
  		        {		
					result= 0;
				}	
		    }
			else if(cmd1 == 119)
			{
				// skip sequence, command and item count
				queue.getPStream().read();
				queue.getPStream().read();
				queue.getPStream().read();
				queue.getPStream().read();
				
				StrRef s;

				// Command 119 carries several strings; the loop reads until the stream returns
				// null, keeping the last value seen for each of the three prefixes.
				while((s = queue.getPStream().readStrInPlace(strQuery)) != null)
				{	
					// Each string is copied into strQuery, at most 128 chars, and trimmed before
					// its prefix is tested.
					teltaria.vm.sys.Str_n.clear(strQuery,teltaria.vm.sys.Sys.context);
					teltaria.vm.sys.Str_n.copyFromStr(strQuery, s, 128,teltaria.vm.sys.Sys.context);
					StrRef st = teltaria.vm.sys.Str_n.trim(strQuery,teltaria.vm.sys.Sys.context);
					
					int pos;
		        	
		        	if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str5,teltaria.vm.sys.Sys.context)!=0)
					{
						// Everything after the first ':' is kept: for a 12-char string with ':' at
						// index 4, substr takes 7 chars from index 5. wPath keeps at most 128
						// chars.
						pos = teltaria.vm.sys.Str_n.indexOf(st,(':'),0,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.clear(wPath,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.copyFromStr(wPath,teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context),128,teltaria.vm.sys.Sys.context);
					}	
		        	else if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str6,teltaria.vm.sys.Sys.context)!=0)
					{
						pos = teltaria.vm.sys.Str_n.indexOf(st,(':'),0,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.clear(wType,teltaria.vm.sys.Sys.context);
						// wType is capped at 16 chars by both its capacity and the copy limit.
						teltaria.vm.sys.Str_n.copyFromStr(wType,teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context),16,teltaria.vm.sys.Sys.context);
					}	
		        	else if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str7,teltaria.vm.sys.Sys.context)!=0)
					{
						pos = teltaria.vm.sys.Str_n.indexOf(st,(':'),0,teltaria.vm.sys.Sys.context);
						wValue.clear();
						wValue.copyFromStr(teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context));
					}	
				}	
				// Values are trimmed again after the loop because the kept substrings still carry
				// any spaces that followed the ':'.
				teltaria.vm.sys.Str_n.copyFromStr(wPath,teltaria.vm.sys.Str_n.trim(wPath,teltaria.vm.sys.Sys.context),128,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.copyFromStr(wType,teltaria.vm.sys.Str_n.trim(wType,teltaria.vm.sys.Sys.context),16,teltaria.vm.sys.Sys.context);
				wValue.copyFromStr(teltaria.vm.sys.Str_n.trim(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context));
				// The path is resolved from Sys.app; getSlotFromPath also moves writeParent to the
				// owning component, though only the returned slot is checked here.
				teltaria.vm.sys.Component parent = teltaria.vm.sys.Sys.app;
				
				
				Slot slot20 = getSlotFromPath(wPath,parent);
				// Checks run in a fixed order and stop at the first failure: missing slot gives 3,
				// not a property 8, wrong type name 7, and a value that does not parse for the
				// slot's type 10.
				if(!(slot20 != (null)))
				{
					setErrorData((int) 3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, result);	
					result= 0;
				}	
				else if(slot20.isProp() == 0)
				{
					setErrorData((int) 8, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, result);	
					result= 0;
				}	
				else if(isType(slot20,wType) == 0)
				{
					setErrorData((int) 7, wPath, KitConst.str4, KitConst.str4, slot20.type.name, wType, result);
					result= 0;
				}	
				else if(slot20.type == teltaria.vm.sys.KitConst.typelong || slot20.type == teltaria.vm.sys.KitConst.typeint || slot20.type == teltaria.vm.sys.KitConst.typebyte || slot20.type == teltaria.vm.sys.KitConst.typeshort)
				{
					// Integer-family slots, long included, accept only text that Str_n.isInt
					// accepts.
					if(teltaria.vm.sys.Str_n.isInt(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context) == 0)
					{						
						setErrorData((int) 10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot20.type.name, result);
						result= 0;
					}	
				}	
				else if(slot20.type == teltaria.vm.sys.KitConst.typedouble || slot20.type == teltaria.vm.sys.KitConst.typefloat)
				{
					// Float and double values may also be exactly KitConst.str8, which the write
					// path later stores as NaN instead of parsing.
					if(teltaria.vm.sys.Str_n.isFloat(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context) == 0 && teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),KitConst.str8,teltaria.vm.sys.Sys.context) == 0)
					{						
						setErrorData((int) 10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot20.type.name, result);
						result= 0;
					}	
				}	
				else if(slot20.type == teltaria.vm.sys.KitConst.typebool)
				{
					// The lowercased value must equal KitConst.str9, str10, str11 or str8; the
					// write path then stores str9 as 1, str11 and str8 as 2, and str10 as 0.
					if(teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),KitConst.str9,teltaria.vm.sys.Sys.context) == 0 && teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),KitConst.str10,teltaria.vm.sys.Sys.context) == 0 && teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),KitConst.str11,teltaria.vm.sys.Sys.context) == 0 && teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),KitConst.str8,teltaria.vm.sys.Sys.context) == 0)
					{
						setErrorData((int) 10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, (slot20.type.name), result);
						result= 0;
					}	
				}	
				else if(slot20.type == teltaria.vm.sys.KitConst.typeBuf)
				{
					// A Buf slot flagged as a string takes any text; a raw Buf needs the
					// KitConst.str12 prefix that writeHexStr looks for.
					if(slot20.isAsStr() == 0 && teltaria.vm.sys.Str_n.startsWith(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),KitConst.str12,teltaria.vm.sys.Sys.context) == 0)
					{						
						setErrorData((int) 10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str13, result);
						result= 0;
					}	
				}	
			}	
			else if(cmd1 == 97)
			{
				// skip sequence, command and item count
				queue.getPStream().read();
				queue.getPStream().read();
				queue.getPStream().read();
				queue.getPStream().read();
				
				StrRef s;
				
				while((s = queue.getPStream().readStrInPlace(strQuery)) != null)
				{	
					teltaria.vm.sys.Str_n.clear(strQuery,teltaria.vm.sys.Sys.context);
					teltaria.vm.sys.Str_n.copyFromStr(strQuery, s, 128,teltaria.vm.sys.Sys.context);
					StrRef st = teltaria.vm.sys.Str_n.trim(strQuery,teltaria.vm.sys.Sys.context);
					int pos;
		        	
		        	if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str5,teltaria.vm.sys.Sys.context)!=0)
					{
						
						pos = teltaria.vm.sys.Str_n.indexOf(st,(':'),0,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.clear(wPath,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.copyFromStr(wPath,teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context)-(pos + 1)),teltaria.vm.sys.Sys.context),128,teltaria.vm.sys.Sys.context);
					}	
		        	else if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str6,teltaria.vm.sys.Sys.context)!=0)
					{
						
						pos = teltaria.vm.sys.Str_n.indexOf(st,(':'),0,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.clear(wType,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.copyFromStr(wType,teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context),16,teltaria.vm.sys.Sys.context);
					}	
		        	else if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str7,teltaria.vm.sys.Sys.context)!=0)
					{
						
						pos = teltaria.vm.sys.Str_n.indexOf(st,(':'),0,teltaria.vm.sys.Sys.context);
						wValue.clear();
						wValue.copyFromStr(teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context));						
					}	
				}	
				teltaria.vm.sys.Str_n.copyFromStr(wPath,teltaria.vm.sys.Str_n.trim(wPath,teltaria.vm.sys.Sys.context),128,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.copyFromStr(wType,teltaria.vm.sys.Str_n.trim(wType,teltaria.vm.sys.Sys.context),16,teltaria.vm.sys.Sys.context);
				wValue.copyFromStr(teltaria.vm.sys.Str_n.trim(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context));				
				teltaria.vm.sys.Component parent = teltaria.vm.sys.Sys.app;
				
				// These progress lines go to Sys.out, not into the reply sent to the client.
				teltaria.vm.sys.Sys.out.print(KitConst.str14).nl();
				
				
				Slot slot20 = getSlotFromPath(wPath,parent);
				teltaria.vm.sys.Sys.out.print(KitConst.str15).nl();
				if(!(slot20 != (null)))
				{
					teltaria.vm.sys.Sys.out.print(KitConst.str16).nl();
					setErrorData((int) 3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, result);	
					result= 0;
				}	
				else
				{
					// This test is not chained to the type checks below, so a non-action slot can
					// report both error 9 and a type error in one reply.
					if(slot20.isAction() == 0)
					{
						setErrorData( 9, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, result);	
						result= 0;
					}	
					if(isType(slot20,wType) == 0)
					{
						setErrorData((int) 7, wPath, KitConst.str4, KitConst.str4, slot20.type.name, wType, result);
						result= 0;
					}	
					else if(slot20.type == teltaria.vm.sys.KitConst.typelong || slot20.type == teltaria.vm.sys.KitConst.typeint || slot20.type == teltaria.vm.sys.KitConst.typebyte || slot20.type == teltaria.vm.sys.KitConst.typeshort)
					{
						if(teltaria.vm.sys.Str_n.isInt(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context) == 0)
						{						
							setErrorData((int) 10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot20.type.name, result);
							result= 0;
						}	
					}	
					else if(slot20.type == teltaria.vm.sys.KitConst.typedouble || slot20.type == teltaria.vm.sys.KitConst.typefloat)
					{
						// Unlike the property check, no KitConst.str8 alternative is accepted for
						// float and double action arguments.
						if(teltaria.vm.sys.Str_n.isFloat(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context) == 0)
						{						
							setErrorData((int) 10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot20.type.name, result);
							result= 0;
						}	
					}	
					else if(slot20.type == teltaria.vm.sys.KitConst.typebool)
					{
						// Only KitConst.str9, str10 and str11 pass for a bool argument; the invoke
						// path then passes 1 for str9, 2 for str11 and 0 for str10.
						if(teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),KitConst.str9,teltaria.vm.sys.Sys.context) == 0 && teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),KitConst.str10,teltaria.vm.sys.Sys.context) == 0 && teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),KitConst.str11,teltaria.vm.sys.Sys.context) == 0)
						{
							
							setErrorData((int) 10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot20.type.name, result);
							result= 0;
						}	
					}	
					else if(slot20.type == teltaria.vm.sys.KitConst.typeBuf)
					{
						if(slot20.isAsStr() == 0 && teltaria.vm.sys.Str_n.startsWith(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),KitConst.str12,teltaria.vm.sys.Sys.context) == 0)
						{						
							setErrorData((int) 10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str13, result);
							result= 0;
						}	
					}	
				}											
			}			
		}	
		
	}
	// The array and object opened at the start are closed and a zero byte appended, so the error
	// document is complete whether or not any error objects were added.
	closeArray();
	closeObject();
	out.write(0);
	// Status returns to KitConst.str1 even when checks failed, and observers are notified again.
	status.copyFromStr(KitConst.str1);
	changed(KitConst.slotcptService_status);	
	
	return result;
}


/**
 * Checks every item of a read query against the component tree, writing an error object for each
 * malformed item, missing component or missing slot, and returns 0 if any was found. Items are
 * separated by character 126 and each is split on '/'. The first item must have at least four
 * segments, with segments 1 and 2 matching KitConst.str17 and str18, and is walked from segment 3;
 * later items are walked from segment 1.
 */
public  byte verifyQuery(StrRef s, byte result)
{	
	strArr.copyFromStrArray( (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(s,(char)126,teltaria.vm.sys.Sys.context));
	boolean TOROOT = false;
	
	for(int i=0; !((i >= strArr.getSize()));++i)
	{
		
        int s1 = 1;
        
		
		teltaria.vm.sys.strArray arr = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(strArr.getStr(i),(char)'/',teltaria.vm.sys.Sys.context);	
		
		// Header segments are checked only on the first item; failures there return at once
		// without walking any item.
		if(i == 0)
		{
			// Fewer than four segments leaves no path to walk, reported as error 1 carrying the
			// whole query string.
			if(arr.getSize() < 4)
			{			
				setErrorData( 1, s, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, result);
				changed(KitConst.slotcptService_status);			
				result= 0;
				return result;
			}	
			else if(teltaria.vm.sys.Str_n.equals(arr.getStr(1),KitConst.str17,teltaria.vm.sys.Sys.context) == 0)
			{			
				setErrorData( 1, s, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, result);
				changed(KitConst.slotcptService_status);			
				result= 0;
				return result;
			}	
			else if(teltaria.vm.sys.Str_n.equals(arr.getStr(2),KitConst.str18,teltaria.vm.sys.Sys.context) == 0)
			{
				// When segment 2 is not KitConst.str18, a value equal to KitConst.str19 gives
				// error 4 and any other value error 5 naming that segment.
				if(teltaria.vm.sys.Str_n.equals(arr.getStr(2),KitConst.str19,teltaria.vm.sys.Sys.context) != 0)
				{
					setErrorData( 4, s, KitConst.str4, KitConst.str4, KitConst.str20, KitConst.str4, result);
					changed(KitConst.slotcptService_status);
					result= 0;
					return result;
				}		
				else
				{
					setErrorData( 5, s, arr.getStr(2), KitConst.str4, KitConst.str20, KitConst.str4, result);
					changed(KitConst.slotcptService_status);			
					result= 0;
					return result;
					
				}
			}	
			else
			{
				TOROOT= false;
				// The path proper begins after the three header segments.
				s1= 3;
			}
		}
		if(!TOROOT)
		{
			// Each item restarts at the root, with the slot list reset to KitConst.str20 and
			// curPath emptied.
			teltaria.vm.sys.Str_n.copyFromStr(slot_s,KitConst.str20,slotMax,teltaria.vm.sys.Sys.context);
			teltaria.vm.sys.Component parent = teltaria.vm.sys.Sys.app;// Root.
			
			teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
			// Marks that a component lookup failed earlier in this item, so the walk restarts from
			// root instead of descending into null.
			boolean PointInError = false;
			
			for(int j=s1; !((j >= arr.getSize()));++j)
			{
				// A segment that isPoint accepts ends the item: it names the last component and,
				// after a '.', the '+'-separated slots.
				if(isPoint(arr.getStr(j)) != 0)
				{  // Last one in the sequence of path.
					StrRef temp = arr.getStr(j);
					// After an earlier failure the terminal segment is skipped rather than checked
					// against the wrong parent.
					if(PointInError)
					{
						PointInError= false;
						parent = teltaria.vm.sys.Sys.app;//Root if Error in the path.
						teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
						
						continue;
					}						
					// Segments equal to KitConst.str4 or KitConst.str21 need no check and go
					// straight to the break below.
					if(teltaria.vm.sys.Str_n.equals(temp,KitConst.str4,teltaria.vm.sys.Sys.context) == 0 && teltaria.vm.sys.Str_n.equals(temp,KitConst.str21,teltaria.vm.sys.Sys.context) == 0)
					{
						int pos = teltaria.vm.sys.Str_n.indexOf(temp,(char)'.',0,teltaria.vm.sys.Sys.context);
						StrRef f;
						if(pos == -1)
						{
							// Without a '.', the whole segment names the component, one char
							// shorter when it ends in '~': 'comp~' (length 5) gives substr(0,4),
							// 'comp'. The slot list then falls back to KitConst.str20.
							f = teltaria.vm.sys.Str_n.substr(temp,0,(teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) + ((teltaria.vm.sys.Str_n.get(temp,(teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')?-1:0)),teltaria.vm.sys.Sys.context);
							teltaria.vm.sys.Str_n.copyFromStr(slot_s,KitConst.str20,slotMax,teltaria.vm.sys.Sys.context);
						}	
						else
						{
							// With a '.', the component name is the text before it, e.g. 'a.b+c'
							// gives 'a'.
							f = teltaria.vm.sys.Str_n.substr(temp,0,pos,teltaria.vm.sys.Sys.context);							
						}
						// Component part KitConst.str4 means the listed slots belong to the
						// current parent itself.
						if(teltaria.vm.sys.Str_n.equals(f,KitConst.str4,teltaria.vm.sys.Sys.context) != 0)
						{	
							if(parent == null)
							{
								setErrorData( 2, teltaria.vm.sys.Str_n.concat(teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context),f,teltaria.vm.sys.Sys.context), KitConst.str4, KitConst.str4, slot_s, KitConst.str4, result);
								result= 0;
							}
							else
							{
								if(pos != -1)
								{
									// Slot list is the text after the '.', one char shorter when
									// the segment ends in '~': 'a.b+c~' (length 6, '.' at 1) gives
									// substr(2, 6-1-1-1 = 3), 'b+c'.
									teltaria.vm.sys.Str_n.copyFromStr(slot_s,teltaria.vm.sys.Str_n.substr(temp,(pos + 1),(((teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) - pos) - 1) + ((teltaria.vm.sys.Str_n.get(temp,(teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')?-1:0)),teltaria.vm.sys.Sys.context),slotMax,teltaria.vm.sys.Sys.context);
								}	
								
								// Each '+'-separated slot name is checked separately, so one
								// segment can name several slots of the same component.
								teltaria.vm.sys.strArray arr2 = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(slot_s,(char)'+',teltaria.vm.sys.Sys.context);
								
								for(int k=0; !((k >= arr2.getSize())); ++k)
								{	// Slot Handling.
									StrRef s2 = arr2.getStr(k);
									int len = teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context);
									
									// A trailing '~' on an individual name is dropped before
									// lookup.
									if(teltaria.vm.sys.Str_n.get(s2,(len - 1),teltaria.vm.sys.Sys.context) == '~')
									{
										s2 = teltaria.vm.sys.Str_n.substr(arr2.getStr(k),0,(len - 1),teltaria.vm.sys.Sys.context);									
									}
									if(verifySingle(parent,parent.name,s2,result) == 0)
									{
										result= 0;
									}
								}	
								teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
							}
						}	
						else if(teltaria.vm.sys.Str_n.equals(f,KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
						{
							if(pos != -1)
							{
								teltaria.vm.sys.Str_n.copyFromStr(slot_s,teltaria.vm.sys.Str_n.substr(temp,(pos + 1),(((teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) - pos) - 1) + ((teltaria.vm.sys.Str_n.get(temp,(teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')?-1:0)),teltaria.vm.sys.Sys.context),slotMax,teltaria.vm.sys.Sys.context);
							}	
							// Component part KitConst.str20 passes that token as the name, so
							// verifySingle checks each slot across all children of parent instead
							// of on parent.
							teltaria.vm.sys.strArray arr2 = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(slot_s,(char)'+',teltaria.vm.sys.Sys.context);
						
							for(int k=0; !((k >= arr2.getSize())); ++k)
							{
								StrRef s2 = arr2.getStr(k);
								int len = teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context);
								if(teltaria.vm.sys.Str_n.get(s2,(len - 1),teltaria.vm.sys.Sys.context) == '~')
								{
									s2 = teltaria.vm.sys.Str_n.substr(arr2.getStr(k),0,(len - 1),teltaria.vm.sys.Sys.context);									
								}
								else
									s2 = arr2.getStr(k);
								if(verifySingle(parent,KitConst.str20,s2,result) == 0)
								{
									result= 0;
								}
							}
							
							
							teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);	
						}	
						else
						{	Component parent2 = parent.lookupByName(f);
							// Otherwise the component part must name a direct child of parent; a
							// missing child is error 2 with curPath, KitConst.str22 and the name
							// joined as its path.
							if(parent2 == (null))
							{
								setErrorData( 2, teltaria.vm.sys.Str_n.concat(teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context),f,teltaria.vm.sys.Sys.context), KitConst.str4, KitConst.str4, slot_s, KitConst.str4, result);
								result= 0;
							}
							else
							{
								if(pos != -1)
								{
									teltaria.vm.sys.Str_n.copyFromStr(slot_s,teltaria.vm.sys.Str_n.substr(temp,(pos + 1),(((teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) - pos) - 1) + ((teltaria.vm.sys.Str_n.get(temp,(teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')?-1:0)),teltaria.vm.sys.Sys.context),slotMax,teltaria.vm.sys.Sys.context);
								}
								
								teltaria.vm.sys.strArray arr2 = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(slot_s,(char)'+',teltaria.vm.sys.Sys.context);
								
								for(int k=0; !((k >= arr2.getSize())); ++k)
								{
									StrRef s2 = arr2.getStr(k);
									int len = teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context);
									if(teltaria.vm.sys.Str_n.get(s2,(len - 1),teltaria.vm.sys.Sys.context) == '~')
									{
										s2 = teltaria.vm.sys.Str_n.substr(arr2.getStr(k),0,(len - 1),teltaria.vm.sys.Sys.context);
										
									}
									else
									{s2 = arr2.getStr(k);}
									
									// The listed slots are then checked on that child.
									if(verifySingle(parent2,parent2.name,s2,result) == 0)
									{
										result= 0;
									}
								}
									
									
								teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);	
							}
						}		
										
					}
					// curPath is cleared and the inner loop left: only one terminal segment per
					// item is examined.
					teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
					break;
				}	
				else
				{  // Read-in single path.
					// A last segment without a point names a component alone, so only its
					// existence is checked; for KitConst.str20, verifySingle gets that token as
					// both name and slot and returns 1 at once.
					if(j == (arr.getSize() - 1))
					{
						if(!PointInError)
						{
							
							if(teltaria.vm.sys.Str_n.equals(arr.getStr(j),KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
							{
								if(verifySingle(parent,KitConst.str20,KitConst.str20,result) == 0)
								{
									result= 0;
								}									
							}
							else
							{
							Component parent2 = parent.lookupByName(arr.getStr(j));
							
							teltaria.vm.sys.Str_n.concat(teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context),arr.getStr(j),teltaria.vm.sys.Sys.context);
							
							if(parent2 == (null))
							{
								setErrorData( 2, curPath, KitConst.str4, KitConst.str4, KitConst.str20, KitConst.str4, result);
								result= 0;								
							}
							}
						}	
						
						teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
						
						break;
					}	
					// Middle segments descend; after a failure the walk stays at root, so later
					// lookups run against Sys.app.
					if(PointInError)
					{
						parent = teltaria.vm.sys.Sys.app;
						teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
					}						
					else
					{
						// Descending replaces parent; a null result records error 2 for the path
						// so far and sets PointInError, so the rest of the item is not looked up
						// under null.
						parent = parent.lookupByName(arr.getStr(j));
						
						teltaria.vm.sys.Str_n.concat(teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context),arr.getStr(j),teltaria.vm.sys.Sys.context);
						
						if(parent == (null))
						{
							setErrorData( 2, curPath, KitConst.str4, KitConst.str4, KitConst.str20, KitConst.str4, result);
							PointInError= true;	
							result= 0;
							parent = teltaria.vm.sys.Sys.app;
							teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
							
						}	
					}	
				}
											
			}	
		}
	}	
	
	return result;
}

/**
 * Checks that slot_name exists on parent, returning 1 or 0 and writing an error object on failure.
 * Name KitConst.str20 switches to checking all children of parent instead, and slot_name
 * KitConst.str20 is accepted without any lookup.
 */
public  byte verifySingle(teltaria.vm.sys.Component parent, StrRef name, StrRef slot_name, byte result)
{	
	if(teltaria.vm.sys.Str_n.equals(name,KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
	{
		if(teltaria.vm.sys.Str_n.equals(slot_name,KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
		{
			return 1;
		}	
		// Children are visited by id: parent.children gives the first child's id and each
		// nextSibling the next, until Sys.app.lookup returns null.
		teltaria.vm.sys.Component parent2 = teltaria.vm.sys.Sys.app.lookup(parent.children & 0xFFFF);
		
		boolean ring = false;
		
		// The slot passes if any one child's type declares it; of two children where only the
		// second has it, ring is still set.
		while(parent2 != null)
		{		
			if(teltaria.vm.sys.Str_n.equals(slot_name,KitConst.str20,teltaria.vm.sys.Sys.context) == 0)
			{
				if(parent2.type.findSlot(slot_name) != (null))
				{  
					ring= true;
				}	
			}	
			parent2 = teltaria.vm.sys.Sys.app.lookup(parent2.nextSibling & 0xFFFF);
	
		}	
		// When no child has the slot the error names the KitConst.str20 path and the slot, and
		// status observers are notified.
		if(!ring)
		{	
			setErrorData( 3, teltaria.vm.sys.Str_n.concat(teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context),KitConst.str20,teltaria.vm.sys.Sys.context), KitConst.str4, KitConst.str4, slot_name, KitConst.str4, result); 
			changed(KitConst.slotcptService_status);
			
			return 0;
		}	
	}	
	else if(parent == (null)) 
	{	
		setErrorData( 2, teltaria.vm.sys.Str_n.concat(teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context),name,teltaria.vm.sys.Sys.context), KitConst.str4, KitConst.str4, slot_name, KitConst.str4, result);								
		
		return 0;								
	}	
	else
	{
		// A concrete parent must declare the slot in its type; KitConst.str20 as slot name is
		// accepted without lookup.
		if(teltaria.vm.sys.Str_n.equals(slot_name,KitConst.str20,teltaria.vm.sys.Sys.context) == 0 && parent.type.findSlot(slot_name) == null)
		{	
			setErrorData((int) 3, teltaria.vm.sys.Str_n.concat(teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context),parent.name,teltaria.vm.sys.Sys.context), KitConst.str4, KitConst.str4, slot_name, KitConst.str4, result);								
			
			
			return 0;
		}	
	}	
	return 1;
}

/**
 * Returns 1 for a segment that ends a path: one containing '.', ending in '~', or equal to
 * KitConst.str4. 'a.b' and 'comp~' give 1, 'comp' gives 0.
 */
public  byte isPoint(StrRef temp)
{
	boolean a = ((teltaria.vm.sys.Str_n.indexOf(temp,'.',0,teltaria.vm.sys.Sys.context) != (-1)) || (teltaria.vm.sys.Str_n.get(temp,(teltaria.vm.sys.Str_n.length(temp,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~'));
	boolean b = (teltaria.vm.sys.Str_n.equals(temp,KitConst.str4,teltaria.vm.sys.Sys.context)!=0);
	return (byte) (((a) || (b)) == false ? (byte)0 : (byte)1);
}

/**
 * Appends one error object holding the code, the path and a message chosen by errcode from
 * KitConst constants; mode, action, curtype and readPoint are printed only by the codes that use
 * them. Callers pass result before clearing it, so the first error of a reply has no separator and
 * every later one is preceded by byte 44.
 */
public  void setErrorData( int errcode, StrRef Path, StrRef mode, StrRef action, StrRef curtype, StrRef readPoint,  byte result)
{	
	if(result == 0)
	{
		out.write(44);
	}	
	initObject();
	out.print(KitConst.str23);
	out.printInt(errcode);
	nextItem();
	out.print(KitConst.str24).print(KitConst.str25).print(Path).print(KitConst.str25);
	nextItem();
	out.print(KitConst.str26);
	
	if(errcode == 1)
	{	out.print(KitConst.str27);
		
	}	
	else if(errcode == 2)
	{	out.print(KitConst.str28);
	}	
	else if(errcode == 3)
	{	out.print(KitConst.str29).print(curtype).print(KitConst.str30);
	}	
	else if(errcode == 4)
	{	out.print(KitConst.str31);
	}	
	else if(errcode == 5)
	{	out.print(KitConst.str32).print(mode).print(KitConst.str30);
	}	
	else if(errcode == 6)
	{	out.print(KitConst.str33).print(action).print(KitConst.str34);
	}	
	else if(errcode == 7)
	{	out.print(KitConst.str35);
		// Error 7 adds curtype and readPoint joined by '/', but only when curtype has at least one
		// char.
		if(teltaria.vm.sys.Str_n.length(curtype,teltaria.vm.sys.Sys.context) > 0)
		{	out.print(curtype);
			out.write('/');
			out.print(readPoint);
		}
		out.print(KitConst.str25);
	}
	else if(errcode == 8)
	{	out.print(KitConst.str36);
	}
	else if(errcode == 9)
	{
		out.print(KitConst.str37);
	}
	else if(errcode == 10)
	{
		// Error 10 quotes the rejected wValue text together with readPoint, which callers fill
		// with the expected type name.
		out.print(KitConst.str38).print(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context)).print(KitConst.str39).print(readPoint).print(KitConst.str40).nl();
		
	}
	
	else if(errcode == 99)
	{
		out.print(KitConst.str41);
	}	
	else if(errcode == 98)
	{
		out.print(KitConst.str42);
	}	
	else if(errcode == 97)
	{
		// Error 97 embeds the raw command byte of the queued request.
		out.print(KitConst.str43);
		out.write(queue.getCommand());
		out.print(KitConst.str44);
	}
	closeObject();
}

/**
 * Builds the reply for commands 119 and 97: header, command byte, the object opened by initResp,
 * then path, type and value echoed as three fields. The object is left open; setResponseData
 * closes it and appends the zero byte.
 */
public  void setResponseWriteAction(StrRef Path, StrRef mode, StrRef action)
{
	setDataHeader();
	out.write(queue.getCommand());
	initResp(queue.getCommand());
	out.print(KitConst.str45).print(Path);
	out.print(KitConst.str25);
	nextItem();
	out.print(KitConst.str46).print(mode);
	out.print(KitConst.str25);
	nextItem();
	out.print(KitConst.str47).print(action);
	out.print(KitConst.str25);
	
}



/**
 * Builds, and for command 114 partly sends, the success reply chosen by the request's command
 * byte. Command 114 serializes the requested components and slots, sending a datagram after each
 * query item; 119 writes a property and 97 invokes an action, both answering through
 * setResponseWriteAction. It relies on verifyRequest having confirmed every path, and it always
 * leaves the closing '}' and a zero byte in outPacket for ProcessResponse.
 */
public  void setResponseData()
{
	teltaria.vm.sys.BufInStream stream = queue.getPStream();
	
	stream.rewind();
	// Skipping 6 bytes lands on the command byte: 4 header letters, version, then sequence.
	stream.skip(6);// header, version and sequence
	int command= stream.read();
	int hiItemCount= stream.read();
	int loItemCount = stream.read();
	
	
	// Item count is big-endian: bytes 0x01 and 0x02 give 258.
	int itemCount= ( (((hiItemCount & 0xff)<< 8) | loItemCount));

	
	if(command == 114)
	{
		StrRef s = stream.readStrInPlace(strQuery);
		// Items are split at character 126 as in verifyQuery, so they are written in the order
		// they were checked.
		strArr.copyFromStrArray((teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(s,(char)126,teltaria.vm.sys.Sys.context));
		// The first fragment opens with the 7-byte header and the response object; later fragments
		// are bare continuations of it.
		setDataHeader();
		out.write(command);
		initResp(command);
		boolean TOROOT = false;
		
		teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
		// curPath starts as KitConst.str22 and gains each descended name followed by
		// KitConst.str22.
		teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context);
		
		boolean first= true; // To be executed at the beginning.
		// One array encloses the results of all items; it is closed after the loop, in the final
		// piece that ProcessResponse sends. first suppresses the separator before the first entry
		// so the joined fragments form one comma-separated list.
		initArray();
		for(int i=0; !((i >= strArr.getSize()));++i)
		{
			int s1=1;
			
			 teltaria.vm.sys.strArray arr =  (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(strArr.getStr(i),(char)'/',teltaria.vm.sys.Sys.context);
		
			if(i == 0)
			{
				// TOROOT is set from the first item only and persists: if segment 2 differs from
				// KitConst.str18, no item is walked and the reply carries an empty array.
				TOROOT = teltaria.vm.sys.Str_n.equals(arr.getStr(2),KitConst.str18,teltaria.vm.sys.Sys.context) == 0;
			
				s1= 3;
			}	
			
			if(!TOROOT)
			{
				teltaria.vm.sys.Str_n.copyFromStr(slot_s,KitConst.str20,slotMax,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Component parent = teltaria.vm.sys.Sys.app;
			
				for(int j=s1; !((j >= arr.getSize()));++j)
				{
					if(isPoint(arr.getStr(j)) != 0)
					{	if(first)
						{
							first= false;
						}	
						else{
							// After validating, go to next read statement.
							nextItem();
						}
						StrRef s2= arr.getStr(j);
					
						// Segment KitConst.str4 or KitConst.str21 dumps every slot of the current
						// component, using curPath as its path.
						if(teltaria.vm.sys.Str_n.equals(s2,KitConst.str4,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(s2,KitConst.str21,teltaria.vm.sys.Sys.context) != 0)
						{	
							writeComp(parent,(byte) 1);
							
												
						}	
						else
						{	
							int pos2= teltaria.vm.sys.Str_n.indexOf(s2,'.',0,teltaria.vm.sys.Sys.context);
							StrRef comp;
							
							if(pos2 == -1)
							{
								comp = teltaria.vm.sys.Str_n.substr(s2,0,(teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context) + ((teltaria.vm.sys.Str_n.get(s2,(teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')?-1:0)),teltaria.vm.sys.Sys.context);
								teltaria.vm.sys.Str_n.copyFromStr(slot_s,KitConst.str20,slotMax,teltaria.vm.sys.Sys.context);
							}	
							else
							{
								comp = teltaria.vm.sys.Str_n.substr(s2,0,pos2,teltaria.vm.sys.Sys.context);							
							}
							if(teltaria.vm.sys.Str_n.equals(comp,KitConst.str4,teltaria.vm.sys.Sys.context) != 0)
							{
								if(pos2 != -1)
								{
									teltaria.vm.sys.Str_n.copyFromStr(slot_s,teltaria.vm.sys.Str_n.substr(s2,(pos2 + 1),(((teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context) - pos2) - 1) + ((teltaria.vm.sys.Str_n.get(s2,(teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')?-1:0)),teltaria.vm.sys.Sys.context),slotMax,teltaria.vm.sys.Sys.context);
								}	
								
								if(parent != null)
								{
									// Slot list KitConst.str20 means every slot, handled by
									// writeComp; otherwise only the listed slots are written.
									if(teltaria.vm.sys.Str_n.equals(slot_s,KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
									{	
										writeComp(parent,(byte) 1); 
									}	
									else
									{
										StrRef s3 = slot_s;
										
										teltaria.vm.sys.strArray arr2 = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(s3,(char)'+',teltaria.vm.sys.Sys.context);
										initObject();
										out.print(KitConst.str45).print(curPath);
										// On the first path segment curPath is only KitConst.str22
										// and the closing quote is printed; deeper, the final
										// KitConst.str22 appended by the descent is overwritten
										// with a double quote, so the path ends without a
										// separator.
										if(j == s1)
										{
											out.print(KitConst.str25);
										}	
										else
										{
											outPacket.bytes[((outPacket.size & 0xffff) - 1)]= ((byte) ((char)'"'));
										}	
										nextItem();
									

										out.print(KitConst.str48);
										initArray();
										boolean firstSlot= true;
									
										for(int k=0; !((k >= arr2.getSize()));++k)
										{
											
											StrRef s4= arr2.getStr(k);
											int len= teltaria.vm.sys.Str_n.length(s4,teltaria.vm.sys.Sys.context);
											
											if(teltaria.vm.sys.Str_n.get(s4,(len - 1),teltaria.vm.sys.Sys.context) == '~')
												s4= teltaria.vm.sys.Str_n.substr(arr2.getStr(k),0,(len - 1),teltaria.vm.sys.Sys.context);										
										
											else
											{
												s4 = arr2.getStr(k);										
											}
											// Names not found on the type are skipped; a request
											// naming them would already have been rejected by
											// verifyQuery.
											Slot slot23 = parent.type.findSlot(s4);
											
											if(slot23 != (null))
											{	
												// Separators are written only between slots actually
												// written, so a skipped name leaves no extra comma.
												if(firstSlot)
												{
													firstSlot= false;
													
												}	
												else
												{
												
													nextItem();
												}		
												writeSlot(parent,slot23);
											}	
										}	
										closeArray();
										closeObject();
									}	
								}	
							}	
							else if(teltaria.vm.sys.Str_n.equals(comp,KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
							{
								if(pos2 != -1)
								{
									teltaria.vm.sys.Str_n.copyFromStr(slot_s,teltaria.vm.sys.Str_n.substr(s2,(pos2 + 1),(((teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context) - pos2)- 1) + ((teltaria.vm.sys.Str_n.get(s2,(teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')?-1:0)),teltaria.vm.sys.Sys.context),slotMax,teltaria.vm.sys.Sys.context);
								}	
								
								StrRef s3= slot_s;
								
								teltaria.vm.sys.strArray arr2 = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(s3,(char)'+',teltaria.vm.sys.Sys.context);								
								for(int k=0; !((k >= arr2.getSize()));++k)
								{	
									StrRef s4= arr2.getStr(k);
									int len= teltaria.vm.sys.Str_n.length(s4,teltaria.vm.sys.Sys.context);
									
									
									if(teltaria.vm.sys.Str_n.get(s4,(len - 1),teltaria.vm.sys.Sys.context) == '~')
										s4= teltaria.vm.sys.Str_n.substr(arr2.getStr(k),0,(len - 1),teltaria.vm.sys.Sys.context);	
									else
										s4= arr2.getStr(k);
									// Component part KitConst.str20 fans out to every child of
									// parent through writeAllComp, once per listed slot name;
									// writeAllComp sends its own fragments.
									writeAllComp(parent,s4);
								}	
							}
							else
							{
								// A named child gets either its full slot dump or an object with
								// its path and the listed slots only.
								Component parent2= parent.lookupByName(comp);
								if(pos2 != -1)
								{
									teltaria.vm.sys.Str_n.copyFromStr(slot_s,teltaria.vm.sys.Str_n.substr(s2,(pos2 + 1),(((teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context) - pos2)- 1) + ((teltaria.vm.sys.Str_n.get(s2,(teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')?-1:0)),teltaria.vm.sys.Sys.context),slotMax,teltaria.vm.sys.Sys.context);
								}	
								if(parent2 != (null))
								{
									
									if(teltaria.vm.sys.Str_n.equals(slot_s,KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
									{
										writeComp(parent2,(byte) 0);										
									}
									else
									{	
										StrRef s3= slot_s;
										
										teltaria.vm.sys.strArray arr2 = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(s3,(char)'+',teltaria.vm.sys.Sys.context);										
										initObject();
										out.print(KitConst.str45).print(curPath).print(parent2.name).print(KitConst.str25);
										nextItem();
										out.print(KitConst.str48);
										initArray();
										boolean firstSlot= true;
										for(int k=0; !((k >= arr2.getSize()));++k)
										{												
											if(firstSlot)
											{
												firstSlot= false;												
											}	
											else
											{
												nextItem();
											}											
											StrRef s4= arr2.getStr(k);// comes out the slot.name
											int len= teltaria.vm.sys.Str_n.length(s4,teltaria.vm.sys.Sys.context);
											
											
											if(teltaria.vm.sys.Str_n.get(s4,(len - 1),teltaria.vm.sys.Sys.context) == '~')
												s4= teltaria.vm.sys.Str_n.substr(arr2.getStr(k),0,(len - 1),teltaria.vm.sys.Sys.context);											
											else
												s4= arr2.getStr(k);
											Slot slot23 = parent2.type.findSlot(s4);
											
											if(slot23 != (null))
											{
												writeSlot(parent2,slot23);
											}												
										}	
										closeArray();
										closeObject();
									}
								
								}	
							}	
								
						}	
						
						
						// The fragment's bytes go into crcSum and its size into packetLen before
						// it is sent, because clearing outPacket afterwards discards them.
						for(int k=0; !((k >= (outPacket.size & 0xffff)));++k){
							crcSum += outPacket.bytes[k] & 0xFF;
							crcSum= ( crcSum & 0xffff);
					
						}  
						packetLen += (outPacket.size & 0xffff);
						
						// Each item goes out as its own datagram to the requester's address and
						// port taken from queue.
						send(queue.getPort(),teltaria.vm.sys.Buf_n.toStr(queue.getIp(),teltaria.vm.sys.Sys.context));
						
						cptUtil.clearbuff(outPacket);
						outPacket.clear();
						teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context);
						// break ends the walk of this item after its terminal segment; curPath has
						// already been reset for the next one.
						break;
					}   // end of if(is isPoint())
					else if(j == (arr.getSize() - 1))
					{
						// A last segment without a point dumps that whole component, or every
						// child when it equals KitConst.str20.
						if(first)
						{
							first= false;
							
						}	
						else
						{
							// After validating, go to next read statement.
							nextItem();
						}
						
						if(teltaria.vm.sys.Str_n.equals(arr.getStr(j),KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
						{
							writeAllComp(parent,KitConst.str20);
							
						}	
						else
						{
							// The lookup result feeds writeComp directly, so the segment must name
							// an existing child, as verifyQuery confirmed.
							parent = parent.lookupByName(arr.getStr(j));
							writeComp(parent,(byte) 0);
							
						}
						
						for(int k=0; !((k >= (outPacket.size & 0xffff)));++k){
							crcSum += outPacket.bytes[k] & 0xFF;
							crcSum= ( crcSum & 0xffff);
					
						}  
						packetLen += (outPacket.size & 0xffff);
					
						send(queue.getPort(),teltaria.vm.sys.Buf_n.toStr(queue.getIp(),teltaria.vm.sys.Sys.context));
						
						cptUtil.clearbuff(outPacket);
						outPacket.clear();
						teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context);
						break;
					}	
					else
					{  // descend into the next component of the path.
				
						// Middle segments descend and extend curPath with the name followed by
						// KitConst.str22.
						parent = parent.lookupByName(arr.getStr(j));
						teltaria.vm.sys.Str_n.concat(curPath,arr.getStr(j),teltaria.vm.sys.Sys.context);
						teltaria.vm.sys.Str_n.concat(curPath,KitConst.str22,teltaria.vm.sys.Sys.context);
					}
				}		
			}
		}
		
		// This ']' stays in outPacket and travels in the final datagram that ProcessResponse
		// sends.
		closeArray();// close the array of path query
		
		packetLen += 0;		
	}	
	else if(command == 119)
	{  // Write Operation
		teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
		
		StrRef s;
		// Same line parser as in verifyRequest: the last string with each prefix wins, and the
		// values are trimmed after the loop.
		while((s = stream.readStrInPlace(strQuery)) != null)
		{	
			teltaria.vm.sys.Str_n.clear(strQuery,teltaria.vm.sys.Sys.context);
			teltaria.vm.sys.Str_n.copyFromStr(strQuery, s, 128,teltaria.vm.sys.Sys.context);
			StrRef st = teltaria.vm.sys.Str_n.trim(strQuery,teltaria.vm.sys.Sys.context);
			int pos;
        	
        	if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str5,teltaria.vm.sys.Sys.context)!=0)
			{
				pos = teltaria.vm.sys.Str_n.indexOf(st,(char)':',0,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.clear(wPath,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.copyFromStr(wPath,teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context),128,teltaria.vm.sys.Sys.context);
			}	
        	else if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str6,teltaria.vm.sys.Sys.context)!=0)
			{
				pos = teltaria.vm.sys.Str_n.indexOf(st,(char)':',0,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.clear(wType,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.copyFromStr(wType,teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context),16,teltaria.vm.sys.Sys.context);
				
			}	
        	else if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str7,teltaria.vm.sys.Sys.context)!=0)
			{
				pos = teltaria.vm.sys.Str_n.indexOf(st,(char)':',0,teltaria.vm.sys.Sys.context);
				wValue.clear();
				wValue.copyFromStr(teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context));
				
			}	
		}	
		
		teltaria.vm.sys.Str_n.copyFromStr(wPath,teltaria.vm.sys.Str_n.trim(wPath,teltaria.vm.sys.Sys.context),128,teltaria.vm.sys.Sys.context);
		
		teltaria.vm.sys.Str_n.copyFromStr(wType,teltaria.vm.sys.Str_n.trim(wType,teltaria.vm.sys.Sys.context),16,teltaria.vm.sys.Sys.context);
		
		wValue.copyFromStr(teltaria.vm.sys.Str_n.trim(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context));
				
		// writeParent starts at Sys.app; getSlotFromPath leaves it on the component that owns
		// slot20, which is the target of the setters below.
		writeParent = teltaria.vm.sys.Sys.app;
		Slot slot20 = getSlotFromPath(wPath,writeParent);
		
		// The write happens only when wType matches the slot's type; otherwise nothing is written
		// but the reply still echoes the request.
		if(isType(slot20,wType) != 0) 
		{
			// byte, short and int type names all go through setInt.
			if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typeint.name,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typebyte.name,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typeshort.name,teltaria.vm.sys.Sys.context) != 0)
			{
				writeParent.setInt(slot20,teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context));
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typelong.name,teltaria.vm.sys.Sys.context) != 0)
			{
				writeParent.setLong(slot20,teltaria.vm.sys.Str_n.parseLong(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context));
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typefloat.name,teltaria.vm.sys.Sys.context) != 0)
			{
				// The exact text KitConst.str8 stores NaN instead of being parsed.
				if(teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),KitConst.str8,teltaria.vm.sys.Sys.context) != 0)
				{	writeParent.setFloat(slot20,Float.NaN);
				}	
				else {
					writeParent.setFloat(slot20,teltaria.vm.sys.Str_n.parseFloat(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context));
				}
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typedouble.name,teltaria.vm.sys.Sys.context) != 0)
			{
				if(teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),KitConst.str8,teltaria.vm.sys.Sys.context) != 0)
				{
					writeParent.setDouble(slot20,Double.NaN);
				}	
				else {
					writeParent.setDouble(slot20,teltaria.vm.sys.Str_n.parseDouble(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context));
				}
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typebool.name,teltaria.vm.sys.Sys.context) != 0)
			{
				StrRef st = teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context);
				
				// Bool writes use three states: str11 or str8 store 2, str9 stores 1, anything
				// else 0; writeSlot reads them back with the same mapping.
				if(teltaria.vm.sys.Str_n.equals(st,KitConst.str11,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(st,KitConst.str8,teltaria.vm.sys.Sys.context) != 0)
				{
					writeParent.setBool(slot20,(byte) 2);
				}	
				else if(teltaria.vm.sys.Str_n.equals(st,KitConst.str9,teltaria.vm.sys.Sys.context) != 0)
				{
					writeParent.setBool(slot20,(byte) 1);
				}
				else 
				{	writeParent.setBool(slot20,(byte) 0);
				}
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,KitConst.str49,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(wType,KitConst.str50,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(wType,KitConst.str51,teltaria.vm.sys.Sys.context) != 0)
			{
				// String-flagged Bufs take the text as is, raw Bufs are hex-decoded by
				// writeHexStr. The Buf is modified in place rather than through a setter, so
				// changed(slot20) is raised explicitly afterwards.
				if(slot20.isAsStr() != 0)
				{
				
					teltaria.vm.sys.Buf b = ((teltaria.vm.sys.Buf)Component_n.getBuf(writeParent,slot20,teltaria.vm.sys.Sys.context));
					b.copyFromStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context));
				}	
				else
				{
					writeHexStr(writeParent,slot20);
				}
				writeParent.changed(slot20);
			}	
		}	
		setResponseWriteAction(wPath,wType,teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context));
		// packetLen is outPacket's size minus the 7-byte header plus 6, taken before the closing
		// brace and zero byte are appended; 40 bytes at this point give 39.
		int fifteen_addwrite = ((int)outPacket.size & 0xffff) - 7 + 2 + 2 + 2 ;
		packetLen = fifteen_addwrite;	
	}
	else if(command == 97) 
	{
		
		teltaria.vm.sys.Str_n.clear(curPath,teltaria.vm.sys.Sys.context);
		
		StrRef s;
		
		while((s = stream.readStrInPlace(strQuery)) != null)
		{	
			teltaria.vm.sys.Str_n.clear(strQuery,teltaria.vm.sys.Sys.context);
			teltaria.vm.sys.Str_n.copyFromStr(strQuery, s, 128,teltaria.vm.sys.Sys.context);
			StrRef st = teltaria.vm.sys.Str_n.trim(strQuery,teltaria.vm.sys.Sys.context);
			int pos;
			if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str5,teltaria.vm.sys.Sys.context)!=0)
			{
				pos = teltaria.vm.sys.Str_n.indexOf(st,(char)':',0,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.clear(wPath,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.copyFromStr(wPath,teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context),128,teltaria.vm.sys.Sys.context);
			}		
			else if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str6,teltaria.vm.sys.Sys.context)!=0)
			{
				pos = teltaria.vm.sys.Str_n.indexOf(st,(char)':',0,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.clear(wType,teltaria.vm.sys.Sys.context);
				teltaria.vm.sys.Str_n.copyFromStr(wType,teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context),16,teltaria.vm.sys.Sys.context);				
			}	
			else if(teltaria.vm.sys.Str_n.startsWith(st,KitConst.str7,teltaria.vm.sys.Sys.context)!=0)
			{
				pos = teltaria.vm.sys.Str_n.indexOf(st,(char)':',0,teltaria.vm.sys.Sys.context);
				wValue.clear();
				wValue.copyFromStr(teltaria.vm.sys.Str_n.substr(st,(pos + 1),(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - (pos + 1)),teltaria.vm.sys.Sys.context));				
			}	
		}	
		
		teltaria.vm.sys.Str_n.copyFromStr(wPath,teltaria.vm.sys.Str_n.trim(wPath,teltaria.vm.sys.Sys.context),128,teltaria.vm.sys.Sys.context);
		
		teltaria.vm.sys.Str_n.copyFromStr(wType,teltaria.vm.sys.Str_n.trim(wType,teltaria.vm.sys.Sys.context),16,teltaria.vm.sys.Sys.context);
		
		wValue.copyFromStr(teltaria.vm.sys.Str_n.trim(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context));

		// Actions are resolved the same way and invoked on writeParent with an argument parsed
		// according to wType.
		writeParent = teltaria.vm.sys.Sys.app;

		Slot slot20=getSlotFromPath(wPath,writeParent);
		
		if(isType(slot20,wType) != 0) 
		{
			if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typeint.name,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typebyte.name,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typeshort.name,teltaria.vm.sys.Sys.context) != 0)
			{
				 Component_n.invokeInt(writeParent,slot20,teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context);				
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typelong.name,teltaria.vm.sys.Sys.context) != 0)
			{ Component_n.invokeLong(writeParent,slot20,teltaria.vm.sys.Str_n.parseLong(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context);
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typefloat.name,teltaria.vm.sys.Sys.context) != 0)
			{
				Component_n.invokeFloat(writeParent,slot20,teltaria.vm.sys.Str_n.parseFloat(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context);
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typedouble.name,teltaria.vm.sys.Sys.context) != 0)
			{
				Component_n.invokeDouble(writeParent,slot20,teltaria.vm.sys.Str_n.parseDouble(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context);
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,teltaria.vm.sys.KitConst.typebool.name,teltaria.vm.sys.Sys.context) != 0)
			{
				StrRef st = teltaria.vm.sys.Str_n.toLowerStr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context);
				// str11 passes 2 and str9 passes 1; any other text, str10 included, passes 0.
				if(teltaria.vm.sys.Str_n.equals(st,KitConst.str11,teltaria.vm.sys.Sys.context) != 0)
				{
					Component_n.invokeBool(writeParent,slot20,(byte) 2,teltaria.vm.sys.Sys.context);
				}	
				else if(teltaria.vm.sys.Str_n.equals(st,KitConst.str9,teltaria.vm.sys.Sys.context) != 0)
				{
					Component_n.invokeBool(writeParent,slot20,(byte) 1,teltaria.vm.sys.Sys.context);
				}	
				else 
				{	Component_n.invokeBool(writeParent,slot20,(byte) 0,teltaria.vm.sys.Sys.context);
				}
			}	
			else if(teltaria.vm.sys.Str_n.equals(wType,KitConst.str49,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(wType,KitConst.str50,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(wType,KitConst.str51,teltaria.vm.sys.Sys.context) != 0)
			{
				// The first two chars are treated as the prefix and dropped; pairs of hex digits
				// become bytes, so a value whose text after the prefix is '1F2E' gives bytes 0x1F,
				// 0x2E and size 2.
				if(slot20.isAsStr() == 0)
				{
					// decode the hex digits after the prefix into wValue
					StrRef f = teltaria.vm.sys.Str_n.substr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),2,((wValue.size & 0xffff) - 2),teltaria.vm.sys.Sys.context);
					int len = teltaria.vm.sys.Str_n.length(f,teltaria.vm.sys.Sys.context);

					boolean even=false;
					if(!(((len % 2) != 0)))
					{
						even= true;
					}	
				  	int index=0;
					int count2=0;
					
					wValue.clear();


					if(!even)
					{
						// odd length: first digit stands alone
						wValue.bytes[count2]= ((byte) teltaria.vm.sys.Sys.fromHexDigit(teltaria.vm.sys.Str_n.get(f,0,teltaria.vm.sys.Sys.context)));
						++count2;
					}	
					// With 'ABC' the lone 'A' gives 0x0A, then index starts at 1 and 'BC' gives
					// 0xBC, for size 2.
					index=count2;
					for(;index<len;index=index+2)
					{
						
						wValue.bytes[count2]= ((byte) teltaria.vm.sys.Sys.fromHexDigit(teltaria.vm.sys.Str_n.get(f,index,teltaria.vm.sys.Sys.context)));
						
						wValue.bytes[count2]= ((byte) (((wValue.bytes[count2] & 0xff) << 4) | teltaria.vm.sys.Sys.fromHexDigit(teltaria.vm.sys.Str_n.get(f,(index + 1),teltaria.vm.sys.Sys.context))));
						
						++count2;
					}	

					// size is set by hand because the bytes were stored straight into the array.
					wValue.size =( (short)count2);

				}

				// The decoded bytes, or the raw text for a string-flagged Buf, are passed to the
				// action.
				Component_n.invokeBuf(writeParent,slot20,wValue,teltaria.vm.sys.Sys.context);
			}	
			else
			{
				// Any other accepted type name, void included, invokes the action with no
				// argument.
				Component_n.invokeVoid(writeParent,slot20,teltaria.vm.sys.Sys.context);
			}
		}
		setResponseWriteAction(wPath,wType,teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context));
		
		int fifteen_addwrite = ((int)outPacket.size & 0xffff) - 7 + 2 + 2 + 2 ;
		packetLen = ( fifteen_addwrite);		
	}	
	closeObject();
	out.write(0);
}

/**
 * Writes the 6-byte frame start: the first 4 bytes of KitConst.str52, then the version and
 * sequence copied from the queued request. With the command byte that callers write next, it forms
 * the 7-byte header that ProcessResponse subtracts from lengths.
 */
public  void setDataHeader()
{
	StrRef s = KitConst.str52;
	
	out.writeBytes(teltaria.vm.sys.Str_n.toBytes(s,teltaria.vm.sys.Sys.context), 0, 4); 
	out.write((queue.getVersion()));
	out.write((queue.getReqSeq()));
}

/**
 * Adds the first size bytes as unsigned values, keeping the sum to 16 bits, and returns its
 * bitwise inverse: bytes 0xFF and 0x02 sum to 0x0101 and return 0xFEFE. An empty range gives
 * 0xFFFF.
 */
public  int  CRCchecksum( byte[] bPtr, int size)
{
	int count = 0;
	for (int i=0; !((i >= size));++i)
   	{	count= count + (bPtr[i] & 0xFF);
       count= ( ((count)) & 0xffff);
   	}	
	int count2= ( ((count)^0xffff));
	
	return count2;
}

/**
 * Returns 1 when the last two bytes, read big-endian, equal the checksum of all bytes before them;
 * bytes 0xFF, 0x02 followed by 0xFE, 0xFE pass.
 */
public  byte CRCverify( byte[] bPtr, int size)
{
	int check= CRCchecksum(bPtr,(size - 2));
	
	return (byte) (((((bPtr[(size - 2)] & 0xFF) << 8) | (bPtr[(size - 1)] & 0xFF)) != check) ? 0 : 1);
}

/**
 * Opens the reply object and writes KitConst.str53 and a separator; for command 114 KitConst.str54
 * follows, and the caller's '[' continues directly after it.
 */
public  void initResp(int command)
{
	initObject();
    out.print(KitConst.str53);
	nextItem();
	if(command == 114)
	{
		out.print(KitConst.str54);
		nextLine();
	}	
}

/**
 * Writes each child of parent as one array element, either a full dump when slot_name is
 * KitConst.str20 or an object with curPath plus the child's name and the '+'-listed slots, and
 * sends outPacket after every child. '[' is written with the first child and separators lead each
 * later child, so the fragments join into one array.
 */
public  void writeAllComp( teltaria.vm.sys.Component parent,  StrRef slot_name)
{	
	boolean first = true;
	// Children are walked by id, first through parent.children and then nextSibling, until
	// Sys.app.lookup returns null.
	teltaria.vm.sys.Component parent2 = teltaria.vm.sys.Sys.app.lookup(parent.children & 0xFFFF);
	while(parent2 != null)
	{
		if(teltaria.vm.sys.Str_n.equals(slot_name,KitConst.str20,teltaria.vm.sys.Sys.context) != 0)
		{
		
			if(first)
			{
				first= false;
				initArray();
			}	
			else
			{
				nextItem();
			}	
			writeComp(parent2,(byte) 0);
		}	
		else 
		{// If slot_name is not "*".
		
			if(first)
			{
				first= false;
				initArray();
			}	
			else
			{
				nextItem();
			}
			teltaria.vm.sys.strArray arr = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(slot_name,(char)'+',teltaria.vm.sys.Sys.context);
			initObject();
			out.print(KitConst.str45).print(curPath).print(parent2.name).print(KitConst.str25);
			nextItem();
			out.print(KitConst.str48);
			initArray();
			boolean f = true;
			for(int k=0; !((k >= arr.getSize())); ++k)
			{	// Slot Handling.
				StrRef s2 = arr.getStr(k);// comes out the slot.name.
				int len = teltaria.vm.sys.Str_n.length(s2,teltaria.vm.sys.Sys.context);
				
				
				if(teltaria.vm.sys.Str_n.get(s2,(len - 1),teltaria.vm.sys.Sys.context) == '~')
					s2= teltaria.vm.sys.Str_n.substr(arr.getStr(k),0,(len - 1),teltaria.vm.sys.Sys.context);	
				else
					s2= arr.getStr(k);
				Slot slot23 = parent2.type.findSlot(s2);
				
				if(slot23 != (null))
				{
					if(f)
					{
						f= false;
					}	
					else
					{
						nextItem();
					}	
					writeSlot(parent2,slot23);
				}	
			}
			closeArray();
			closeObject();
		}
		
		// Each child's bytes are counted into crcSum and packetLen, then sent and cleared, so
		// outPacket only ever holds one child's output.
		for (int k=0; !((k >= (outPacket.size & 0xffff))); ++k) 
		{
		   crcSum+= (outPacket.bytes[k] & 0xFF);
			crcSum=( (crcSum & 0xffff));
		}
		packetLen += (outPacket.size & 0xffff);
		
		send(queue.getPort(),teltaria.vm.sys.Buf_n.toStr(queue.getIp(),teltaria.vm.sys.Sys.context));
		cptUtil.clearbuff(outPacket);
		outPacket.clear();
		parent2 = teltaria.vm.sys.Sys.app.lookup(parent2.nextSibling & 0xFFFF);
	}
	// With no children an empty '[' ']' pair still appears; the ']' stays in outPacket for the
	// caller's next send.
	if(first)
	{
		initArray();
	}
	closeArray();
}
        	
	
/**
 * Writes one component as an object holding its path and every slot of its type from index 1 on;
 * slot 0 is never written. With ppath set the path is curPath alone, closed with a quote for the
 * App type and otherwise by overwriting curPath's last char with one; without ppath it is curPath
 * followed by the component name.
 */
public  void writeComp( teltaria.vm.sys.Component parent,  byte ppath)
{	
	// slotsLen is read as unsigned, so at most 255 slots are considered.
	int count = parent.type.slotsLen & 0xff;
	
	boolean first= true;

	
	
	initObject();
	if(ppath != 0)
	{
		out.print(KitConst.str45).print(curPath);
		if(parent.type != teltaria.vm.sys.KitConst.typeApp)
		{
			outPacket.bytes[(((outPacket.size & 0xffff) - 1))] = ((byte) ((char)'"'));
		}	
		else
		{
			out.print(KitConst.str25);
		}	
	}	
	else
	{
		out.print(KitConst.str45).print(curPath).print(parent.name).print(KitConst.str25);
	}	
	nextItem();
	out.print(KitConst.str55);
	nextLine();
	initArray();
	for(int i=1; !((i >= count)); ++i)
	{
		
		if(first)
		   {	first= false;
			   
		   }	
		   else
		   {
		// After validating, go to next read statement.
		   nextItem();
		   }		
		writeSlot(parent,parent.type.slots[(int) i]);
	
	}	
	closeArray();
	closeObject();	
}		

/**
 * Writes one slot as an object with its name, whether it is a property or an action, its type name
 * and its value. Property values are read from parent according to the slot's type id; actions
 * always show KitConst.str11 as their value.
 */
public  void writeSlot( teltaria.vm.sys.Component parent,  teltaria.vm.sys.Slot slot)
{	
	int temp_int;
	long temp_long;
	float temp_float;
	double temp_double;
	byte temp_bool;
	
	initObject();
	out.print(KitConst.str56).print(slot.name).print(KitConst.str57);
	nextLine();
	out.print(KitConst.str58);
	if(slot.isProp() != 0)
	{
		out.print(KitConst.str59);
		out.print(KitConst.str57);
	}	
	else if(slot.isAction() != 0)
	{ //action
		out.print(KitConst.str60);
		out.print(KitConst.str57);
	}	
	nextLine();
	out.print(KitConst.str46).print(slot.type.name).print(KitConst.str57);
	nextLine();
	if(slot.isProp() != 0)
	{	// Get the value from Component.
		// Type ids are used minus one, so id 1 lands on case 0; ids outside 1 to 8 reach default
		// and print KitConst.str61.
		switch((slot.type.id & 0xFF) - 1)
		{
			case 0: // bool
					 out.print(KitConst.str47);
					 temp_bool= teltaria.vm.sys.Component_n.getBool(parent, slot, teltaria.vm.sys.Sys.context);
					 // Bool has three states: 2 prints str11, any other nonzero value str9, zero
					 // str10.
					 if(temp_bool == 2)
					 	out.print(KitConst.str11);
					 else if(temp_bool != 0)
						out.print(KitConst.str9);
					 else 
						out.print(KitConst.str10);
					 out.print(KitConst.str25);
	                 break;
			case 1: // byte
			case 2: // short
			case 3: // int
						out.print(KitConst.str47);
						temp_int = teltaria.vm.sys.Component_n.getInt(parent, slot, teltaria.vm.sys.Sys.context);
						out.printInt(temp_int);					
						out.print(KitConst.str25);
	                    break;
			case 4: // long
						out.print(KitConst.str47);
						temp_long = teltaria.vm.sys.Component_n.getLong(parent, slot, teltaria.vm.sys.Sys.context);
						out.printLong(temp_long);
						out.print(KitConst.str25);
	                   break;
			case 5: // float
						out.print(KitConst.str47);
						temp_float = teltaria.vm.sys.Component_n.getFloat(parent, slot, teltaria.vm.sys.Sys.context);
						out.printFloat(temp_float);
						out.print(KitConst.str25);
	                   break;
			case 6: // double
						out.print(KitConst.str47);
						temp_double = teltaria.vm.sys.Component_n.getDouble(parent, slot, teltaria.vm.sys.Sys.context);
						out.printDouble(temp_double);
						out.print(KitConst.str25);
	                   break;
			case 7: // Buf
						out.print(KitConst.str47);
						// String-flagged Bufs are written with escapes; raw Bufs as KitConst.str12
						// followed by two hex digits per byte.
						if(slot.isAsStr() != 0)
						{
							printStrEscape(out, (teltaria.vm.sys.Buf)teltaria.vm.sys.Component_n.getBuf(parent, slot, teltaria.vm.sys.Sys.context));
						}
						else
						{
							printHexStr(out, (teltaria.vm.sys.Buf)teltaria.vm.sys.Component_n.getBuf(parent, slot, teltaria.vm.sys.Sys.context));
						}
						out.print(KitConst.str25);
	                   break;
			
			default: 
						out.print(KitConst.str47);
						out.print(KitConst.str61);
						out.print(KitConst.str25);
	                     break;
		}	
	}	
	else if(slot.isAction() != 0)
	{
		out.print(KitConst.str47);
		out.print(KitConst.str11);
		out.print(KitConst.str25);
	}	
	closeObject();
}

/**
 * Writes two spaces per level, e.g. level 3 gives 6 spaces.
 */
public   void wSpace( int level)
{	
	for(int i=0; !((i >= (level * 2))); ++i)
	{
		out.write(' ');
	}	
}

public  void initObject()
{	 	
	out.write( '{');
}	

public  void closeObject()
{	
		out.write( '}');
}

public  void initArray()
{		
		out.write('[');
}

public  void closeArray()
{		
		out.write(']');
}

/**
 * Writes nothing, so the calls to it add no bytes to the reply.
 */
public  void nextLine()
{	
}		

public  void nextItem()
{
	out.write( ',');
}

/**
 * Closes only an open socket; portBinded keeps its value, but read() also checks isClosed before
 * receiving.
 */
public  void closePort()
{
	if(socket.isClosed() == 0)
	{
		teltaria.vm.inet.UdpSocket_n.close(socket,teltaria.vm.sys.Sys.context);
	}	
}

/**
 * Opens the socket if it is closed and binds it to port, returning 1 and setting portBinded only
 * when both succeed. Each outcome sets status to its own KitConst text and notifies the status
 * slot. An already open socket skips the open and goes straight to bind.
 */
public  byte openPort()
{
	if(socket.isClosed() != 0)
	{
		if(teltaria.vm.inet.UdpSocket_n.open(socket,teltaria.vm.sys.Sys.context) == 0)
		{
			status.copyFromStr(KitConst.str62);			
			changed(KitConst.slotcptService_status);
			return 0;
		}	
	}	

	if(teltaria.vm.inet.UdpSocket_n.bind(socket, port,teltaria.vm.sys.Sys.context) == 0)
	{
		status.copyFromStr(KitConst.str63);			
		changed(KitConst.slotcptService_status);
		portBinded= 0;

		return 0;

	}

	status.copyFromStr(KitConst.str1);
			
	changed(KitConst.slotcptService_status);
	
	portBinded= 1;	
	return 1;
}

/**
 * Parses ip into destIp and, if it parses and the socket is open, points datagramOut at it with
 * the given port and sends the current outPacket. Returns 0 without sending otherwise.
 */
public  byte send(int port, StrRef ip)
{
	
	if(destIp.parse(ip) == 0)
	{
		return 0;
	}	
	else if(socket.isClosed() != 0)
	{
		return 0;
	}	
	else
	{
		
		destIp.set(destIp);
		
		datagramOut.addr = destIp;		
		
		datagramOut.port = (port);
		
		return sendQuery();
	}
}

/**
 * datagramOut borrows outPacket's array and size directly, so outPacket must not be cleared before
 * this returns.
 */
public  byte sendQuery()
{	
	datagramOut.len = (outPacket.size & 0xffff);
	datagramOut.buf = outPacket.bytes;	
	
	if(teltaria.vm.inet.UdpSocket_n.send(socket,datagramOut,teltaria.vm.sys.Sys.context) == 0)
	{
		
		return 0;
	}
	else
	{
	
		return 1;
	}
	
}

/**
 * Returns 1 when a nonempty datagram was received into datagramIn. len and buf are reset on every
 * call because receive replaces len with the received count; a zero-length datagram counts as
 * nothing received.
 */
public  byte read()
{
	datagramIn.len = (2048);
	datagramIn.buf = inBytes;	
	
	if(portBinded != 1 || socket.isClosed() != 0)
	{
		return 0;
	}	
	else
	{
		if(teltaria.vm.inet.UdpSocket_n.receive(socket,datagramIn,teltaria.vm.sys.Sys.context) != 0)
		{
		 if(datagramIn.len> 0)
			{
				return 1;	
			}			
			else
				return 0;
		}	
		else
		{
			return 0;
		}
	}	
}

/**
 * Decodes wValue into the slot's own Buf when it starts with KitConst.str12: the two prefix chars
 * are dropped, an odd digit count puts the first digit in a byte of its own, and pairs follow
 * until the digits run out or the Buf's array is full. Text without the prefix leaves the Buf
 * unchanged.
 */
public  void writeHexStr( teltaria.vm.sys.Component parent,  teltaria.vm.sys.Slot slot)
{
 
	if( teltaria.vm.sys.Str_n.startsWith(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),KitConst.str12,teltaria.vm.sys.Sys.context) != 0)
	{
		
		StrRef f = teltaria.vm.sys.Str_n.substr(teltaria.vm.sys.Buf_n.toStr(wValue,teltaria.vm.sys.Sys.context),2,((wValue.size & 0xffff) - 2),teltaria.vm.sys.Sys.context);
		
		teltaria.vm.sys.Buf b = ((teltaria.vm.sys.Buf)teltaria.vm.sys.Component_n.getBuf(parent,slot,teltaria.vm.sys.Sys.context));
		
		int len = teltaria.vm.sys.Str_n.length(f,teltaria.vm.sys.Sys.context);
		
		boolean even=false;
		if(!(((len % 2) != 0))){
			even= true;
		}	
	  	int index=0;
		int count2=0;
		if(!even)// odd length: take first as single.
		{
			
			b.bytes[count2] = ((byte) teltaria.vm.sys.Sys.fromHexDigit(teltaria.vm.sys.Str_n.get(f,0,teltaria.vm.sys.Sys.context)));
				++count2;
		}
		index=count2;
		
		// The array bound stops decoding at b.bytes.length: 20 even digits into a 4-byte array
		// store 4 bytes and set size 4.
		for(;index<len && count2<b.bytes.length;index=index+2)
		{
			b.bytes[count2] = ((byte) teltaria.vm.sys.Sys.fromHexDigit(teltaria.vm.sys.Str_n.get(f,index,teltaria.vm.sys.Sys.context)));
			
			
			b.bytes[count2] = ((byte) (((b.bytes[count2] & 0xff) << 4) | teltaria.vm.sys.Sys.fromHexDigit(teltaria.vm.sys.Str_n.get(f,(index + 1),teltaria.vm.sys.Sys.context))));
			
			++count2;
		}
		b.size =( (short)count2);
		
	}
}


/**
 * Writes KitConst.str12 followed by every byte of buf as two hex digits.
 */
public  void printHexStr( BufOutStream stream,  teltaria.vm.sys.Buf buf)
{
	stream.print(KitConst.str12);
	
	int len = (buf.size & 0xffff);
	StrRef hexBuf;
	
	
	int count=0;
	for(;count<len;count++)
	{
		int temp= buf.bytes[count] & 0xFF;
		hexBuf = teltaria.vm.sys.Sys_n.hexStr(temp, teltaria.vm.sys.Sys.context);
		
		// hexStr of a value below 16 has one digit, e.g. byte 10, so KitConst.str64 is written
		// before it as padding.
		if(teltaria.vm.sys.Str_n.length(hexBuf,teltaria.vm.sys.Sys.context) < 2)
			stream.print(KitConst.str64);
	
		
		stream.print(hexBuf);
		
	}
}


/**
 * Writes the Buf's bytes through writeEscape, skipping zero bytes wherever they occur.
 */
public  void printStrEscape(BufOutStream stream, teltaria.vm.sys.Buf buf)
{
	for(int i=0;i<(buf.size & 0xffff);i++)
	{
		if((buf.bytes[i] & 0xff) != 0)
		{	
			writeEscape(stream, buf.bytes[i] & 0xff);
		}	
	}
}

/**
 * Carriage return, newline, double quote and backslash are replaced by KitConst.str65 to str68;
 * every other byte is written unchanged.
 */
public   void writeEscape(BufOutStream stream, int c)
{	
	if(c == (char)'\r')
	{
		stream.print(KitConst.str65);
	}	
	else if(c == (char)'\n')
	{
		stream.print(KitConst.str66);
	}	
	else if(c == (char)'\"')
	{
		stream.print(KitConst.str67);
	}	
	else if(c == (char)'\\')
	{
		stream.print(KitConst.str68);
	}	
	else {
		
		stream.write(c);
	}
}

/**
 * Same mapping as writeEscape but returned as text, with KitConst.str4 for bytes that need no
 * escape.
 */
public   StrRef getEscape(int c)
{	
	if(c == (char)'\r')
	{
		return KitConst.str65;
	}	
	else if(c == (char)'\n')
	{
		return KitConst.str66;
	}	
	
	else if(c == (char)'\"')
	{
		return KitConst.str67;
	}	
	else if(c == (char)'\\')
	{
		return KitConst.str68;
	}	
	else
		return KitConst.str4;
}

/**
 * Resolves a '/'-separated path to a slot, skipping the first three segments as the query format
 * does. Each plain segment descends by child name from writeParent; the first segment isPoint
 * accepts gives an optional component name before '.' and the slot name after it, minus a trailing
 * '~'. Returns null when a child is missing or no segment ends the path, leaving writeParent on
 * the last component reached.
 */
public   Slot getSlotFromPath( StrRef buf,  teltaria.vm.sys.Component parent)
{	
	teltaria.vm.sys.strArray arr = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(buf,'/',teltaria.vm.sys.Sys.context);
	
	
	writeParent = parent;
	
	
	for(int i=3; !((i >= arr.getSize()))  ; ++i)
	{
		StrRef st= arr.getStr(i);
		// Every examined segment is echoed to Sys.out.
		teltaria.vm.sys.Sys.out.print(KitConst.str69).print(st).nl();
		if(isPoint(st) != 0)
		{// If current read-line is slot, then goto outside
			int pos= teltaria.vm.sys.Str_n.indexOf(st,(char)'.',0,teltaria.vm.sys.Sys.context);
            StrRef s = teltaria.vm.sys.Str_n.substr(st,0,pos,teltaria.vm.sys.Sys.context);
			if(teltaria.vm.sys.Str_n.equals(s,KitConst.str4,teltaria.vm.sys.Sys.context) == 0)
			{	
				writeParent = writeParent.lookupByName(s);
				if(writeParent == (null))
				{
					return null;
					
				}	
			}
			int pos2;
			if(teltaria.vm.sys.Str_n.get(st,(teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - 1),teltaria.vm.sys.Sys.context) == '~')
			pos2= -1;
			
			else {pos2= 0;}
			
			// 'b.val~' (length 6, '.' at 1) takes 6-1-1-1 = 3 chars from index 2, giving 'val'.
			s = teltaria.vm.sys.Str_n.substr(st,(pos + 1),(((teltaria.vm.sys.Str_n.length(st,teltaria.vm.sys.Sys.context) - pos) - 1) + pos2),teltaria.vm.sys.Sys.context);
		
            return writeParent.type.findSlot(s);			
	
		}
	
		else
		{
		
			writeParent = writeParent.lookupByName(st);
			if(writeParent == null){
				return null;}
	
		}	
	
	}
	return null;
}

/**
 * Returns 1 when the type name in st suits the slot: the byte, short and int names accept any of
 * those three slot types, KitConst.str49 to str51 accept Buf slots, and the long, float, double,
 * bool and void names need that exact type. Unknown names return 0.
 */
public  byte isType( Slot slot,  StrRef st)
{
	boolean b = false;
	if(teltaria.vm.sys.Str_n.equals(st,teltaria.vm.sys.KitConst.typeint.name,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(st,teltaria.vm.sys.KitConst.typebyte.name,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(st,teltaria.vm.sys.KitConst.typeshort.name,teltaria.vm.sys.Sys.context) != 0)
	{   // integer names are accepted for byte, short and int slots
		b= (slot.type == teltaria.vm.sys.KitConst.typeint || slot.type == teltaria.vm.sys.KitConst.typebyte || slot.type == teltaria.vm.sys.KitConst.typeshort);
	}	
	else if(teltaria.vm.sys.Str_n.equals(st,teltaria.vm.sys.KitConst.typelong.name,teltaria.vm.sys.Sys.context) != 0)
	{			
		if(!(slot.type == teltaria.vm.sys.KitConst.typelong))
		{
			
		}
		else
		{ b= true;}
	}	
	else if(teltaria.vm.sys.Str_n.equals(st,teltaria.vm.sys.KitConst.typefloat.name,teltaria.vm.sys.Sys.context) != 0)
	{
		if(!(slot.type == teltaria.vm.sys.KitConst.typefloat))
		{
		}
		else
		{ b= true;}
	}	
	else if(teltaria.vm.sys.Str_n.equals(st,teltaria.vm.sys.KitConst.typedouble.name,teltaria.vm.sys.Sys.context) != 0)
	{
		if(!(slot.type == teltaria.vm.sys.KitConst.typedouble))
		{
		}
		else
		{ b= true;}
	}	
	else if(teltaria.vm.sys.Str_n.equals(st,teltaria.vm.sys.KitConst.typebool.name,teltaria.vm.sys.Sys.context) != 0)
	{
		if((slot.type != teltaria.vm.sys.KitConst.typebool))
		{
		}
		else
		{ b= true;}
	}		
	else if(teltaria.vm.sys.Str_n.equals(st,KitConst.str49,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(st,KitConst.str50,teltaria.vm.sys.Sys.context) != 0 || teltaria.vm.sys.Str_n.equals(st,KitConst.str51,teltaria.vm.sys.Sys.context) != 0)
	{
		if((slot.type != teltaria.vm.sys.KitConst.typeBuf))
		{
		}
		else
		{ b= true;}
	}	
	else if(teltaria.vm.sys.Str_n.equals(st,teltaria.vm.sys.KitConst.typevoid.name,teltaria.vm.sys.Sys.context) != 0)
	{
		if((slot.type != teltaria.vm.sys.KitConst.typevoid))
		{
		}
		else
		{ b= true;}
	}
	return (byte) (b == false ? (byte)0 : (byte)1);
}

/**
 * Sets default values and buffer capacities before the service runs; out is bound to outPacket
 * here, which every writer in this class relies on, and slotMax matches the 1024 capacity given to
 * slot_s.
 */
public void _iInit()
{
	super._iInit();
   type=KitConst.typecptService;
   enabled=1;
   status._iInit(64);
   status.copyFromStr(KitConst.str1);
   LastClientAddress._iInit(16);
   LastClientAddress.copyFromStr(KitConst.str4);
   port=1001;
   teltaria.vm.sys.Str_n._iInit(curPath,256,teltaria.vm.sys.Sys.context);
   
   writeParent=null;
   bRatio=0;
   socket._iInit();

   datagramOut._iInit();
   
   // 4096 bytes bounds a single fragment; read replies are sent per item or per child, so only one
   // such piece has to fit at a time.
   outPacket._iInit(4096);
   
   out._iInit(outPacket);
   
   datagramIn._iInit();
   
   destIp._iInit();
   
   queue._iInit();
   portBinded= 0;
  
   teltaria.vm.sys.Str_n._iInit(wPath,128,teltaria.vm.sys.Sys.context);
   
   teltaria.vm.sys.Str_n._iInit(wType,16,teltaria.vm.sys.Sys.context);
   
   wValue._iInit(128);
   strArr._iInit();
   teltaria.vm.sys.Str_n._iInit(strQuery,128,teltaria.vm.sys.Sys.context);
   
   crcSum= 0;
   packetLen= 0;
   slotMax = 1024;
   teltaria.vm.sys.Str_n._iInit(slot_s,1024,teltaria.vm.sys.Sys.context);
}
}
