/*
 * Polls a weather web service over plain TCP and publishes the parsed values as component slots.
 * execute() drives a state machine held in mode. It resolves the host name through svc using the
 * preferred or alternate DNS server, connects to the cached ip on port 80 and sends a request. It
 * then reads one reply into bin, splits it on '>' and matches each piece against known tag
 * prefixes to set temperature, wind, sunrise and similar slots. After a good reply the cycle
 * restarts at connect rather than at DNS, so the ip is re-resolved only after update(),
 * updateHostIp() or the slot change that resets mode in changed().
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class openWeather extends Component {

  public Buf status =new Buf();
  
  public Buf lastUpdate =new Buf();
  
  public byte connectionState;
		  
  public byte enable;
  
  public Buf dnsFaultCause=new Buf();
  
  public long hostNameQueryFreq;
  
  public Buf hostName =new Buf();
  
  public Buf preferDns=new Buf();
   
  public Buf alterDns=new Buf();
   
  public Buf ip=new Buf();
  
  public Buf apiKey= new Buf();
   
  public static StrRef queryType;
  
  public int queryBy;
  
  public Buf locationID=new Buf();
  
  public byte unit;
  
  public int updateInterval;
  
  public int retryInterval;
  
  public int responseTimeout;
  
  public int connectionTimeout;
  
  public Buf city=new Buf();
  
  public Buf countryCode=new Buf();
  
  public Buf units=new Buf();
  
  public float temperature;
  
  public float min;
  
  public float max;
  
  public float humidity;
  
  public float visibility;
  
  public Buf condition=new Buf();
  
  public int conditionCode;
  
  public Buf SunMoon=new Buf();
  
  public byte isDayTime;
  
  /**
   * Local sunrise encoded as hour*100+minute, so 6:05 is 605; written by getSunMoonStr and
   * compared in execute.
   */
  public int sunriseInt;
  
  public int sunsetInt;
  
  public float speed;
  
  public float dir;
  
  public float gust;
    
  public float pressure;
  
  public byte debug;
  
  public Buf tcpBuf=new Buf();
        
  /**
   * 32-character scratch text shared by getSunMoonStr and getLocalDateTime; each call overwrites
   * it, so neither may rely on what it held before.
   */
  public StrRef sunmoonTemp = StrRef.make(32);
  public static int sunmoonSize;
  
  /**
   * Single DateTime reused as the return value of both getLocalTime and getLocalDateTime; a caller
   * must read the fields it needs before the next call replaces them.
   */
  public DateTime dtTemp=new DateTime ();
  
  public Buf escpBuf=new Buf();
  
  /**
   * State of execute(): 0 sends a DNS query, 1 waits for the answer, 2 connects when due, 3
   * finishes the connect and sends, 4 reads the reply, 5 waits before a retry, 6 parses the reply;
   * any other value falls back to 0.
   */
  public int mode;
  /**
   * Absolute tick deadline compared with Sys_n.ticks by most modes; it is set only by setTimeout,
   * setUpdateTimeout or update().
   */
  public long timeout;
  public byte run;
  public TcpSocket  client =new TcpSocket();
  public IpAddr addr=new IpAddr();
  
  /**
   * Raw reply storage; getResp reads at most 4095 bytes, so the zero written after the data always
   * fits in the 4096-byte array.
   */
  public byte[] bin = new byte[4096];
  /**
   * Text copy of the reply that processResp splits, and then trims as it consumes pieces.
   */
  public Buf buf=new Buf();
  public BufInStream inPack = new BufInStream();
  
  public StrRef lineStr=StrRef.make(512);

  public StrRef unitTemp=StrRef.make(5);
  public StrRef unitDist=StrRef.make(5);
  public StrRef unitPress=StrRef.make(5);
  public StrRef unitSpeed=StrRef.make(5);

  public Buf sunrise=new Buf();
  public Buf sunset=new Buf();
    
  public long dnsReqCounter;
  public long dnsRespCounter;
  /**
   * Seconds that mode 1 waits after a query before reading svc.lastResult; 10 by default.
   */
  public long dnsRespTimeout;
  public byte dnsResp;
  public byte started;
  public DnsClass svc=new DnsClass();
  
  /**
   * Set by updateHostIp so that mode 0 queries at once; after a successful lookup, mode 1 returns
   * to mode 0 instead of connecting.
   */
  public byte forceDns;
  /**
   * When 1 the next query goes to alterDns; it flips after each failed query, so the two servers
   * take turns.
   */
  public byte usedAlter;
  public byte dnsFailed;
  
  /**
   * Set to 1 after a good reply; while it is 0, the check at the end of execute clears
   * connectionState once connectionTimeout minutes have passed since connectionTimer.
   */
  public byte lastConnection;
  public long connectionTimer;
  /**
   * Counts failed connect, read or parse attempts since the last success; it is compared with
   * maxRetry to choose between a short retry wait and a full update interval.
   */
  public int retryCount;
  public int maxRetry;
  
  /**
   * Byte count of the last read; processResp parses only when it exceeds processSize, and both are
   * reset to 0 after a successful parse.
   */
  public int totalSize;
  public int processSize;
  
  /**
   * Schedules the first query one updateInterval from now rather than at once. It also starts the
   * watchdog timer, so connectionState is not cleared before connectionTimeout minutes have
   * passed.
   */
  public void start()
  {
	     setUpdateTimeout();
	     started=1;
	     connectionTimer=Sys_n.ticks(Sys.context);
  }

  public void stop()
  {
	     closeConnection();
  }
  
  public void changed(Slot slot)
  {
	super.changed(slot);
  
       // Slots are matched by reference to the KitConst name strings. For this slot the machine
       // restarts at DNS after a full update interval, and the socket is closed unless enable is
       // exactly 1.
       if(slot.name == KitConst.str11)
       {
    	   mode=0;
    	   setUpdateTimeout();
           if((enable^1)!=0)closeConnection();
       }
       else if(slot.name == KitConst.str12 | slot.name == KitConst.str13)
       {    	   
    	   // Keeps the DNS client's own copies of the server addresses in step with the slots; svc
    	   // reads its copies, so editing preferDns or alterDns alone would not reach it.
    	   svc.preferDns.copyFromBuf(preferDns);
	  	   svc.alterDns.copyFromBuf(alterDns);
       }
       else if(slot.name == KitConst.str14)
       {     
    	   svc.debug=debug;
	  	    
       }
  }
  
  public void update()
  {
	  // Clearing timeout to 0 makes mode 0 due on the next execute, so a fresh DNS lookup and
	  // fetch start right away.
	  mode=0;
	  timeout=0;
  }
  
  public void updateHostIp()
  {
	  // Only sets the flag. Mode 0 then queries without waiting for timeout, and on success mode 1
	  // stores the ip and goes back to mode 0 instead of fetching weather.
	  forceDns=1;
  }
    
  public void execute()
  {
	          // Any value of enable other than 1 stops all work, including the day-time and
	          // watchdog checks at the end of this method.
	          if((enable^1)!=0)
	  	      {
	  		    	return;
	  	      }
	 
      switch(mode)
      {
         case 0:    
        	 // Queries once the deadline has passed, or at once when a forced lookup is pending.
        	 if((Sys_n.ticks(Sys.context)>=timeout || (forceDns!=0)))
           	 {    
           		
           		  status.copyFromStr(KitConst.str15);
           		  // The server is chosen by usedAlter, and its address is appended to status so
           		  // the message names the server being asked.
           		  StrRef query = KitConst.str0;
        	      if(usedAlter!=0)query=Buf_n.toStr(alterDns, Sys.context);
        	      else query=Buf_n.toStr(preferDns, Sys.context);
        	      	    status.concat(query);
              
        	          changed(KitConst.slotopenWeather_status);
        	    // A nonzero result from svc.send means a query went out; its answer is collected
        	    // in mode 1.
        	    if(svc.send(Buf_n.toStr(hostName, Sys.context),query)!=0)
        	    {
        	    	dnsResp=1;
        	    	dnsRespCounter=Sys_n.ticks(Sys.context);
        	    	 mode=1;
        	    }
        	    else
        	    {
        	    	setBool(KitConst.slotopenWeather_connectionState,(byte)0);        
        	    	status.copyFromBuf(svc.faultCause);
               	    changed(KitConst.slotopenWeather_status);
                 
               	    dnsResp=0;
               	    
        	    	// Servers alternate on failure. After the preferred one fails, usedAlter
        	    	// becomes 1, and because mode stays 0 with timeout already past, the next
        	    	// execute retries at once on the alternate. After the alternate also fails,
        	    	// the next try waits a full update interval; for a forced lookup the force
        	    	// flag is dropped instead.
        	    	if(usedAlter!=0)
        	    	{
        	    	  usedAlter=0;
        	    	 if((forceDns^1)!=0)setUpdateTimeout();   
        	    	 else forceDns=0;
        	    	}
        	    	else 
        	    	{
        	    	  usedAlter=1;      
        	    	}

        	    }
        	    
           	 }
           	 break;
         case 1:
        	 //wait for the dns response time, then take the resolved ip or switch to the other dns server.
        	 svc.work();
        	 
        	   // The wait is always the full dnsRespTimeout, even if svc has already answered, at
        	   // 1,000,000,000 ticks per second (the 10 s default is 10,000,000,000 ticks);
        	   // svc.work() runs every cycle meanwhile.
        	   if(Sys_n.ticks(Sys.context)-dnsRespCounter>=(dnsRespTimeout*1000000000L))
        	   {
        		   //If get resolved ip adress
        		   if(Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context),Sys.context)>0)
        		   {
        		    ip.copyFromBuf(svc.lastResult);
        		    changed(KitConst.slotopenWeather_ip);
        		    status.copyFromStr(KitConst.str16);
        		    
        		    if(usedAlter!=0)status.concat(Buf_n.toStr(alterDns, Sys.context));
        		    else status.concat(Buf_n.toStr(preferDns, Sys.context));
        		    
        		    status.concat(KitConst.str17);
              	  // A success always sends the next lookup to the preferred server first.
              	  usedAlter=0;
              	  dnsFailed=0;
              	  if(forceDns!=0)
            	  {
            		  forceDns=0;
            		  mode=0;
            		  
            	  }
              	  else
              	   mode=2;      //enter connect timeout
                                  
        		   }
        		   else
        		   { 
        			   // Same alternation as a failed send in mode 0, but here mode is reset to 0
        			   // explicitly and dnsFailed is set.
        			   if(usedAlter!=0)
            	    	{
            	    	  usedAlter=0;
            	    	 if((forceDns^1)!=0)
            	    	 {setUpdateTimeout();  }  
            	    	 else 
            	    	 {forceDns=0;}
            	    	}
            	    	else {usedAlter=1;}
        			   
        			   mode=0;
                	  dnsFailed=1;
                	  setBool(KitConst.slotopenWeather_connectionState,(byte)0);        
                	  status.copyFromBuf(svc.faultCause);
                   	} 
        		   changed(KitConst.slotopenWeather_status);
        	   }
        	 
        	 break;
         case 2:        
             // Connecting uses the ip resolved earlier; no DNS lookup happens on this path.
             if((Sys_n.ticks(Sys.context)>=timeout))
             {
           	   println(KitConst.str18);
           	   if(init()!=0)
           	   {
           		   mode=3;
           		   
           		 setTimeout(responseTimeout*1000000000L);
           	   }
           	   else
           	   {
           		      // Retry rule shared by modes 2, 3, 4 and 6: while retryCount is below
           		      // maxRetry (3 by default), wait retryInterval minutes in mode 5. For
           		      // example, 1 minute is 60,000,000,000 ticks. After that, wait a full update
           		      // interval and try again from mode 2. Only a good read or parse resets
           		      // retryCount.
           		      if(retryCount<maxRetry)
           		      {
           		         mode=5;
           		         setTimeout(retryInterval*60000000000L);
           		         retryCount++;
           		         lastConnection=0;
           		       }
           		      else
           		      {
           		    	  setUpdateTimeout();
           		    	  mode=2;
           		      }
           		      closeConnection();
           	   }
             }
             break;          
             
         case 3:    
        	        // Connect does not complete at once; finishConnect is polled every cycle until
        	        // it reports completion or the response timeout set in mode 2 passes.
        	        if (TcpSocket_n.finishConnect(client, Sys.context)!=0) 
                	{
                		// A finished connect that left the socket closed counts as a failure and
                		// takes the retry path.
                		if ((client.isClosed()^1)!=0) 
                		{
                			println(KitConst.str19);
                			sendReq();
                			mode=4;

                			setTimeout(responseTimeout*1000000000L);
                		} 
                		else 
                		{
                			println(KitConst.str20);
                			
                			if(retryCount<maxRetry)
            		        {
            		         mode=5;
            		         setTimeout(retryInterval*60000000000L);
            		         retryCount++;
            		         lastConnection=0;
            		        }
            		      else
            		      {
            		    	  setUpdateTimeout();
            		    	  mode=2;
            		      }
                			closeConnection();
                			
                		}
                	}
                	else if(Sys_n.ticks(Sys.context)>=timeout)
                	{
                		println(KitConst.str21);
                		if(retryCount<maxRetry)
        		        {
        		         mode=5;
        		         setTimeout(retryInterval*60000000000L);
        		         retryCount++;
        		         lastConnection=0;
        		        }
        		      else
        		      {
        		    	  setUpdateTimeout();
        		    	  mode=2;
        		      }
            		    closeConnection();
                	}
                break;
             case 4:
                // The reply is read once, only after the full responseTimeout has elapsed, so the
                // server has that long to send everything. The socket is closed after the read
                // whether or not it worked.
                if(Sys_n.ticks(Sys.context)>=timeout)
                {
                	// A successful read already sets connectionState and restarts the watchdog,
                	// before the text is parsed.
                	if (getResp()!=0) {
                		// Parsing is delayed by another responseTimeout, handled in mode 6.
                		setTimeout(responseTimeout*1000000000L);
                		mode=6;
                		retryCount=0;
                		lastConnection=1;
                		setBool(KitConst.slotopenWeather_connectionState,(byte)1);
        			    connectionTimer=Sys_n.ticks(Sys.context);
                	} else {
                		println(KitConst.str22);
                		
                		if(retryCount<maxRetry)
        		        {
        		         mode=5;
        		         setTimeout(retryInterval*60000000000L);
        		         retryCount++;
        		         lastConnection=0;
        		        }
        		      else
        		      {
        		    	  setUpdateTimeout();
        		    	  mode=2;
        		      }
                	}
                	closeConnection();
                	
                }
                break;            
             case 5:
            	if(Sys_n.ticks(Sys.context)>=timeout)
                {
            		mode=2;
                }  
            	closeConnection();
            	 
            	break;
            	
              case 6:
    			   // Parse and process the response when lasted data is received.
    			   // and retry the request if the process is failed for some reason.
    			   if(Sys_n.ticks(Sys.context)>timeout)
    			   {
    				   // On success the next fetch is scheduled one update interval out and goes
    				   // straight to connect with the cached ip.
    				   if(processResp()!=0)
    				   {
    				
    					   setUpdateTimeout();
    					   mode=2;                			
                			
                			totalSize=0;
                			processSize=0;
                			
                	    	retryCount=0;
                	    	lastConnection=1;
        			        setBool(KitConst.slotopenWeather_connectionState,(byte)1);
        			    	connectionTimer=Sys_n.ticks(Sys.context);
                			 
    				   }
                        else
                        {
                        	
                         if(retryCount<maxRetry)
        		         {
        		           mode=5;
        		           setTimeout(retryInterval*60000000000L);
        		           retryCount++;
        		           lastConnection=0;
        		          }
        		          else
        		          {
        		    	     setUpdateTimeout();
        		    	     mode=2;
        		          }
                        }
                	}
        		   break;              
             default:
            	 mode=0;
            	 break;
            	 
      }
      
      // After the state machine, every enabled cycle recomputes isDayTime from the date-time
      // service.
      DateTimeServiceStd VC = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      //re-evaluate sunrise or sunset
  	if(VC != null)
  	{
  		int time=0;
  	  // Current local time in the same hour*100+minute form as sunriseInt and sunsetInt; 18:07
  	  // gives 1807.
  	  time=(VC.hour&0xff)*100+(VC.minute&0xff);
  	  
  	// Day runs from sunrise inclusive to sunset exclusive: with sunriseInt 605 and sunsetInt 1842,
  	// 1807 is day and 1842 is not. Without the service, isDayTime is always 0.
  	if(time>=sunriseInt & time<sunsetInt )
  	 setBool(KitConst.slotopenWeather_isDayTime,(byte)1);
  	else
  	 setBool(KitConst.slotopenWeather_isDayTime,(byte)0);
  	}
  	else setBool(KitConst.slotopenWeather_isDayTime,(byte)0);   
  	
  	// Watchdog: connectionState is cleared when lastConnection is 0 and connectionTimeout minutes
  	// have passed since connectionTimer was last set (5 by default, which is 300,000,000,000
  	// ticks).
  	if((Sys_n.ticks(Sys.context)-connectionTimer>=(connectionTimeout*60000000000L))&((lastConnection^1)!=0))
  	{
  	  setBool(KitConst.slotopenWeather_connectionState,(byte)0);		  
  	}
 }
  
  public void closeConnection()
  {
      TcpSocket_n.close(client, Sys.context);
  }
    
   /**
    * Closes any earlier socket before reusing client. Returns 1 only if ip parses and a connect to
    * port 80 was started; either failure clears connectionState and returns 0.
    */
   public byte init()
   {
         closeConnection();
         if ((addr.parse(Buf_n.toStr(ip, Sys.context))^1)!=0)
         {
        	 println(KitConst.str23);
        	 setBool(KitConst.slotopenWeather_connectionState,(byte)0);        
        	 return 0;
         }

         if((TcpSocket_n.connect(client, addr, 80, Sys.context)^1)!=0)
    	 {
    		     println(KitConst.str24);
    		 	 setBool(KitConst.slotopenWeather_connectionState,(byte)0);        
    			 return 0;
    	 }
         else
    	 {
     		return 1;
    	 }
   }
   
   /**
    * Builds the request from constant fragments and slot values written back to back. TcpPrintln
    * adds no line ending, so every separator must already be inside the KitConst strings.
    */
   public void sendReq()
    {
   	   TcpPrintln(KitConst.str25);
   	   
   	  // queryBy 0 sends locationID unchanged; any other value passes it through escapeStr, so
   	  // spaces become %20.
   	  if(queryBy==0)
   	   {
   		TcpPrintln(KitConst.str26);
   		TcpPrintln(Buf_n.toStr(locationID, Sys.context));
   	   } 
   	   else
   	   { 
   		   TcpPrintln(KitConst.str27);
   		   TcpPrintln(escapeStr(Buf_n.toStr(locationID, Sys.context)));
   	   } 

   	   // A nonzero unit selects KitConst.str28, and zero selects KitConst.str29.
   	   if(unit!=0)TcpPrintln(KitConst.str28);
   	   else TcpPrintln(KitConst.str29);
   	   
   	   TcpPrintln(KitConst.str30);
   	   TcpPrintln(KitConst.str31);
   	   TcpPrintln(Buf_n.toStr(apiKey, Sys.context));
   	   TcpPrintln(KitConst.str32);
      
    }
   
   /**
    * One read of up to 4095 bytes; anything beyond that size, or arriving later, is not read.
    * Returns 0 when the count is zero or negative.
    */
   public byte getResp() //receive msg
    {
	   	
    	    totalSize=TcpSocket_n.read(client, bin, 0, 4095, Sys.context) ;
    	    
    	    if (totalSize<=0) 
    	    {        	 
       		     return 0;
    	    }
    	    else
    	    {
    	    	// A zero byte after the data lets processResp treat bin as one terminated text.
    	    	bin[totalSize]=0;
    	    	return 1;
    	    }
    }
   
   /**
    * Splits the reply on '>', so each piece holds one tag's text without its closing bracket, and
    * feeds each piece to processLine. The whole reply fails as soon as one piece reports an error.
    */
   public byte processResp()
   {
	   
	   // processSize stays 0 in this code, so in practice this tests that the last read returned
	   // data.
	   if(processSize<totalSize)
	   {
	   
        buf.copyFromStr(Str_n.fromBytes(bin, 0, Sys.context));
        int lineCount=0;
        
        for(;;)
        {     
        strArray lines = Str_n.split(Buf_n.toStr(buf, Sys.context), '>', Sys.context); 
        lineCount=lineCount+lines.getSize();
        
        for(int i=0;i<lines.getSize();i++)
        {
    	    if((processLine(lines,i)^1)!=0)
    	    {
    	    	return 0;
    	    }    	
        }
        
        // A running piece count that is a multiple of 32 is taken to mean more text remains after
        // the pieces just parsed; any other count ends parsing after this pass.
        if(lineCount%32==0)
        {
        	//drop the lines already parsed and continue to parse the rest.
        	int num=0;
        	int st=0;
        	int se=0;
            StrRef xml=Buf_n.toStr(buf, Sys.context);
            
            se=Str_n.indexOf(xml,'>',0,Sys.context);
									
			// Walks the '>' positions so that st ends just past the lineCount-th one, for example
			// past the 32nd when lineCount is 32. The walk also stops when no further '>' is
			// found.
			while(se>0&(num<lineCount))
			{
				num++;
				st=se+1;
											
				se=Str_n.indexOf(xml,'>',st,Sys.context);
											
											
			}
            
            // If nothing follows st, the loop ends. Otherwise the rest replaces buf and is split
            // again, while lineCount keeps growing.
            if(Str_n.length(xml, Sys.context)>st)buf.copyFromStr(Str_n.substr(xml, st, Str_n.length(xml, Sys.context)-st, Sys.context));	
            else break;
        }
        else break;
                	
        }
	      
        println(KitConst.str33);
   	    
        return 1;
   	}
	else
	{
		println(KitConst.str22);
		return 0;
		
	}
   }
    
   /**
    * Writes exactly the string's length in bytes, with no terminator or line ending; the write
    * result is not checked.
    */
   public void TcpPrintln(StrRef line)
   {
   	byte[] bytes=Str_n.toBytes(line, Sys.context);
   	TcpSocket_n.write(client, bytes, 0, Str_n.length(line,Sys.context), Sys.context);
   }
    
    /**
     * Despite its name, this reports only through the status slot; nothing goes to the console.
     */
    public void println(StrRef msg)
    {
        status.copyFromStr(msg);
        changed(KitConst.slotopenWeather_status);
    }
    
    /**
     * Matches a split piece by its leading text against KitConst prefixes (the first match wins)
     * and copies attribute values into slots. Returns 0 only for an error piece, which makes
     * processResp fail; unrecognised pieces are ignored.
     */
    public byte processLine(strArray array,int n)
    {
    	StrRef line = array.getStr(n);
		if (debug != 0)
		{
			Sys.out.print(KitConst.str34).nl();
			Sys.out.print(line).nl();
		}
		if (Str_n.startsWith(line, KitConst.str35, Sys.context)!=0)
		{
			StrRef temp = getTag(line,KitConst.str36);
			if (temp != null) 
			{
			 city.copyFromStr(temp);
			 changed(KitConst.slotopenWeather_city);
			}
					       
			}
		else if (Str_n.startsWith(line, KitConst.str37, Sys.context)!=0)
		{ 
           // The country code is element text, not an attribute, so after the split on '>' it sits
           // at the start of the next piece, up to its '<'. If this tag is the chunk's last piece,
           // the value is left unchanged.
           if(n + 1 >= array.getSize()) return 1;
           StrRef temp=array.getStr(n + 1);
           int f=Str_n.indexOf(temp,'<',0,Sys.context);
           if(temp != null & f != -1){	
			countryCode.copyFromStr(Str_n.substr(temp, 0, f, Sys.context));
			changed(KitConst.slotopenWeather_countryCode);
			}
		}
		else if (Str_n.startsWith(line, KitConst.str38, Sys.context)!=0)

		{ 

						// The units text depends on one attribute: a match with str40 gives str41
						// followed by str42, while anything else, or a missing attribute, gives
						// str43.
						StrRef unitTag = getTag(line,KitConst.str39);
						if (unitTag != null && Str_n.equals(unitTag,KitConst.str40, Sys.context)!=0) 
						{
							units.clear();
			                units.concat(KitConst.str41);
			                units.concat(KitConst.str42);
						} 
						else 
						{
						  units.copyFromStr(KitConst.str43);
						}					
			  changed(KitConst.slotopenWeather_units); 
			
			  StrRef temp = getTag(line,KitConst.str44);
					       	if (temp != null) 
							{
					       	 setFloat(KitConst.slotopenWeather_temperature, Str_n.parseFloat(temp, Sys.context));
						    }

			  StrRef mtemp = getTag(line,KitConst.str45);
						    if (mtemp != null) 
						    {
						       	setFloat(KitConst.slotopenWeather_min, Str_n.parseFloat(mtemp, Sys.context));
							}
			  StrRef ntemp = getTag(line,KitConst.str46);
						    if (ntemp != null) 
						    {
						       	setFloat(KitConst.slotopenWeather_max, Str_n.parseFloat(ntemp, Sys.context));
							} 
					}
					else if (Str_n.startsWith(line, KitConst.str47, Sys.context)!=0) 
					{
						StrRef temp = getTag(line,KitConst.str44);

						if (temp != null) 
						{
					    	setFloat(KitConst.slotopenWeather_speed, Str_n.parseFloat(temp, Sys.context));
					    }
					}
					else if (Str_n.startsWith(line, KitConst.str48, Sys.context)!=0) 
					{
						StrRef temp = getTag(line,KitConst.str44);

						if (temp != null) 
						{
					       	setFloat(KitConst.slotopenWeather_dir, Str_n.parseFloat(temp, Sys.context));
						}
					}
					else if (Str_n.startsWith(line, KitConst.str49, Sys.context)!=0) 
					{
						StrRef temp = getTag(line,KitConst.str44);

						if (temp != null) 
						{
					       	setFloat(KitConst.slotopenWeather_gust, Str_n.parseFloat(temp, Sys.context));
					    }
					}
					else if (Str_n.startsWith(line, KitConst.str50, Sys.context)!=0) 
					{
						StrRef temp = getTag(line, KitConst.str44);

						if (temp != null) 
						{
					       	setFloat(KitConst.slotopenWeather_pressure, Str_n.parseFloat(temp, Sys.context));
					    }
					} 
					else if (Str_n.startsWith(line, KitConst.str51, Sys.context)!=0) 
					{
						StrRef temp = getTag(line, KitConst.str44);

						if (temp != null) 
						{
					       	setFloat(KitConst.slotopenWeather_humidity, Str_n.parseFloat(temp, Sys.context));
					    }
					}
					else if (Str_n.startsWith(line, KitConst.str52, Sys.context)!=0) 
					{
						StrRef temp = getTag(line, KitConst.str44);

						if (temp != null) 
						{
					       	// The value is divided by 1000 before storing, so "10000" becomes
					       	// 10.0.
					       	setFloat(KitConst.slotopenWeather_visibility, Str_n.parseFloat(temp, Sys.context)/1000);
					    }
					}
					else if (Str_n.startsWith(line, KitConst.str53, Sys.context)!=0) 
					{
						
						getSunMoonStr(line);

                    }
					else if (Str_n.startsWith(line, KitConst.str54, Sys.context)!=0) 
					{
						StrRef temp = getTag(line, KitConst.str44);

						if (temp != null) 
						{
							condition.clear();
			                condition.copyFromStr(temp);
							changed(KitConst.slotopenWeather_condition);
					    }
						
						StrRef para2 = getTag(line, KitConst.str55);
						if (para2 != null) 
						{
					       	setInt(KitConst.slotopenWeather_conditionCode, Str_n.parseInteger(para2, Sys.context));
					    }
					} 	
     				else if (Str_n.startsWith(line, KitConst.str56, Sys.context)!=0) 
					{
						StrRef temp = getTag(line, KitConst.str44);

						if (temp != null) 
						{
					       setLastUpdate(temp);
					    }
					}
					else if (Str_n.startsWith(line, KitConst.str57, Sys.context)!=0)   //Check error message
					{
						// A piece with the error prefix counts as an error only when it also
						// contains str58; its str59 attribute then becomes the status text.
						int i=contains(line, KitConst.str58);
						
						if(i != -1)
						{
							setBool(KitConst.slotopenWeather_connectionState,(byte)0);        
							//Error line is found;	
							StrRef msg = getTag(line,  KitConst.str59);
							if (msg != null) println(msg);
							return 0;
						}
					}
		return 1;
    }
    
    /**
     * Returns the text between the first pair of double quotes at or after the key, or null if the
     * key or either quote is missing. contains gives the key's last character, so for the line a
     * k="12.5" and key k the search starts at k and returns 12.5. The key is matched as a plain
     * substring, so its first occurrence anywhere in the line is used.
     */
    public StrRef getTag(StrRef line,StrRef key)
    {
       int start=-1;
       int keyPos=contains(line,key);
       if(keyPos != -1)
       {     
          start=Str_n.indexOf(line, '"', keyPos, Sys.context); //check the index of "
          if(start!= -1)
          {    
        	  int end=Str_n.indexOf(line, '"', start+1, Sys.context); //check the index of " from next place
       	   if(end!= -1)
       	   {
       	    //This is the data.
       	     return  Str_n.substr(line, start+1, end-start-1, Sys.context);      	
       	   }
       	   else
       	   {
       		  return null;
       	   }
          }
          else
          {
       	   return null;
          }
       }
       else
       {
    	return null;
       }      
    }
    
    /**
     * Naive substring search that returns the index of the key's last character, not its first, or
     * -1 when the key is absent. On a mismatch, i steps back so matching resumes one past the
     * previous start. For input xkey=1 and key key, it returns 3.
     */
    public int contains(StrRef input,StrRef key)
    {
        int loc=-1;
            int len=Str_n.length(input, Sys.context);
            int i=0;
            int n=0;

            for(i=0;i<len;i++)
            {
                if(Str_n.get(input, i, Sys.context)==Str_n.get(key, n, Sys.context)){loc=i;n++;}
    	    else {i-=n;loc=-1;n=0;}

    	    if(n>=Str_n.length(key, Sys.context)){break;}
    	}
        
        if(n<Str_n.length(key, Sys.context)){return -1;}
        return loc;
    }
    
    /**
     * Reads the rise and set attributes, keeps the part after the first 'T' as hh:mm, converts it
     * to local time for today, and writes the display text and the hhmm integers. Without the
     * service or either attribute, SunMoon is cleared but sunriseInt and sunsetInt keep their
     * previous values.
     */
    public void getSunMoonStr(StrRef temp)
    {
    	DateTimeServiceStd VC = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    	StrRef riseTag = getTag(temp,KitConst.str60);
    	StrRef setTag = getTag(temp,KitConst.str64);
  	
  	if(VC != null && riseTag != null && setTag != null)
  	{
  	
  	    Str_n.copyFromStr(sunmoonTemp,riseTag, 32,Sys.context);
   
    	// If no 'T' is found, indexOf gives -1 and n+1 is 0, so the whole value is kept.
    	int n=Str_n.indexOf(sunmoonTemp,'T',0, Sys.context);
    		StrRef riseStr=Str_n.substr(sunmoonTemp,n+1, Str_n.length(sunmoonTemp, Sys.context)-(n+1), Sys.context);
    		
    		Str_n.copyFromStr(sunmoonTemp,riseStr, 32, Sys.context);
       		// dtemp is the shared dtTemp; its hour and minute are fully read before getLocalTime
       		// runs again for sunset, which overwrites them.
       		DateTime dtemp=getLocalTime(sunmoonTemp,VC);
        	
       	    SunMoon.clear();
       	    
               SunMoon.concat(KitConst.str61);
               
               // Hours and minutes below 10 are prefixed with KitConst.str62.
               if((dtemp.hour &0xff)<10){SunMoon.concat(KitConst.str62);}
               SunMoon.concat(Sys_n.intStr(dtemp.hour &0xff, Sys.context));
               SunMoon.concat(KitConst.str63);
               
               if((dtemp.minute &0xff)<10){SunMoon.concat(KitConst.str62);}
               SunMoon.concat(Sys_n.intStr(dtemp.minute &0xff, Sys.context));
               // Local 6:05 is stored as 605.
               setInt(KitConst.slotopenWeather_sunriseInt,(dtemp.hour &0xff)*100+(dtemp.minute &0xff));
    	
    	//SunSet Time:
    	Str_n.copyFromStr(sunmoonTemp,setTag, 32,Sys.context);
		int m=Str_n.indexOf(sunmoonTemp,'T',0, Sys.context);
    		StrRef setStr=Str_n.substr(sunmoonTemp,m+1, Str_n.length(sunmoonTemp, Sys.context)-(m+1), Sys.context);
    		
    		Str_n.copyFromStr(sunmoonTemp,setStr, 32, Sys.context);
       		DateTime dt=getLocalTime(sunmoonTemp,VC);
       	    SunMoon.concat(KitConst.str65);
               if((dt.hour &0xff)<10){SunMoon.concat(KitConst.str62);}
               SunMoon.concat(Sys_n.intStr(dt.hour &0xff, Sys.context));
               SunMoon.concat(KitConst.str63);
               if((dt.minute &0xff)<10){SunMoon.concat(KitConst.str62);}
               SunMoon.concat(Sys_n.intStr(dt.minute &0xff, Sys.context));
               
                setInt(KitConst.slotopenWeather_sunsetInt,(dt.hour &0xff)*100+(dt.minute &0xff));
  	}
  	else
  	{
  		SunMoon.clear();
  	}
  	
	changed(KitConst.slotopenWeather_SunMoon); 		
    }
    
    /**
     * Expects fixed positions: year at 0, month at 5, day at 8, a 'T', hour at 11 and minute at
     * 14; seconds are not parsed. The value is taken as UTC, turned into nanoseconds, and rebuilt
     * with the service's utcOffset, giving local date and time in the shared dtTemp.
     */
    public DateTime getLocalDateTime (StrRef temps,DateTimeServiceStd VC)
    {
    	Str_n.clear(sunmoonTemp, Sys.context);
    	Str_n.copyFromStr(sunmoonTemp,temps, 32, Sys.context);
    	int n=Str_n.indexOf(sunmoonTemp,'T',0, Sys.context);
    	StrRef p=Str_n.substr(sunmoonTemp,0, n, Sys.context);
    	//yyyy-mm-dd
    	
    	dtTemp.reset();	
    	dtTemp.utcOffset=0;
    	dtTemp.year=(short)Str_n.parseInteger(Str_n.substr(sunmoonTemp,0,4, Sys.context), Sys.context);
    	getYear(p);
    	dtTemp.month=(byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp,5,2, Sys.context), Sys.context);
    	dtTemp.day=(byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp,8,2, Sys.context), Sys.context);
    	p=Str_n.substr(sunmoonTemp,n+1, Str_n.length(sunmoonTemp, Sys.context)-(n+1), Sys.context);
    	dtTemp.hour=(byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp,11,2, Sys.context), Sys.context);
    	dtTemp.minute=(byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp,14,2, Sys.context), Sys.context);
    	long value=dtTemp.toNanos();
    	
    	dtTemp.reset();
    	dtTemp.utcOffset=VC.utcOffset;
    	dtTemp.fromNanos(value);
    	
    	return dtTemp;
    } 
    
    /**
     * Combines the service's current date with the hh:mm at the start of p as a UTC time, then
     * re-expresses the same instant with the service's offset, so the local result may fall on a
     * different day. Seconds are ignored.
     */
    public DateTime getLocalTime (StrRef p,DateTimeServiceStd VC)
    {		
    	dtTemp.reset();
    	dtTemp.utcOffset=0;
    	dtTemp.year=(short)VC.year;
    	dtTemp.month=(byte)(VC.month&0xff);
    	dtTemp.day=(byte)(VC.day&0xff);
    	
    	dtTemp.hour=(byte)getHours(p);
    	dtTemp.minute=(byte)getMins(p);
		long value=dtTemp.toNanos();
		dtTemp.reset();
		dtTemp.utcOffset=VC.utcOffset;
    	dtTemp.fromNanos(value);
    	
    	return dtTemp;
    } 
    
    public int getYear(StrRef p)
    {
     return Str_n.parseInteger(Str_n.substr(p,0,4, Sys.context), Sys.context);
    }
    
    public int getMonth(StrRef p)
    {
     return Str_n.parseInteger(Str_n.substr(p,5,2, Sys.context), Sys.context);
    }
    
    public int getDay(StrRef p)
    {
     return Str_n.parseInteger(Str_n.substr(p,8,2, Sys.context), Sys.context);
    }
    
    public int getHours(StrRef p)
    {
     // Hours occupy the first two characters of hh:mm; getMins reads the two characters after the
     // colon, at position 3.
     return Str_n.parseInteger(Str_n.substr(p,0,2, Sys.context), Sys.context);
    }
    
    public int getMins(StrRef p)
    {
     return Str_n.parseInteger(Str_n.substr(p,3,2, Sys.context), Sys.context);
    }
    
    public int getSecs(StrRef p)
    {
     return Str_n.parseInteger(Str_n.substr(p,6,2, Sys.context), Sys.context);
    }
    
    /**
     * Writes straight into escpBuf.bytes, turning each space into the three bytes %20 and copying
     * every other byte. A zero byte is appended and counted in size, so "New York" becomes
     * "New%20York". The result lives in escpBuf and is replaced on the next call.
     */
    public StrRef escapeStr(StrRef line)
    {
    	escpBuf.clear();
    	int code=0;
    	
    	for(int i=0;i<Str_n.length(line, Sys.context);i++)
        {
        	code=Str_n.get(line, i, Sys.context);
        	if(code==' ')
        	{
        		escpBuf.bytes[escpBuf.size&0xffff]='%';
        		escpBuf.size++;
        		escpBuf.bytes[escpBuf.size&0xffff]='2';
        		escpBuf.size++;
        		escpBuf.bytes[escpBuf.size&0xffff]='0';
        		escpBuf.size++;
        	} 
        	
        	else
        	{
        		escpBuf.bytes[escpBuf.size&0xffff]=(byte)code;
        		escpBuf.size++;
        	}

        }
    	
    	escpBuf.bytes[escpBuf.size&0xffff]=(byte)0;
    	escpBuf.size++;
    	
    	return Buf_n.toStr(escpBuf, Sys.context);
    }
    
    public void setTimeout(long time)
    {
    	// The deadline is relative to now; callers pass seconds times 1,000,000,000 or minutes
    	// times 60,000,000,000.
    	timeout=Sys_n.ticks(Sys.context)+time;
   
    }
    
    public void setUpdateTimeout()
    {
    	// With the default updateInterval of 15, the deadline is 900,000,000,000 ticks ahead.
    	timeout=Sys_n.ticks(Sys.context)+(long)updateInterval*60000000000L;
    }
    
    public void setLastUpdate(StrRef temps)
    {
    	
	   // Formats the reply's update time as local year, month, day, hour, minute and second,
	   // joined by KitConst separators, with values below 10 prefixed by str62. Without the
	   // date-time service, lastUpdate is left as it was.
	   DateTimeServiceStd VC = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
	  	
	  	if(VC != null)
	  	{
	  		DateTime dtemp=getLocalDateTime(temps,VC);
	  	    lastUpdate.clear();
          
	  	    lastUpdate.concat(Sys_n.intStr(dtemp.year &0xffff,Sys.context));	 
	  	    lastUpdate.concat(KitConst.str66);
	        if((dtemp.month &0xff)<10){lastUpdate.concat(KitConst.str62);}
	        lastUpdate.concat(Sys_n.intStr(dtemp.month &0xff, Sys.context));
	        lastUpdate.concat(KitConst.str66);
	        if((dtemp.day &0xff)<10){lastUpdate.concat(KitConst.str62);}
	        lastUpdate.concat(Sys_n.intStr(dtemp.day &0xff, Sys.context));
	        
	        lastUpdate.concat(KitConst.str67);
	        if((dtemp.hour &0xff)<10){lastUpdate.concat(KitConst.str62);}
	        lastUpdate.concat(Sys_n.intStr(dtemp.hour &0xff, Sys.context));
	        lastUpdate.concat(KitConst.str63);
	        if((dtemp.minute &0xff)<10){lastUpdate.concat(KitConst.str62);}
	        lastUpdate.concat(Sys_n.intStr(dtemp.minute &0xff, Sys.context));
	        lastUpdate.concat(KitConst.str63);
	        if((dtemp.second &0xff)<10){lastUpdate.concat(KitConst.str62);}
	        lastUpdate.concat(Sys_n.intStr(dtemp.second &0xff, Sys.context));

	    	
	    	changed(KitConst.slotopenWeather_lastUpdate); 		
	  	}
    }
    /**
     * Sizes each Buf and StrRef before use and sets the default configuration. inPack is bound to
     * buf, so both see the same bytes. Defaults include a 15-minute update interval, a 1-minute
     * retry wait, 10-second response and DNS waits, a 5-minute watchdog and 3 retries.
     */
    public void _iInit()
    {
        super._iInit();
        super.type =KitConst.typeopenWeather;
        status._iInit(128);
        status.copyFromStr(KitConst.str0);
        lastUpdate._iInit(48);
        enable =(byte)0;
        dnsFaultCause._iInit(128);
        hostNameQueryFreq=(long)60;
        hostName._iInit(64);
        hostName.copyFromStr(KitConst.str68);
        preferDns._iInit(16);
        preferDns.copyFromStr(KitConst.str3);
        alterDns._iInit(16);
        alterDns.copyFromStr(KitConst.str4);
        ip._iInit(16);
        ip.copyFromStr(KitConst.str69);
        apiKey._iInit(36);
        apiKey.copyFromStr(KitConst.str0);
        this.queryBy=1;
        locationID._iInit(16);
        locationID.copyFromStr(KitConst.str70);  
        unit=(byte)0;
        updateInterval=15;
        retryInterval=1;
	    responseTimeout=10;
	    connectionTimeout=5;
	    city._iInit(64);
        city.copyFromStr(KitConst.str0);
        countryCode._iInit(5);
        countryCode.copyFromStr(KitConst.str0);
        units._iInit(64);
        units.copyFromStr(KitConst.str0);
        temperature=(float)0.0;
        min=(float)0.0;
        max=(float)0.0;
        humidity=(float)0.0;
        visibility=(float)0.0;
        condition._iInit(32);
        condition.copyFromStr(KitConst.str0);
        conditionCode=3200;
        SunMoon._iInit(64);
        SunMoon.copyFromStr(KitConst.str0);
        isDayTime=(byte)0;
        speed=(float)0.0;
        dir=(float)0.0;
        gust=(float)0.0;
        pressure=(float)0.0;
        debug=(byte)0;
        tcpBuf._iInit(256);
        Str_n._iInit(sunmoonTemp, 32,Sys.context);
        dtTemp._iInit();
        escpBuf._iInit(64);
        mode=0;
        timeout=(long)0;
        run=(byte)0;
        client._iInit();
        addr._iInit();
        buf._iInit(4096);
        inPack._iInit(buf);
    	Str_n._iInit(lineStr, 512, Sys.context);
    	Str_n._iInit(unitTemp, 5, Sys.context);
    	Str_n._iInit(unitDist, 5, Sys.context);
    	Str_n._iInit(unitPress, 5, Sys.context);
    	Str_n._iInit(unitSpeed, 5, Sys.context);
    	sunrise._iInit(5);
    	sunrise.copyFromStr(KitConst.str0);
        sunset._iInit(5);
        sunset.copyFromStr(KitConst.str0);
        dnsReqCounter=(long)0;
	    dnsRespCounter=(long)0;
	    dnsRespTimeout=(long)10;
	    dnsResp=(byte)0;
	    started=(byte)0;
	    svc._iInit();
	    forceDns=(byte)0;
	    usedAlter=(byte)0;
	    dnsFailed=(byte)0;
	    lastConnection=(byte)0;
	    connectionTimer=(long)0;
	    retryCount=0;
	    maxRetry=3;
	    totalSize=0;
	    processSize=0;
    }   
 }
