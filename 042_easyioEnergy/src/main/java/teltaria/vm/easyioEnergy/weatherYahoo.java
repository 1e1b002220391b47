/*
 * Resolves a host name to an IP address through a DNS helper, fetches data from that address over
 * a TCP connection on port 80, and parses the reply line by line into slots such as temperature,
 * humidity, condition, sunrise, sunset and tomorrow's forecast. execute is called every cycle.
 * While a DNS reply is pending it only drives svc and returns. Otherwise the mode field steps
 * through connect, wait-for-connect, read-reply and retry-wait states, with each deadline kept in
 * timeout. Parsing runs from processResp through readLine into processLine, which uses getTag and
 * contains to pull quoted values out of a line. start must run first, because the DNS step waits
 * for started, and execute also refreshes isDayTime and connectionState every cycle.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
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

/**
 * The public Buf and scalar fields up to debug are the component's slot values; the fields after
 * it hold working state for the socket, the parser and the DNS step.
 */
public class weatherYahoo extends Component
{
    /**
     * Holds the last progress or error message, and is written only through println.
     */
    public Buf status = new Buf(); 
    public Buf lastUpdate = new Buf(); 
    public byte connectionState;
    public byte enable;
    public Buf dnsFaultCause = new Buf();
    /**
     * Sets the minutes between DNS queries. execute multiplies this by 60,000,000,000 ticks,
     * treating ticks as nanoseconds, so the default of 60 sends a query once an hour.
     */
    public long hostNameQueryFreq;
    public Buf hostName = new Buf();
    public Buf preferDns = new Buf();
    public Buf alterDns = new Buf();
    /**
     * Holds the address the TCP connection uses; init parses it, and a successful DNS result
     * overwrites it.
     */
    public Buf ip = new Buf();
    public Buf woeid = new Buf();
    /**
     * When nonzero, sendReq writes its alternate fixed string in place of the default one.
     */
    public byte unit;
    /**
     * Sets the minutes between fetches; setUpdateTimeout uses it.
     */
    public int updateInterval;
    /**
     * Sets the minutes spent in mode 3 before another connect attempt.
     */
    public int retryInterval;
    /**
     * Sets the seconds allowed for the connect to finish, which is also the fixed wait before the
     * reply is read.
     */
    public int responseTimeout;
    /**
     * Sets the minutes without a successful fetch after which connectionState can be cleared.
     */
    public int connectionTimeout;
    public Buf location = new Buf();
    public Buf units = new Buf();
    public float temperature;
    public float humidity;
    public float visibility;
    public Buf condition = new Buf();
    public int conditionCode;
    public Buf SunMoon = new Buf();
    public byte isDayTime;
    /**
     * Sunrise and sunset are held as hour*100+minute integers built by timeToHHMM, so 6:42 becomes
     * 642, and execute compares the current time against them.
     */
    public int sunriseInt;
    public int sunsetInt;
    public Buf tomorrowDayOfWeek = new Buf();
    public float tomorrowLow;
    public float tomorrowHigh;
    public Buf tomorrowCondition = new Buf();
    public int tomorrowConditionCode;
    public byte debug;
    
    /**
     * Tracks the fetch cycle: 0 waits for the deadline and connects, 1 waits for the connect to
     * finish, 2 waits and then reads the reply, and 3 waits before a retry; any other value falls
     * back to 0.
     */
    public int mode; 
    /**
     * Holds the absolute tick deadline for the current mode, set by setTimeout or
     * setUpdateTimeout.
     */
    public long timeout;     
    public byte run;
    public TcpSocket client = new TcpSocket(); 
    public IpAddr addr = new IpAddr();   
    /**
     * Serves as the receive area; processResp reads at most 4095 bytes so that index n always has
     * room for the terminating zero.
     */
    public byte[] bin = new byte[4096];
    public Buf buf = new Buf();
    /**
     * Reads from buf, which _iInit binds to it, so it must be rewound each time buf is refilled.
     */
    public BufInStream inPack = new BufInStream();
	/**
	 * Holds one reply line; readLine keeps at most 511 characters plus a terminating zero.
	 */
	public StrRef lineStr = StrRef.make(512);	
    public StrRef unitTemp = StrRef.make(5);
    public StrRef unitDist = StrRef.make(5);
    public StrRef unitPress = StrRef.make(5);
    public StrRef unitSpeed = StrRef.make(5);
	/**
	 * Holds the HHMM text from timeToHHMM before it is parsed into sunriseInt or sunsetInt.
	 */
	public Buf sunrise = new Buf();
	public Buf sunset = new Buf();
    
           
    /**
     * Schedules the first fetch updateInterval minutes ahead and sets started, which lets the DNS
     * step run. connectionTimer starts now, so connectionState is not cleared before
     * connectionTimeout minutes have passed.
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
	
	
    /**
     * Slot names are compared by reference against KitConst names. The str119 slot resets the
     * cycle to mode 0 with a fresh update deadline and closes the socket when enable is 0. The two
     * DNS server slots and debug are copied into svc, so the helper uses the new values on its
     * next query.
     */
    public void changed(Slot slot)
    {        
       super.changed(slot);  
       if (slot.name==KitConst.str119) {
          mode = 0;
          setUpdateTimeout();  
          if ((enable^1) != 0) {
             closeConnection();
          }              
       }
       else if (slot.name==KitConst.str129 || slot.name==KitConst.str130) {
         svc.preferDns.copyFromBuf(preferDns);
         svc.alterDns.copyFromBuf(alterDns);              
       }
       else if (slot.name==KitConst.str131) {
         svc.debug = debug;              
       }
    }
    
    /**
     * Forces a fetch on the next execute by setting mode 0 and a zero deadline, which any tick
     * count reaches; a pending DNS reply is still handled first.
     */
    public void update()
    {
       mode = 0;
       timeout = 0;
    }
    
    /**
     * Makes the next execute in mode 0 send a DNS query regardless of hostNameQueryFreq.
     */
    public void updateHostIp()
    {
       forceDns=1;
    }
    
    /**
     * Does nothing while enable is 0. The DNS step runs only in mode 0, so a query never
     * interrupts a fetch that is in progress.
     */
    public void execute()
    {
         
       if ((enable ^1) != 0) return;       
       // dns service
       if (started != 0 && mode==0) {
          if ((Sys_n.ticks(Sys.context)-dnsReqCounter >= hostNameQueryFreq*60000000000L) || forceDns != 0) {
             // The status text is built as str132, then the address of the server in use, then
             // str133.
             dnsFaultCause.copyFromStr(KitConst.str132);
             StrRef server=KitConst.str2;
             if(usedAlter != 0)
                server=Buf_n.toStr(alterDns,Sys.context);
             else
                server=Buf_n.toStr(preferDns,Sys.context);                      
             dnsFaultCause.concat(server);                     
             dnsFaultCause.concat(KitConst.str133);
             changed(KitConst.slotweatherYahoo_dnsFaultCause);                      
             // When the send fails, the helper's fault text is shown and the server alternates. A
             // failure on the preferred server sets usedAlter and forceDns, so the next cycle
             // tries the alternate at once. A failure on the alternate returns to the preferred
             // server without forcing, so the next query waits a full period.
             if (svc.send(Buf_n.toStr(hostName,Sys.context),server) != 0)  {
                dnsResp = 1;
                dnsRespCounter=Sys_n.ticks(Sys.context);
                dnsReqCounter=Sys_n.ticks(Sys.context);
	            forceDns=0;        
             }
             else {
                dnsFaultCause.copyFromBuf(svc.faultCause);  
                changed(KitConst.slotweatherYahoo_dnsFaultCause);                      
                dnsResp = 0;
                if (usedAlter != 0) {
                   forceDns=0;
                   usedAlter=0;                
                }
                else {
                   usedAlter=1;   
                   forceDns=1;                            
                } 
                dnsReqCounter=Sys_n.ticks(Sys.context);             
             }      
          }
          // While a reply is pending, svc.work runs every cycle and execute returns early. The
          // fetch state machine, isDayTime and connectionState are therefore not updated until
          // dnsRespTimeout seconds after the send, which is 10 by default.
          if (dnsResp != 0) {         
             svc.work();          
             if (Sys_n.ticks(Sys.context) -dnsRespCounter >= dnsRespTimeout*1000000000L) {
                // A nonempty result becomes the new ip, and the preferred server is used next
                // time; an empty result alternates servers in the same way as a failed send.
                if (Str_n.length(Buf_n.toStr(svc.lastResult,Sys.context),Sys.context)>0) {
                   ip.copyFromBuf(svc.lastResult);
                   changed(KitConst.slotweatherYahoo_ip);                 
                   dnsFaultCause.copyFromStr(KitConst.str134);
                   if(usedAlter != 0)
                      dnsFaultCause.concat(Buf_n.toStr(alterDns,Sys.context));
                   else
                      dnsFaultCause.concat(Buf_n.toStr(preferDns,Sys.context));
                   dnsFaultCause.concat(KitConst.str5);
	               usedAlter=0;
	               dnsFailed=0;
                }
                else {
                   if (usedAlter != 0) {
                      forceDns=0;
                      usedAlter=0;                
                   }
                   else {
                      usedAlter=1;   
                      forceDns=1;                            
                   } 
                   dnsFaultCause.copyFromBuf(svc.faultCause);  
                }
                changed(KitConst.slotweatherYahoo_dnsFaultCause);    
                dnsResp = 0;
             }
             return;
          }       
       }
               
       
       switch (mode) {
          // When the deadline is reached, a connect is started. While retryCount is below
          // maxRetry, each failure waits retryInterval minutes in mode 3; once the limit is
          // reached, the next try waits a full updateInterval. retryCount is reset only after a
          // successful reply.
          case 0:
             if (Sys_n.ticks(Sys.context) >= timeout) {                                                        
                println(KitConst.str135); 
                if (init() != 0) {  
                   mode = 1;
                   setTimeout(responseTimeout*1000000000L);                             
                } else {   
                   if (retryCount < maxRetry) {
                      mode = 3;
                      setTimeout(retryInterval*60000000000L);  
                      retryCount++;
                      lastConnection=0; 
                   } else {
                      setUpdateTimeout();  
                      mode = 0;
                   }                             
                   closeConnection();                             
                }
             }
             break;
          case 1:
             // finishConnect is polled until it reports completion. A socket that is closed at
             // that point counts as a failed connect, and so does passing the responseTimeout
             // deadline.
             if (TcpSocket_n.finishConnect(client, Sys.context) != 0) {
                if ((client.isClosed()^1) != 0) { //connected
                   println(KitConst.str136); 
                   sendReq();
                   mode = 2;
                   setTimeout(responseTimeout*1000000000L);
                }
                else {                        
                   println(KitConst.str137); 
                   if (retryCount < maxRetry) {
                      mode = 3;
                      setTimeout(retryInterval*60000000000L);  
                      retryCount++;
                      lastConnection=0; 
                   } else {
                      setUpdateTimeout();  
                      mode = 0;
                   }                           
                   closeConnection();
                }
             } else {
                if (Sys_n.ticks(Sys.context) >= timeout) {                        
                   println(KitConst.str138); 
                   if (retryCount < maxRetry) {
                      mode = 3;
                      setTimeout(retryInterval*60000000000L);  
                      retryCount++;
                      lastConnection=0; 
                   } else {
                      setUpdateTimeout();  
                      mode = 0;
                   }                             
                   closeConnection();
                }
             }
             break;
          case 2:
             // The reply is read only once the deadline passes. On success, the update time is
             // recorded, the next fetch is scheduled, retries are cleared and connectionState is
             // set, and connectionTimer restarts.
             if (Sys_n.ticks(Sys.context) >= timeout) {                        
                if (processResp() != 0) {                                    
		            setLastUpdate(); 
                    setUpdateTimeout();  
                    mode = 0;                         
                    retryCount = 0;
                    lastConnection=1;    
                    setBool(KitConst.slotweatherYahoo_connectionState,(byte)1);   
		            connectionTimer=Sys_n.ticks(Sys.context);              
                } else {    
                   if (retryCount < maxRetry) {
                      mode = 3;
                      setTimeout(retryInterval*60000000000L);  
                      retryCount++;
                      lastConnection=0; 
                   } else {
                      setUpdateTimeout();  
                      mode = 0;
                   }                               
                   closeConnection();                            
                }
             }
             
          break;
          // Waits out the retry delay; the str190 status is rewritten on every cycle spent in this
          // mode.
          case 3: 
             if (Sys_n.ticks(Sys.context) >= timeout) 
                mode = 0;
             println(KitConst.str190);                
          break;                  
          default: 
             mode = 0;
          break; 
        
       }  
       
    	DateTimeServiceStd dateTime= (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
       if (dateTime!=null) {
          // The current time is taken as hour*100+minute, so 14:05 gives 1405, which counts as
          // daytime when sunriseInt <= 1405 < sunsetInt. Without a date-time service, isDayTime
          // stays 0.
          int hhmm = (dateTime.hour & 0xff)*100 + (dateTime.minute & 0xff);
          if ((hhmm>=sunriseInt)&&(hhmm<sunsetInt))
             setBool(KitConst.slotweatherYahoo_isDayTime,(byte)1);
          else
             setBool(KitConst.slotweatherYahoo_isDayTime,(byte)0);                                        
       }
       else
          setBool(KitConst.slotweatherYahoo_isDayTime,(byte)0);  
          
       // connectionState falls to 0 only when connectionTimeout minutes have passed since the last
       // success and the latest attempt failed.
       if ((Sys_n.ticks(Sys.context)-connectionTimer) >= connectionTimeout*60000000000L) 
          if ((lastConnection^1) != 0)
             setBool(KitConst.slotweatherYahoo_connectionState,(byte)0);
    }
    
    /**
     * Closes the socket only when it is open, so it can be called from any mode and more than
     * once.
     */
    public void closeConnection()
    {
       if ((client.isClosed()^1) != 0) TcpSocket_n.close(client, Sys.context);            
    }
    
    /**
     * Returns 1 once a connect to ip on port 80 has been started, after which execute polls
     * finishConnect in mode 1. Returns 0 with a status message when ip does not parse or the
     * connect call fails, leaving the retry decision to execute.
     */
    public byte init()
    {
       closeConnection();
       if((addr.parse(Buf_n.toStr(ip,Sys.context))^1) != 0){
          println(KitConst.str139); 
          return 0;
       }
       if((TcpSocket_n.connect(client, addr, 80, Sys.context)^1) != 0){
          println(KitConst.str140); 
          return 0;
       }       
       return 1;             
    }
    
    /**
     * Writes four pieces in order: str191, woeid, one of two fixed strings chosen by unit, and
     * str194. TcpPrintln adds nothing between them, so any separators come only from the
     * constants.
     */
    public void sendReq()  {                                
       TcpPrintln(KitConst.str191);
       TcpPrintln(Buf_n.toStr(woeid,Sys.context));
       if (unit != 0) 
          TcpPrintln(KitConst.str192);
       else
          TcpPrintln(KitConst.str193); 
       TcpPrintln(KitConst.str194); 
    }
    
    public byte processResp()
    {
       // Makes a single read of at most 4095 bytes, and a reply of 1000 bytes or fewer counts as a
       // failure.
       int n = TcpSocket_n.read(client, bin, 0, 0x1000-1, Sys.context);
       if (n>1000) {           
          bin[n] = 0;
          // The zero at index n ends the text that fromBytes copies into buf, and inPack reads
          // that text from the start after the rewind.
          buf.copyFromStr(Str_n.fromBytes(bin,0,Sys.context));          
          inPack.rewind() ; 
          // Lines go to processLine until the stream ends or processLine returns 0; both outcomes
          // return 1.
          for (byte ok=readLine(inPack);ok != 0;ok=readLine(inPack)) 
             if (processLine(lineStr) == 0) return 1;                                                             
       } 
       else {
          println(KitConst.str150); 
          return 0;
       }  
       println(KitConst.str149);           
       return 1;
    }  
    
    /**
     * Writes the bytes of s with no line ending appended.
     */
    public void TcpPrintln(StrRef s)
    {
	   byte[] ba = Str_n.toBytes(s,Sys.context);
       TcpSocket_n.write(client, ba, 0, Str_n.length(s,Sys.context), Sys.context);                 
    }
    
    /**
     * Publishes the message by storing it in status and reporting the slot change.
     */
    public void println(StrRef s)
    {
		status.copyFromStr(s); 
		changed(KitConst.slotweatherYahoo_status);
    }

	
	
    /**
     * Each line is matched by prefix, and only the first matching branch runs. Returns 0 only for
     * a line starting with str195, which ends processing of the reply; every other line, matched
     * or not, returns 1.
     */
    public byte processLine(StrRef line)
    {
       StrRef tag;
       StrRef temp;
       
       if(Str_n.startsWith(line,KitConst.str195,Sys.context) != 0) {
          println(KitConst.str196);
          return 0;
       }
       else if(Str_n.startsWith(line,KitConst.str197,Sys.context) != 0) {
          location.clear();
          // location joins up to three tag values, putting str200 before the second and third, and
          // skips any value equal to str2.
          tag = getTag(line,KitConst.str198);
          if ((Str_n.equals(tag,KitConst.str2,Sys.context)^1) != 0)
             location.concat(tag);
          tag = getTag(line,KitConst.str199);
          if ((Str_n.equals(tag,KitConst.str2,Sys.context)^1) != 0) {
             location.concat(KitConst.str200);
             location.concat(tag);
          } 
          tag = getTag(line,KitConst.str201);
          if ((Str_n.equals(tag,KitConst.str2,Sys.context)^1) != 0) {
             location.concat(KitConst.str200);
             location.concat(tag);
          }          
          changed(KitConst.slotweatherYahoo_location);
       }
       else if(Str_n.startsWith(line,KitConst.str202,Sys.context) != 0) {
          Str_n.clear(unitTemp, Sys.context);
          Str_n.clear(unitDist, Sys.context);
          Str_n.clear(unitPress, Sys.context);
          Str_n.clear(unitSpeed, Sys.context);
          
          // Each unit text is copied with a limit of 5 characters; only the temperature and
          // distance units go into the units slot.
          Str_n.copyFromStr(unitTemp,getTag(line,KitConst.str203),5,Sys.context);
          Str_n.copyFromStr(unitDist,getTag(line,KitConst.str204),5,Sys.context);
          Str_n.copyFromStr(unitPress,getTag(line,KitConst.str205),5,Sys.context);
          Str_n.copyFromStr(unitSpeed,getTag(line,KitConst.str206),5,Sys.context);
          
          units.clear();
          units.concat(KitConst.str158);
          units.concat(unitTemp);
          units.concat(KitConst.str207);
          units.concat(KitConst.str208);
          units.concat(unitDist);
          changed(KitConst.slotweatherYahoo_units);
          
       }
       else if(Str_n.startsWith(line,KitConst.str209,Sys.context) != 0) {
          setFloat(KitConst.slotweatherYahoo_humidity,Str_n.parseFloat(getTag(line,KitConst.str210),Sys.context));
          setFloat(KitConst.slotweatherYahoo_visibility,Str_n.parseFloat(getTag(line,KitConst.str211),Sys.context));
       }
       else if(Str_n.startsWith(line,KitConst.str212,Sys.context) != 0) {
          // SunMoon takes the line from index 20 and drops its last two characters, so a
          // 50-character line gives 28 characters starting at index 20.
          SunMoon.copyFromStr(Str_n.substr(line,20,Str_n.length(line,Sys.context)-20-2,Sys.context));
          changed(KitConst.slotweatherYahoo_SunMoon);
          temp=getTag(line,KitConst.str213);
		  // timeToHHMM writes an HHMM string into sunrise, and that string is then parsed back
		  // into sunriseInt.
		  timeToHHMM(sunrise,temp);
		  setInt(KitConst.slotweatherYahoo_sunriseInt,Str_n.parseInteger(Buf_n.toStr(sunrise,Sys.context),Sys.context));             
          temp=getTag(line,KitConst.str214);            
		  timeToHHMM(sunset,temp);		   
		  setInt(KitConst.slotweatherYahoo_sunsetInt,Str_n.parseInteger(Buf_n.toStr(sunset,Sys.context),Sys.context));
       }
       else if(Str_n.startsWith(line,KitConst.str215,Sys.context) != 0) {
          setFloat(KitConst.slotweatherYahoo_temperature,Str_n.parseFloat(getTag(line,KitConst.str216),Sys.context));
          
          condition.clear();
          condition.copyFromStr(getTag(line,KitConst.str217));
          changed(KitConst.slotweatherYahoo_condition);
          setInt(KitConst.slotweatherYahoo_conditionCode,Str_n.parseInteger(getTag(line,KitConst.str218),Sys.context));
       }
       else if((Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)!=null)&&isTommorow(line) != 0) { //tomorrow
          setFloat(KitConst.slotweatherYahoo_tomorrowLow,Str_n.parseFloat(getTag(line,KitConst.str219),Sys.context));
          setFloat(KitConst.slotweatherYahoo_tomorrowHigh,Str_n.parseFloat(getTag(line,KitConst.str220),Sys.context));
          
          tomorrowCondition.clear();
          tomorrowCondition.copyFromStr(getTag(line,KitConst.str217));
          changed(KitConst.slotweatherYahoo_tomorrowCondition);
          setInt(KitConst.slotweatherYahoo_tomorrowConditionCode,Str_n.parseInteger(getTag(line,KitConst.str218),Sys.context));
       }
       return 1;
    }
    
    /**
     * Chooses a day name and a line prefix from today's dayOfWeek, 0 to 6, and returns whether
     * line starts with that prefix. Without a date-time service the selector is 9, no case matches
     * and 0 is returned.
     */
    public byte isTommorow(StrRef line)
    {
       DateTimeServiceStd dateTime= (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
       switch ((dateTime!=null)?(dateTime.dayOfWeek & 0xff):9) {
          case 0:
             tomorrowDayOfWeek.copyFromStr(KitConst.str96);
             changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
             return Str_n.startsWith(line,KitConst.str221,Sys.context);
          case 1:
             tomorrowDayOfWeek.copyFromStr(KitConst.str97);
             changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
             return Str_n.startsWith(line,KitConst.str222,Sys.context);
          case 2:
             tomorrowDayOfWeek.copyFromStr(KitConst.str98);
             changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
             return Str_n.startsWith(line,KitConst.str223,Sys.context);
          case 3:
             tomorrowDayOfWeek.copyFromStr(KitConst.str99);
             changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
             return Str_n.startsWith(line,KitConst.str224,Sys.context);
          case 4:
             tomorrowDayOfWeek.copyFromStr(KitConst.str100);
             changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
             return Str_n.startsWith(line,KitConst.str225,Sys.context);
          case 5:
             tomorrowDayOfWeek.copyFromStr(KitConst.str101);
             changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
             return Str_n.startsWith(line,KitConst.str226,Sys.context);
          case 6:
             tomorrowDayOfWeek.copyFromStr(KitConst.str102);
             changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
             return Str_n.startsWith(line,KitConst.str227,Sys.context);
       }
       return 0; 
    }
    
    /**
     * Skips line breaks before the first character, then copies characters up to the next CR or
     * LF, keeping at most 511 and always zero-terminating lineStr. Returns 0 when the stream ends
     * during the read, so a final line with no break after it is filled but not passed on by
     * processResp's loop.
     */
    public byte readLine(BufInStream s)
    {
       int c;       
       boolean skip = true;   
       Str_n.clear(lineStr, Sys.context);       
       int i = 0;   
       for (c = s.read(); c != -1; c=s.read())
       {
            if (c == '\n' || c == '\r')
            {
                if (skip) continue;
                else break;
            }
            skip = false;
            if (i < 512 - 1)
               Str_n.set(lineStr, i++, c, Sys.context);
       }
       Str_n.set(lineStr, i++, 0, Sys.context);
       if (c == -1) return 0;
       return 1;    
    }
    
    /**
     * Finds tag in r, then returns the text between the first pair of double quotes at or after
     * the tag's last character. For example, with tag x= in the text a x="5" b, contains gives the
     * index of =, and 5 is returned. Returns null when the tag or either quote is missing.
     */
    public StrRef getTag(StrRef r, StrRef tag)
    {
	  int i = -1;
      i=contains(r,tag);
      if (i!=-1) {
       int j, k;
       j = Str_n.indexOf(r, '\"', i, Sys.context);
       if (j != -1) {
            k = Str_n.indexOf(r, '\"', j+1, Sys.context);
            if (k != -1) {
                return Str_n.substr(r, j+1, k-(j+1), Sys.context);
            }
         }
       }
       return null;
    }        
    
    /**
     * Searches r one character at a time and returns the index of the tag's last character in r,
     * not its first, or -1 when r does not contain the whole tag. For example, tag ab in xab gives
     * 2.
     */
    public int contains(StrRef r, StrRef tag)
    {
       int tagPos = -1;  
       int num = 0;  
       int strLen = Str_n.length(r, Sys.context); 
       int ch; 

       for (int i=0; i<strLen; i++)
       {
           // get the next char
           ch = Str_n.get(r, i, Sys.context);

           // match the char to the search tag
           if (ch == Str_n.get(tag, num, Sys.context))
           {
               tagPos = i;
               num++;
           }

           // mismatch, restart one past where the partial match began
           else
           {
               i -= num;
               num = 0;
               tagPos = -1;
           }

           // see if we have a completed tag
           if (num >= Str_n.length(tag, Sys.context))
               break;
       }
           
       if (num < Str_n.length(tag, Sys.context))
           return -1;
       return tagPos;     
    }
	
	    /**
	     * Converts H:MM or HH:MM text into an HHMM string, adding 1200 when the text contains
	     * str228. For example, 7:15 with the marker goes 71, then 715, then 1915, and 11:30
	     * without it goes 110, then 1130. Values below 1000 get str40 in front, and text with no
	     * colon, or a colon at any other position, yields str2.
	     */
	    public void timeToHHMM(Buf timeBuf,StrRef oTime) 
    {
       int t;
       int offset=0;
       int index = Str_n.indexOf(oTime,':',0,Sys.context);
       if (contains(oTime,KitConst.str228)!=-1)
          offset=1200;
       if(index==-1)
          timeBuf.copyFromStr(KitConst.str2);
       else if(index==2) {
          t=(((Str_n.get(oTime,0,Sys.context)-'0')*10)+(Str_n.get(oTime,1,Sys.context)-'0'))*10;
          t=(t+(Str_n.get(oTime,index+1,Sys.context)-'0'))*10;
          t=t+(Str_n.get(oTime,index+2,Sys.context)-'0');
          t+=offset;
          timeBuf.clear();
          if (t<1000) 
             timeBuf.concat(KitConst.str40);
          timeBuf.concat(Sys_n.intStr(t,Sys.context));
       }
       else if(index==1) {
          t=((Str_n.get(oTime,0,Sys.context)-'0')*10)+(Str_n.get(oTime,index+1,Sys.context)-'0');
          t=(t*10)+(Str_n.get(oTime,index+2,Sys.context)-'0');
          t+=offset;
          timeBuf.clear();
          if (t<1000) 
             timeBuf.concat(KitConst.str40);
          timeBuf.concat(Sys_n.intStr(t,Sys.context));
       }
       else
          timeBuf.copyFromStr(KitConst.str2);
    }    
    
    /**
     * Sets the deadline to now plus the given ticks; callers pass seconds times 1,000,000,000 or
     * minutes times 60,000,000,000.
     */
    public void setTimeout(long timeout) {this.timeout = Sys_n.ticks(Sys.context) + timeout;}    
    /**
     * updateInterval is cast to long before multiplying, so that large intervals do not overflow
     * int.
     */
    public void setUpdateTimeout() { this.timeout = Sys_n.ticks(Sys.context) + (long)updateInterval*60000000000L;} 
    /**
     * Writes the date-time service's current time into lastUpdate as year, month, day, hour,
     * minute and second, with fixed separators and str40 before values below 10. Does nothing when
     * the service is absent.
     */
    public void setLastUpdate() 
    {    
		DateTimeServiceStd dateTime= (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		if (dateTime!=null) {			
		    lastUpdate.clear(); 
		    lastUpdate.concat(Sys_n.intStr(dateTime.year,Sys.context)); 
		    lastUpdate.concat(KitConst.str41); 
		    if ((dateTime.month & 0xff)<10) lastUpdate.concat(KitConst.str40); 
		    lastUpdate.concat(Sys_n.intStr((dateTime.month & 0xff),Sys.context));
		    lastUpdate.concat(KitConst.str41); 
		    if ((dateTime.day&0xff)<10) lastUpdate.concat(KitConst.str40); 
		    lastUpdate.concat(Sys_n.intStr((dateTime.day&0xff),Sys.context));
		    lastUpdate.concat(KitConst.str8); 
		    if ((dateTime.hour&0xff)<10) lastUpdate.concat(KitConst.str40); 
		    lastUpdate.concat(Sys_n.intStr((dateTime.hour&0xff),Sys.context));
		    lastUpdate.concat(KitConst.str88); 
		    if ((dateTime.minute&0xff)<10) lastUpdate.concat(KitConst.str40); 
		    lastUpdate.concat(Sys_n.intStr((dateTime.minute&0xff),Sys.context));
		    lastUpdate.concat(KitConst.str88); 
		    if ((dateTime.second&0xff)<10) lastUpdate.concat(KitConst.str40); 
		    lastUpdate.concat(Sys_n.intStr((dateTime.second&0xff),Sys.context));
			changed(KitConst.slotweatherYahoo_lastUpdate);
		}
    }
 
    
    //dns variables    
    public long dnsReqCounter;             //отадчет от последнего запроса у.р. ip адреса     
    public long dnsRespCounter;           //отадчет от посылки днс запроса    
    /**
     * Sets the seconds that svc.work runs before its result is read.
     */
    public long dnsRespTimeout; 
    public byte dnsResp;                  //флаг вызова dns.work               
    /**
     * Set by start; the DNS step in execute runs only once it is nonzero.
     */
    public byte started;                   
    public DnsClass svc = new DnsClass();  //экземпляр днс сервиса
    public byte forceDns;                  //флаг принуд. запроса днс
    public byte usedAlter;                 //флаг использования альтернативного днс
    public byte dnsFailed;
    //connection variables
    public byte lastConnection;            //флаг удачности последнего соединения
    public long connectionTimer;           //отсчет от последнего успешного соединения 
    public int retryCount;                 //счетчик попыток повторного соединения
    public int maxRetry;                   //максимально возможное количество попыток повторного регистрирования    

    /**
     * Sets slot defaults and sizes the buffers. buf is sized before inPack is bound to it, and the
     * StrRef capacities match the limits that readLine and processLine rely on.
     */
    public void _iInit()
    {
       super._iInit();
       super.type = KitConst.typeweatherYahoo;
       status._iInit(64);
       status.copyFromStr(KitConst.str2);
       lastUpdate._iInit(48);
       enable = 0;
       dnsFaultCause._iInit(128);
       hostNameQueryFreq = 60;
       hostName._iInit(64);
       hostName.copyFromStr(KitConst.str229);
       preferDns._iInit(16);
       preferDns.copyFromStr(KitConst.str12);
       alterDns._iInit(16);
       alterDns.copyFromStr(KitConst.str13);
       ip._iInit(16);
       ip.copyFromStr(KitConst.str230);
       woeid._iInit(16);
       woeid.copyFromStr(KitConst.str231);
       unit = 0;
       updateInterval = 15;
       retryInterval = 1;
       responseTimeout = 10;
       connectionTimeout = 5;
       location._iInit(64);
       location.copyFromStr(KitConst.str2);
       units._iInit(64);
       units.copyFromStr(KitConst.str2);
       temperature = 0.0F;
       humidity = 0.0F;
       visibility = 0.0F;
       condition._iInit(32);
       condition.copyFromStr(KitConst.str2);
       conditionCode = 3200;
       SunMoon._iInit(64);
       SunMoon.copyFromStr(KitConst.str2);
       isDayTime = 0;
       tomorrowDayOfWeek._iInit(16);
       tomorrowDayOfWeek.copyFromStr(KitConst.str2);
       tomorrowLow = 0.0F;
       tomorrowHigh = 0.0F;
       tomorrowCondition._iInit(64);
       tomorrowCondition.copyFromStr(KitConst.str2);
       tomorrowConditionCode = 3200;
       debug = 0;
       mode = 0;
       timeout = 0L;
       run = 0;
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
       sunrise.copyFromStr(KitConst.str2);
       sunset._iInit(5);
       sunset.copyFromStr(KitConst.str2);
       dnsReqCounter = 0L;
       dnsRespCounter = 0L;
       dnsRespTimeout = 10;
       dnsResp = 0;
       started = 0;
       svc._iInit();
       forceDns = 0;
       usedAlter = 0;
       dnsFailed = 0;
       lastConnection = 0;
       connectionTimer = 0L;
       retryCount = 0;
       maxRetry = 3;
    }

    public static void _sInit()
    {
    }

}
