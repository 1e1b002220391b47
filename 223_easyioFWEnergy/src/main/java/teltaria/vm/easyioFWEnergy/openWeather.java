/*
 * Polls a weather web service over HTTP on port 80 and publishes the parsed values as component
 * slots. execute is called repeatedly: while idle, it first keeps the server IP current through
 * svc, switching between preferDns and alterDns on failure. It then runs a four-state machine in
 * mode that connects, sends the request, waits responseTimeout, reads and parses the reply, and
 * schedules the next update or a retry. Parsing splits the reply at '>' and picks values out of
 * quoted attributes with contains and getTag. Scratch objects such as dtTemp, sunmoonTemp and
 * escpBuf are reused by every call, so a result must be used before the next call.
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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

/**
 *  openWeather fetches current weather information from a web service over HTTP.
 */
public class openWeather extends Component
{
   /**
    * Sets every slot and scratch buffer to its starting value. execute converts minute settings
    * with 60000000000L and second settings with 1000000000L, so Sys_n.ticks counts nanoseconds;
    * updateInterval, retryInterval, connectionTimeout and hostNameQueryFreq are minutes, while
    * responseTimeout and dnsRespTimeout are seconds.
    */
   public void  _iInit()
	   {
		   super._iInit();
		   type = KitConst.typeopenWeather;
		   status._iInit(128);
		   status.copyFromStr(KitConst.str0);
		   lastUpdate._iInit(48);
		   enable = 0x00;			// false
		   dnsFaultCause._iInit(128);
		   hostNameQueryFreq = 60;	// Host Name Query Frequency (mins)
		   hostName._iInit(64);
		   hostName.copyFromStr(KitConst.str63);
		   preferDns._iInit(16);
		   preferDns.copyFromStr(KitConst.str3);
		   alterDns._iInit(16);
		   alterDns.copyFromStr(KitConst.str4);
		   ip._iInit(16);
		   ip.copyFromStr(KitConst.str64);
		   apiKey._iInit(36);
		   apiKey.copyFromStr(KitConst.str0);
		   queryBy = 1;
		   locationID._iInit(16);
		   locationID.copyFromStr(KitConst.str65);
		   unit = 0x00;
		   updateInterval = 15; // 15 minutes
		   retryInterval = 1;	// retry 1 min
		   responseTimeout = 10;  // 10 sec
		   connectionTimeout = 5;  // 5 Min
		   city._iInit(64);
		   city.copyFromStr(KitConst.str0);
		   countryCode._iInit(5);
		   countryCode.copyFromStr(KitConst.str0);
		   units._iInit(64);
		   units.copyFromStr(KitConst.str0);
		   temperature = (float)0.0;
		   humidity    = (float)0.0;
		   visibility  = (float)0.0;
		   condition._iInit(32);
		   condition.copyFromStr(KitConst.str0);
		   conditionCode = 3200;
		   SunMoon._iInit(64);
		   SunMoon.copyFromStr(KitConst.str0);
		   isDayTime = 0x00;
		   debug = 0x00;
		   tcpBuf._iInit(256);
		   Str_n._iInit(sunmoonTemp, 32, Sys.context);
		   dtTemp._iInit();
		   escpBuf._iInit(64);
		   mode = 0;
		   timeout = 0;
		   run = 0x00;  // false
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
		   dnsReqCounter = 0;
		   dnsRespCounter = 0;
		   dnsRespTimeout = 10;	 // 10 Second
		   dnsResp = 0x00;	//false;
		   started = 0x00;
		   svc._iInit();
		   forceDns = 0x00;	//false;
		   usedAlter = 0x00;	//false;
		   dnsFailed = 0x00;	//false;
		   lastConnection = 0x00;	//false;
		   connectionTimer = 0;
		   retryCount = 0;
		   // Up to three retries at retryInterval are made before falling back to the regular
		   // updateInterval.
		   maxRetry = 3;
		   client._iInit();
		   addr._iInit();
	   }

   public static void _sInit()
   {
   }

  /**
   * Sets the first weather request to one full updateInterval from now and arms execute's DNS
   * branch. connectionTimer starts here, so connectionState is not cleared before
   * connectionTimeout has elapsed.
   */
  public void start()
  {
    setUpdateTimeout();
    started = 1;
    connectionTimer = Sys_n.ticks(Sys.context);
  }
 
  public void stop()
  {
    closeConnection(); 
  }
 
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference against KitConst entries. A change to the str11 slot
    // restarts the cycle in mode 0 with a fresh update deadline, and drops any open socket when
    // enable is not 1.
    if(slot.name == KitConst.str11)
    {
    	mode = 0;
    	setUpdateTimeout();
    	if(enable != 1) closeConnection();
    }
    else if ((slot.name == KitConst.str12) ||
    		 (slot.name == KitConst.str13)  )
    		{
    		// svc keeps its own copies of the server addresses, so edits to these slots reach the
    		// DNS requests only through this copy.
    		svc.preferDns.copyFromBuf(preferDns);
    		svc.alterDns.copyFromBuf(alterDns);
    		}
    else if( slot.name == KitConst.str14)
    {
         // The debug flag is passed on to svc as well.
         svc.debug = debug;
    }
  }
 
  // Force an update on the next execute.
  public void update()
  {
	// A timeout of 0 is already in the past, so mode 0 connects on the next execute instead of
	// waiting out updateInterval.
	mode = 0;
   	timeout = 0;
  } 
 
  // Used to force DNS service to update host name ip address.
  public void updateHostIp()
  {
    // The next execute in mode 0 sends a DNS request regardless of hostNameQueryFreq.
    forceDns = 1;
  }
 
  public void execute()
  {
    // While enable is not 1 nothing runs, including the isDayTime and connectionState upkeep at
    // the end.
    if ( enable != 1 ) return;   
    // DNS work happens only between weather cycles (mode 0), and only after start has run.
    if( started != 0 && (mode == 0))  //-- Resolve host name while idle
    {
       //--- For Running first time or periodic request for host IP Address.
       if(((Sys_n.ticks(Sys.context)-dnsReqCounter) >= (hostNameQueryFreq * 60 * 1000000000L)) || (forceDns != 0))
       {
          // The status shows str15, then the server being asked, then str16, and it is published
          // before sending.
          dnsFaultCause.copyFromStr(KitConst.str15); 
          StrRef service = KitConst.str0;
          if(usedAlter != 0) {service = Buf_n.toStr(alterDns, Sys.context); }
          else service = Buf_n.toStr(preferDns, Sys.context);
          
          dnsFaultCause.concat(service);
          dnsFaultCause.concat(KitConst.str16);
          changed(KitConst.slotopenWeather_dnsFaultCause);
          
          // After a successful send, the branch below collects the reply for dnsRespTimeout
          // seconds; both counters restart from now.
          if( svc.send(Buf_n.toStr(hostName, Sys.context), service) != 0 )
          {              
             dnsResp = 1;   //true;
             dnsRespCounter = Sys_n.ticks(Sys.context);
             dnsReqCounter = Sys_n.ticks(Sys.context);
             forceDns = 0;
          }
         else 
         {                                                                   
             // On a send failure the servers alternate. A failure on the preferred server switches
             // to alterDns and sets forceDns, so the next execute retries at once. A failure on
             // the alternate clears both flags, so the next attempt waits a full query period and
             // uses preferDns again.
             dnsFaultCause.copyFromBuf(svc.faultCause); 
             changed(KitConst.slotopenWeather_dnsFaultCause);
             dnsResp = 0;   //false;
             if(usedAlter != 0) {forceDns = 0; usedAlter = 0; }
             else {usedAlter = 1; forceDns = 1; }
             dnsReqCounter = Sys_n.ticks(Sys.context);
         }  
       }
         
       // While a reply is pending, execute returns here on every pass. This holds back weather
       // polling, isDayTime and the connection-timeout check until the DNS wait ends.
       if(dnsResp != 0)
       {         
         svc.work();
         // The result is read only after the full dnsRespTimeout has passed (e.g. 10 s =
         // 10000000000 ns), even if it arrived sooner.
         if((Sys_n.ticks(Sys.context)-dnsRespCounter) >= (dnsRespTimeout * 1000000000L))
         {
            // A non-empty lastResult replaces ip, which init parses on the next connection. An
            // empty result causes the same alternate-server switch as a send failure.
            if(Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
            {
               ip.copyFromBuf(svc.lastResult); 
               changed(KitConst.slotopenWeather_ip);                
               dnsFaultCause.copyFromStr(KitConst.str17);                                 
               if(usedAlter != 0) dnsFaultCause.concat(Buf_n.toStr(alterDns, Sys.context));
               else  dnsFaultCause.concat(Buf_n.toStr(preferDns, Sys.context));
               dnsFaultCause.concat(KitConst.str18);
               usedAlter = 0;   //false;
               dnsFailed = 0;   //false;
            }
            else 
            {
               if(usedAlter != 0) {forceDns = 0; usedAlter = 0; }
               else {usedAlter = 1; forceDns = 1; }
               dnsFaultCause.copyFromBuf(svc.faultCause);  
   
            }  
            changed(KitConst.slotopenWeather_dnsFaultCause);  
            dnsResp = 0;   //false;
         }
         return;
       } 
    }       
    
	// Mode 0 waits for timeout and then connects, 1 polls the connection, 2 waits responseTimeout
	// and then reads, and 3 waits out a retry delay.
	switch(mode)
    {
       case 0: // Wait state, should be timeout at some interval.
    	            if(Sys_n.ticks(Sys.context) < timeout)
    	            {
    	            	//-- Hang on wait till timeout
    	            }
    	            else
    	            {
    	              println(KitConst.str19);  // open connection and send command
    	              // init only starts the connection; mode 1 polls for its completion within
    	              // responseTimeout seconds.
    	              if (init() != 0)
    	              {
    	            	  mode = 1;  // Wait for connection to finished
    	            	  setTimeout(responseTimeout * 1000000000L); // Timeout 10 seconds to retry connection
    	              }
    	              else
    	              {
    	            	  // This failure handling is repeated in each state. While retryCount is
    	            	  // below maxRetry, the code waits retryInterval minutes in mode 3; after
    	            	  // that it falls back to the regular update deadline. retryCount is reset
    	            	  // only after a successful response, so once the retries are used up,
    	            	  // every later failure waits the full updateInterval.
    	            	  if(retryCount < maxRetry)
    	            	  {
    		            	  mode = 3;
    		            	  setTimeout(retryInterval * 60000000000L);	// Retry 1 min  
    		            	  retryCount = retryCount + 1;
    		            	  lastConnection = 0;	//false;
    	            	  }
    	            	  else 
    	            	  {
    		            	setUpdateTimeout();
    		            	mode = 0;     	     		            	
    	            	  }
    	            	  closeConnection();
    	            	 
    	              }
    	            }    	            
    	            break;

       case 1:  // Wait for Setting up Connection
    	   		// A nonzero finishConnect means the attempt has ended; isClosed then tells an open
    	   		// connection from a refused or dropped one.
    	   		if(TcpSocket_n.finishConnect(client, Sys.context) != 0)
    	   		{
    	   			if(client.isClosed() != 1)
    	   			{
    		   			println(KitConst.str20); //-- send location request
    		   			sendReq();  
    		   			mode = 2;  // Wait for response to get response
    		   			setTimeout(responseTimeout * 1000000000L);	// Timeout 10 second for response
    	   			}
    	   			else
    	   			{
    	   				println(KitConst.str21);
    	   				if(retryCount < maxRetry)
    	      	    	  {
    		            	  mode = 3;
    		            	  setTimeout(retryInterval * 60000000000L);
    		            	  retryCount = retryCount + 1;
    		            	  lastConnection = 0;	//false;
    	      	    	  }
    	      	    	  else 
    	      	    	  {
    		            	setUpdateTimeout();
    		            	mode = 0;     	     		            	
    	      	    	  }
    	   				closeConnection();
    	   			}
    	   		}
    	   		else if(Sys_n.ticks(Sys.context) >= timeout)  // Can't finish connection, retry
    	   		{
       	            // The connection did not finish within responseTimeout seconds, so this counts
       	            // as a failed attempt.
       	            println(KitConst.str22); 
       	         if(retryCount < maxRetry)
	    	      	  {
		            	  mode = 3;
		            	  setTimeout(retryInterval * 60000000000L);	// Retry 1 min
		            	  retryCount = retryCount + 1;
		            	  lastConnection = 0;	//false;
	    	      	  }
	    	      	  else 
	    	      	  {
		            	setUpdateTimeout();
		            	mode = 0;     	     		            	
	    	      	  }
	    	      	  closeConnection();
    	   		}
    	   		break;
    	   		
       case 2: // Expect Receive Response from server
    		   // processResp does not read early: it runs once the whole responseTimeout has
    		   // passed, so the reply must arrive within that window.
    		   if(Sys_n.ticks(Sys.context) >= timeout)
    	         {    	        	 
    		        if (processResp() != 0)
    		        {
    		        	// On success the retry count resets, connectionState becomes true and
    		        	// connectionTimer restarts, which holds off the timeout check at the end
    		        	// of execute.
    		        	setUpdateTimeout();
    		        	mode = 0;     	     		            	
    		        	retryCount = 0;
    		        	lastConnection = 1;	//true;
    		        	setBool(KitConst.slotopenWeather_connectionState, (byte) 1);
    		     		connectionTimer = Sys_n.ticks(Sys.context);
    		        }
    		        else {
		     		        if(retryCount < maxRetry)
		     		        {
		     		        	mode = 3;
		     		           	setTimeout(retryInterval * 60000000000L);	// Retry 1 min
		     		           	retryCount = retryCount + 1;
		     		           lastConnection = 0;	//false;
		     		        }
		     		        else 
		     		        {
		     		            setUpdateTimeout();
		     		            mode = 0;     	     		            	
		     		        }
    		           }
    		           // The socket is closed after every read, whether it succeeded or not, so
    		           // each update opens a new connection.
    		           closeConnection();
    	         }
    	         break;
    	         
       case 3: // wait for next time huddle for reconnection
	           if(Sys_n.ticks(Sys.context) >= timeout) 
	           {
	        	   // By now timeout has passed, so mode 0 reconnects on the next execute.
	        	   mode = 0;
	           }
	           closeConnection();
	           break;
	           
       default:
    	   // Any unexpected mode value goes back to the idle state.
    	   mode = 0;
    	   break;
    	   
    }
    // set isDayTime
    DateTimeServiceStd dtService = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(dtService != null)
    {
	// Local time is written as hhmm (6:45 becomes 645) and compared with sunriseInt and sunsetInt
	// in the same form. Daytime runs from sunrise inclusive to sunset exclusive. Before any
	// sunrise has been parsed, both limits are 0, so isDayTime stays 0.
	int localTm =((dtService.hour & 0xff) * 100) + (dtService.minute & 0xff);
	if((localTm >= sunriseInt) && (localTm < sunsetInt))
    {
   		setBool(KitConst.slotopenWeather_isDayTime, (byte) 1);
    }
    else setBool(KitConst.slotopenWeather_isDayTime, (byte) 0);	
    }
    else setBool(KitConst.slotopenWeather_isDayTime, (byte) 0);
    
    // Check connectionTimeout. If timed Out, set connectionState false
    if(((Sys_n.ticks(Sys.context)-connectionTimer) >= (connectionTimeout * 60000000000L)) && (lastConnection != 1))
    {
    	setBool(KitConst.slotopenWeather_connectionState, (byte) 0);
    }
  }
  
  // TCP/IP connection close
  public void closeConnection()
  {
	  TcpSocket_n.close(client, Sys.context);
  }
  
  /**
   * Closes any previous socket, parses ip, then starts a connect to port 80. It returns 1 when the
   * attempt has started and 0 when ip does not parse or the connect is refused; the status slot
   * shows which.
   */
  public byte init() // TCP  1st Phase, setting up connection
  {
	  byte ok = 0x00;	//false;
	  closeConnection();

	  if (addr.parse(Buf_n.toStr(ip, Sys.context)) != 1)
	  {
		  println(KitConst.str23); 
		  return 0;
	  }	  
	  if( TcpSocket_n.connect(client, addr, 80, Sys.context) != 1 )
		  {
			  println(KitConst.str24);
			  return 0;
		  }
	   ok = 1;  
	   return ok;
  }
  
  //====================================================================
  // TCP Send http Request to server
  //=====================================================================
  public void sendReq()
  {
	  //--- Send http header request to update from weather website
	  TcpPrintln(KitConst.str25);
	  
	  // When queryBy is 0, locationID is sent unchanged; any other value sends it with each space
	  // turned into %20 by escapeStr.
	  if(queryBy == 0)
	  {
		  TcpPrintln(KitConst.str26);
		  TcpPrintln(Buf_n.toStr(locationID, Sys.context));
	  }
	  else {
		  TcpPrintln(KitConst.str27);
		  TcpPrintln(escapeStr(Buf_n.toStr(locationID, Sys.context)));  // Escape special char in Str
	  }
	  // A nonzero unit selects the str28 fragment; 0 selects str29.
	  if(!(unit == 0)) TcpPrintln(KitConst.str28);
	  else TcpPrintln(KitConst.str29);
	  
	  TcpPrintln(KitConst.str30);
	  TcpPrintln(KitConst.str31);
	  TcpPrintln(Buf_n.toStr(apiKey, Sys.context));
	  TcpPrintln(KitConst.str32);
  }
  
  //////////////////////////////////////////////////
  // TCP
  //////////////////////////////////////////////////
  public byte processResp()
  {
	  // Reads once, up to bin.length - 1 bytes, leaving room for the terminator at bin[n]; data
	  // that has not arrived by then is never seen. Returns 1 when the read got data and every
	  // piece parsed, and 0 on an empty read or when processLine rejects a piece.
	  int total = 0;
	  int index = 0;

	  int n = TcpSocket_n.read(client, bin, 0, bin.length - 1, Sys.context);
	  if (n > 0)
	  {
	    bin[n] = 0;  // terminate at the end of this read
	    buf.copyFromStr(Str_n.fromBytes(bin, 0, Sys.context));
	    while(true)
	    	{
	    	int s = 0;
	    	int prev = 0;
	    	StrRef sS = Buf_n.toStr(buf, Sys.context);
	    	// After the split, each piece ends just before a '>', so a tag's attributes stay with
	    	// its name, and text that follows a tag starts the next piece.
	    	strArray lines = (strArray) Str_n.split(sS, '>', Sys.context);  // split at each '>'
	    	total += lines.getSize();
	    	// parse through each line
	    	for (index = 0; index < lines.getSize(); ++index)
	    		{
	            	// One rejected piece fails the whole response, even if earlier pieces have
	            	// already updated their slots.
	            	if (processLine(lines, index) != 1)  return 0;  // Failed, Can't process
	    		}
	        //--- On a multiple of 32 lines, keep only the text after the last counted '>' and parse again
	    	if((total%32 == 0))
	    		{
	    		s = 0;
	    		prev = 0;
	    			
	    		StrRef sn = Buf_n.toStr(buf, Sys.context);
	    	    int index1 = Str_n.indexOf(sn, '>', 0, Sys.context);
	    		// With total at 32, for example, prev moves past each '>' up to 32 times and stops
	    		// early if none is left; it ends one past the last '>' counted.
	    		while((index1 > 0) && (s < total))
	    			{
	    			s = s + 1;
	    			prev = index1+1;
	    			index1 = Str_n.indexOf(sn, '>', prev, Sys.context);
	    			}
	    		// anything left after the last line?
	    		if(Str_n.length(sn, Sys.context) > prev) 
	    			buf.copyFromStr(Str_n.substr(sn, prev, (Str_n.length(sn, Sys.context) - prev), Sys.context));
	    		else  break;
	    		}
	    	else break;
	    	
	    	};
	    	println(KitConst.str33);
	    	return 1;     	
	  }
	  else println(KitConst.str34);

	  return 0;
  }
  
  public void TcpPrintln(StrRef x)
  {
     // Writes exactly length(x) bytes and adds no line ending, so any line breaks must already be
     // inside the strings that sendReq passes in.
     byte[] bytes = Str_n.toBytes(x, Sys.context);
     TcpSocket_n.write(client, bytes, 0, Str_n.length(x, Sys.context), Sys.context);
  }

  public void println(StrRef s)
  {
     // Progress and errors are reported through the status slot rather than a console.
     status.copyFromStr(s);
     changed(KitConst.slotopenWeather_status);
  }
  //--------- Process each line from lines-------------
  public byte processLine(strArray lines, int idx)
  {
     // Returns 1 for every piece it handles or does not recognise, so unknown tags are ignored.
     // Only the str52 piece that contains str53 returns 0, which makes processResp fail.
     StrRef line = lines.getStr(idx);
     if (debug != 0)
     {
	 	// With debug set, each raw piece is printed to Sys.out before it is matched.
	 	Sys.out.print(KitConst.str35).nl();
		Sys.out.print(line).nl();
     }
     if (Str_n.startsWith(line, KitConst.str36, Sys.context) != 0)
     { // get city name
    	city.copyFromStr(getTag(line, KitConst.str37));
    	changed(KitConst.slotopenWeather_city);
     }
     else if ((Str_n.startsWith(line, KitConst.str38, Sys.context) != 0) && (idx + 1 < lines.getSize()))
     {
    	// The value is the text after this tag's '>', which the split puts at the start of the
    	// next piece. It is cut at the following '<', so only the text before the closing tag is
    	// kept. The idx + 1 bound check keeps the lookup inside the array.
    	StrRef line2 = lines.getStr(idx+1);
    	int cc = Str_n.indexOf(line2, '<', 0, Sys.context);
    	if ( cc != -1 )
    	{
    		countryCode.copyFromStr(Str_n.substr(line2, 0, cc, Sys.context));  // filter country code
    		changed(KitConst.slotopenWeather_countryCode);
    	}
     }
     else if (Str_n.startsWith(line, KitConst.str39, Sys.context) != 0)
     {   // get Temperature and unit                               
    	// The units text depends on whether the str40 attribute equals str41; either way the units
    	// slot is republished before the temperature.
    	if (Str_n.equals(getTag(line, KitConst.str40), KitConst.str41, Sys.context) != 0)
    	{
    		units.clear();
    		units.concat(KitConst.str42);
    		units.concat(KitConst.str43);
    	}
    	else units.copyFromStr(KitConst.str44); 
    	changed(KitConst.slotopenWeather_units);
    	setFloat(KitConst.slotopenWeather_temperature, Str_n.parseFloat(getTag(line, KitConst.str45), Sys.context));
    }
    else if (Str_n.startsWith(line, KitConst.str46, Sys.context) != 0)
    {
       setFloat(KitConst.slotopenWeather_humidity, Str_n.parseFloat(getTag(line, KitConst.str45), Sys.context));
    }
    else if (Str_n.startsWith(line, KitConst.str47, Sys.context) != 0)
    {
       // Visibility is divided by 1000, so 10000 in the reply is published as 10.0.
       setFloat(KitConst.slotopenWeather_visibility, Str_n.parseFloat(getTag(line, KitConst.str45), Sys.context)/1000);
    }
    else if (Str_n.startsWith(line, KitConst.str48, Sys.context) != 0)
	{
    	getSunMoonStr(line);          		                		
	}
    else if (Str_n.startsWith(line, KitConst.str49, Sys.context) != 0)
    {
    	condition.clear();
    	condition.copyFromStr(getTag(line, KitConst.str45)); 
    	changed(KitConst.slotopenWeather_condition);
    	setInt(KitConst.slotopenWeather_conditionCode, Str_n.parseInteger(getTag(line, KitConst.str50), Sys.context));
    }
    else if (Str_n.startsWith(line, KitConst.str51, Sys.context) != 0)
    {
    	setLastUpdate(getTag(line, KitConst.str45));
    }

    else if (Str_n.startsWith(line, KitConst.str52, Sys.context) != 0)  
    {
    	if( contains(line, KitConst.str53) != -1 )
    	{   
    		// The text of the str54 attribute goes to the status slot, and parsing of the response
    		// stops.
    		StrRef str = getTag(line, KitConst.str54);
    		println(str);
    		return 0;	//false;
    	}
    }   
    return 1;
 }
 
  //------- Get tag string between \" ------------------------------
  public StrRef getTag(StrRef line, StrRef tag)
  {
     // Returns the text between the first pair of double quotes at or after the end of tag. It
     // returns null when the tag, the opening quote or the closing quote is missing. For example,
     // the line a="5" b with tag a= gives 5.
     int idx = -1;
     int ndx = contains(line, tag);
     if ( ndx != -1 ) 
     {
    	int code = Str_n.indexOf(line, '\"', ndx, Sys.context);
  	 	if ( code != -1 )
  	 	{
  	 		int ndx1 = Str_n.indexOf(line, '\"', code + 1, Sys.context);
  	 		if ( ndx1 != -1 ) return Str_n.substr(line, code+1, ndx1-(code+1), Sys.context);
  	 		else return null;
  	 	}
  	 	else return null;
     }
     else return null;  	      
  }
  //------ check if the String line contains tag, returns index of its last char or -1 ------------- 
  public int contains(StrRef line, StrRef tag)
  {
	// Scans character by character and returns the index of the tag's last character, so tag ab in
	// xxab gives 3. On a mismatch, j steps back by count, and the loop's j++ then resumes one past
	// where the partial match began, so overlapping starts are not missed.
	int found = -1;  
    int count = 0;
    int len = Str_n.length(line, Sys.context);
  	for (int j = 0; j < len; j++)
  	{
  		int c = Str_n.get(line, j, Sys.context);
  		if ( c == Str_n.get(tag, count, Sys.context) )  
  		{
  			count++;
  			found = j;
  		}
  		else
  		{
             j -= count;
             count = 0;
             found = -1;
  		}
  		if ( count >= Str_n.length(tag, Sys.context)) break;
  	} 
  	// If the line ends partway through a match, count is still short of the tag length, so the
  	// result is -1.
  	if ( count < Str_n.length(tag, Sys.context)) return -1;
  	return found;
  }
 
  public void getSunMoonStr(StrRef line)  // rise and set times are taken from the part after 'T'
  {
     // Needs the date service for today's date and its utcOffset. Without it, SunMoon is cleared
     // and sunriseInt and sunsetInt keep their old values.
     DateTimeServiceStd dateTime = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);  // in local time zone
     if(!(dateTime == null))
     {
    	Str_n.copyFromStr(sunmoonTemp, getTag(line, KitConst.str55), 32, Sys.context);
    	// When there is no 'T', indexOf gives -1 and ndx + 1 is 0, so the whole value is kept.
    	int  ndx = Str_n.indexOf(sunmoonTemp, 'T', 0, Sys.context);

    	StrRef strTm = null;
    	StrRef strRiseTm = Str_n.substr(sunmoonTemp, ndx+1, Str_n.length(sunmoonTemp, Sys.context) - (ndx+1), Sys.context);
    	Str_n.copyFromStr(sunmoonTemp, strRiseTm, 32, Sys.context);
    	// getLocalTime returns the shared dtTemp, so all sunrise fields are read before the sunset
    	// call below overwrites it.
    	DateTime sunriseTm = getLocalTime(sunmoonTemp, dateTime);
    	SunMoon.clear();
    	SunMoon.concat(KitConst.str56);
    	if (((sunriseTm.hour)&0xff) < 10) SunMoon.concat(KitConst.str57);
    	SunMoon.concat(Sys_n.intStr((sunriseTm.hour)&0xff, Sys.context));
    	SunMoon.concat(KitConst.str58);
    	if (((sunriseTm.minute)&0xff)< 10) SunMoon.concat(KitConst.str57);
    	SunMoon.concat(Sys_n.intStr((sunriseTm.minute)&0xff, Sys.context));
    	// Stored as hhmm (06:05 becomes 605), the form that execute compares against.
    	setInt(KitConst.slotopenWeather_sunriseInt, (((sunriseTm.hour)&0xff)*100) + ((sunriseTm.minute)&0xff));
    	
    	Str_n.copyFromStr(sunmoonTemp, getTag(line, KitConst.str59), 32, Sys.context);
    	ndx = Str_n.indexOf(sunmoonTemp, 'T', 0, Sys.context);
    	strTm = Str_n.substr(sunmoonTemp, ndx+1, Str_n.length(sunmoonTemp, Sys.context) - (ndx+1), Sys.context);
    	Str_n.copyFromStr(sunmoonTemp, strTm, 32, Sys.context);
    	DateTime sunsetTm = getLocalTime(sunmoonTemp, dateTime);
    	SunMoon.concat(KitConst.str60);
    	if (((sunsetTm.hour)&0xff) < 10) SunMoon.concat(KitConst.str57);
    	SunMoon.concat(Sys_n.intStr((sunsetTm.hour)&0xff, Sys.context));
    	SunMoon.concat(KitConst.str58);
    	if (((sunsetTm.minute)&0xff)< 10) SunMoon.concat(KitConst.str57);
    	SunMoon.concat(Sys_n.intStr((sunsetTm.minute)&0xff, Sys.context));
    	setInt(KitConst.slotopenWeather_sunsetInt, (((sunsetTm.hour)&0xff)*100) + ((sunsetTm.minute)&0xff));
    }
    else SunMoon.clear();
    changed(KitConst.slotopenWeather_SunMoon); 
  } 
  //------ convert remote date time to local date-time. i.e. Convert UTC time to Local for Display
  public DateTime getLocalDateTime(StrRef remoteDT, DateTimeServiceStd dateTime) // YYYY-MM-DDThh:mm
  {
	 // Parses fixed positions of YYYY-MM-DDThh:mm: year 0–3, month 5–6, day 8–9, hour 11–12 and
	 // minute 14–15. The input must follow that layout exactly. The fields are taken with offset
	 // 0, turned into nanoseconds, then re-expressed with the date service's utcOffset.
	 Str_n.clear(sunmoonTemp, Sys.context);
	 Str_n.copyFromStr(sunmoonTemp, remoteDT, 32, Sys.context);
	 int  ndx = Str_n.indexOf(sunmoonTemp, 'T', 0, Sys.context);
	 StrRef strDat = Str_n.substr(sunmoonTemp, 0, ndx, Sys.context);
	 dtTemp.reset();
	 dtTemp.utcOffset = 0;
	 dtTemp.year = (short)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 0, 4, Sys.context), Sys.context);
	 getYear(strDat);
	 dtTemp.month = (byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 5, 2, Sys.context), Sys.context);
	 dtTemp.day = (byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 8, 2, Sys.context), Sys.context);
	 StrRef strTm = Str_n.substr(sunmoonTemp, ndx+1, Str_n.length(sunmoonTemp, Sys.context) - (ndx+1), Sys.context);
	 dtTemp.hour = (byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 11, 2, Sys.context), Sys.context);
	 dtTemp.minute = (byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 14, 2, Sys.context), Sys.context);
	 long dnT = dtTemp.toNanos();
	 dtTemp.reset();
	 dtTemp.utcOffset = (int)dateTime.utcOffset;
	 dtTemp.fromNanos(dnT);	 
	 return dtTemp;
  }
  
  //------ Get locale time. i.e. Convert UTC time to Local for computering sunrise and sunset time.
  public DateTime getLocalTime(StrRef strUtcTm, DateTimeServiceStd dateTime)  // strUtcTm is hh:mm
  {
	 // Combines today's date from the service with hh:mm from the string, read with offset 0.
	 // Converting through nanoseconds and back with the local utcOffset gives the local hour and
	 // minute that match the input. The returned object is the shared dtTemp.
	 dtTemp.reset();
  	 dtTemp.utcOffset = 0;
  	 dtTemp.year = (short)dateTime.year;
  	 dtTemp.month = (byte)((dateTime.month)&0xff);
  	 dtTemp.day = (byte)((dateTime.day)&0xff);
  	 dtTemp.hour = (byte)getHours(strUtcTm);
  	 dtTemp.minute = (byte)getMins(strUtcTm);
  	 long dnT = dtTemp.toNanos();
  	 dtTemp.reset();
  	 dtTemp.utcOffset = (int)dateTime.utcOffset;
  	 dtTemp.fromNanos(dnT);	 
  	 return dtTemp;
  }
 
  // Date format YYYY-MM-DD
  public int getYear(StrRef s)
  {      
	  // The offsets assume YYYY-MM-DD: year at 0, month at 5, day at 8.
	  return Str_n.parseInteger(Str_n.substr(s, 0, 4, Sys.context), Sys.context);
  }
 
  public int getMonth(StrRef s)
  {
	  return Str_n.parseInteger(Str_n.substr(s, 5, 2, Sys.context), Sys.context);
  }
 
  public int getDay(StrRef s)
  {
	  return Str_n.parseInteger(Str_n.substr(s, 8, 2, Sys.context), Sys.context);
  }  

  // Time format hh:mm:ss
  public int getHours(StrRef s)
  {     
	  // The offsets assume hh:mm:ss: hours at 0, minutes at 3, seconds at 6.
	  return Str_n.parseInteger(Str_n.substr(s, 0, 2, Sys.context), Sys.context);
  }
  
  public int getMins(StrRef s)
  {
	  return Str_n.parseInteger(Str_n.substr(s, 3, 2, Sys.context), Sys.context);
  }
 
  public int getSecs(StrRef s)
  {
	  return Str_n.parseInteger(Str_n.substr(s, 6, 2, Sys.context), Sys.context);
  }
  // Escape some special chars in Str
  //--------------Replace " " by %20 ---------------------------
  public StrRef escapeStr(StrRef dsStr)
  {
	  // Rebuilds escpBuf on every call, so the returned string is only valid until the next call.
	  // Each space becomes three bytes (New York becomes New%20York), and a 0 byte is appended
	  // after the text.
	  escpBuf.clear();
	  int c;
	  for (int i=0; i < Str_n.length(dsStr, Sys.context); i++)
	    {
		  c = Str_n.get(dsStr, i, Sys.context);
		  if (c == ' ') 
		  {
		    	  escpBuf.bytes[escpBuf.size++] = (byte)'%';
		    	  escpBuf.bytes[escpBuf.size++] = (byte)'2';
		    	  escpBuf.bytes[escpBuf.size++] = (byte)'0';
		  }
		  else  
			  escpBuf.bytes[escpBuf.size++] = (byte)c;
	    }
	    escpBuf.bytes[escpBuf.size++]=0;
	    return Buf_n.toStr(escpBuf, Sys.context);
  }
  
  /**
   * Deadlines are absolute tick values; setTimeout(10 * 1000000000L) lets a state's check pass 10
   * s from now.
   */
  public void setTimeout(long n) { timeout = Sys_n.ticks(Sys.context) + n; }
  /**
   * With updateInterval at 15, the deadline is 15 * 60000000000 = 900000000000 ns from now.
   */
  public void setUpdateTimeout() { timeout = Sys_n.ticks(Sys.context) + (updateInterval * 60000000000L); }
  
  /**
   * Formats the reply's timestamp in local time as year, month, day, then hour, minute, second,
   * with str61, str62 and str58 between fields. Nothing changes when the date service is missing.
   */
  public void setLastUpdate(StrRef gl)
  {
	 // fetch current local time, date
	 DateTimeServiceStd dateTime = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

  	 if(!(dateTime == null))
     {
		 DateTime dtDispTime = getLocalDateTime(gl, dateTime);
		 lastUpdate.clear();
		 // year, month, day
		 lastUpdate.concat(Sys_n.intStr(dtDispTime.year &0xffff, Sys.context));
		 lastUpdate.concat(KitConst.str61);
		 if (((dtDispTime.month)&0xff) < 10) lastUpdate.concat(KitConst.str57);
		 lastUpdate.concat(Sys_n.intStr((dtDispTime.month) & 0xff, Sys.context)) ;
		 lastUpdate.concat(KitConst.str61);
		 if (((dtDispTime.day)&0xff) < 10) lastUpdate.concat(KitConst.str57);
		 lastUpdate.concat(Sys_n.intStr((dtDispTime.day) & 0xff, Sys.context));
		 // hour, minute, sec time
		 lastUpdate.concat(KitConst.str62);
		 if (((dtDispTime.hour)&0xff) < 10) lastUpdate.concat(KitConst.str57);
		 lastUpdate.concat(Sys_n.intStr((dtDispTime.hour) & 0xff, Sys.context)) ;
		 lastUpdate.concat(KitConst.str58);
		 if (((dtDispTime.minute)&0xff) < 10) lastUpdate.concat(KitConst.str57);
		 lastUpdate.concat(Sys_n.intStr((dtDispTime.minute) & 0xff, Sys.context)) ;
		 lastUpdate.concat(KitConst.str58);
		 if (((dtDispTime.second)&0xff) < 10) lastUpdate.concat(KitConst.str57);
		 lastUpdate.concat(Sys_n.intStr((dtDispTime.second) & 0xff, Sys.context)) ;
		 changed(KitConst.slotopenWeather_lastUpdate);
     }
  }

  /**
   * A single socket is reused for every request; init opens it and closeConnection closes it.
   */
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr(); 
  /**
   * The raw read buffer. processResp reads at most 4095 bytes, so index n is always free for the
   * terminator.
   */
  public byte[] bin = new byte[4096]; 
  /**
   * Holds the reply text being split; it is replaced with the unparsed remainder when processResp
   * parses again.
   */
  public Buf    buf = new Buf();
  public BufInStream inPack = new BufInStream();
  public StrRef lineStr = StrRef.make(512);
  public StrRef unitTemp = StrRef.make(5);
  public StrRef unitDist = StrRef.make(5);
  public StrRef unitPress = StrRef.make(5);
  public StrRef unitSpeed = StrRef.make(5);
  public Buf    sunrise = new Buf();
  public Buf    sunset = new Buf();
  public Buf    status = new Buf();
  public Buf    lastUpdate = new Buf();
  public byte   connectionState;
  public byte   enable;
  public Buf    dnsFaultCause = new Buf();
  public long   hostNameQueryFreq;
  public Buf    hostName = new Buf();
  public Buf    preferDns = new Buf();
  public Buf    alterDns = new Buf();
  public Buf    ip = new Buf();         // Current IP Address selected after DNS
  public Buf    apiKey = new Buf();
  public int    queryBy;
  public Buf    locationID = new Buf();
  public byte   unit;
  public int    updateInterval;
  public int    retryInterval;
  public int    responseTimeout;
  public int    connectionTimeout;
  public Buf    city = new Buf();
  public Buf    countryCode = new Buf();
  public Buf    units = new Buf(); 
  public float  temperature;
  public float  humidity;
  public float  visibility;
  public Buf    condition = new Buf();
  public int    conditionCode;
  public Buf    SunMoon = new Buf();
  public byte   isDayTime;
   /**
    * hhmm values written by getSunMoonStr through setInt and read by execute for isDayTime.
    */
   public int    sunriseInt;
   public int    sunsetInt;
  public byte   debug;
  public Buf    tcpBuf = new Buf();
  public StrRef sunmoonTemp = StrRef.make(32);
     public static int sunmoonSize;
   /**
    * Shared by getLocalTime and getLocalDateTime, which both return it.
    */
   public DateTime dtTemp = new DateTime();
   public Buf escpBuf = new Buf();
   /**
    * The current state of the request cycle in execute, from 0 to 3.
    */
   public int    mode;
   /**
    * The absolute tick deadline that the current mode waits for.
    */
   public long   timeout;
   public byte   run;
   public long   dnsReqCounter;
   public long   dnsRespCounter;
   public long   dnsRespTimeout;   // in sec;
   /**
    * Set while a DNS reply is being collected; execute returns early while it is set.
    */
   public byte   dnsResp;
   public byte   started;
   public DnsClass  svc = new DnsClass();  
   /**
    * Makes the next idle pass send a DNS request at once.
    */
   public byte   forceDns;
   /**
    * Selects alterDns for the next request; it is cleared after a success or after the alternate
    * also fails.
    */
   public byte   usedAlter;
   public byte   dnsFailed;
   /**
    * 1 after a successful response and 0 after a failed attempt; the connectionState timeout
    * applies only while it is not 1.
    */
   public byte   lastConnection;
   /**
    * Tick of the last successful response, or of start.
    */
   public long   connectionTimer;
   /**
    * Failed attempts since the last success, compared with maxRetry.
    */
   public int retryCount;
   public int maxRetry;
  public static StrRef queryType;
}
