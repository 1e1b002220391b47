/*
 * Queues email texts with subjects and delivers them one at a time to a mail server over a TCP
 * socket. It resolves the configured host name through DnsService, connects, then sends a fixed
 * sequence of command lines with base64-encoded account and password, the recipients, the headers
 * and the body. execute only starts the DNS lookup once the queue is non-empty, the service is
 * disconnected and the poll time has passed. work moves the commState machine one step per call,
 * and the operation index picks which line is sent next. Progress and errors are published through
 * slots such as faultCause, respMsg, state and the counters.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;


/**
 * This is the actual Smtp Service to be used in application
 */
public class SmtpService extends Service
{
  /**
   * Gate checked first by execute; when 0 no new delivery is started.
   */
  public byte enabled;
  public Buf faultCause = new Buf();

  public Buf hostName = new Buf();
  public Buf hostIp = new Buf();
  public int port;
  public int emailPollRate;
  public int socketTimeout;
  public int requestTimeout;
  public Buf respMsg = new Buf();
  /**
   * Set to 1 once the socket is verified and back to 0 on close or failure; execute only starts a
   * delivery while it is 0.
   */
  public byte state;  
  public byte toOffNormal;
  public byte toNormal;
  public int emailSent;
  public int emailDiscarded;
  /**
   * Holds the text "n/20" written by setQueueStr, where n is the current queue size.
   */
  public Buf emailQueue = new Buf();
  public Buf account = new Buf();
  public Buf password = new Buf();
  public Buf subject = new Buf();
  public Buf recipient = new Buf();
  public Buf greeting = new Buf();
  public Buf lastEmailSent = new Buf();
  public IpAddr ipAddr = new IpAddr();
  public static StrRef base64char; 
  /**
   * Output buffer of base64_encode, sized 192 characters; each call overwrites it, so a returned
   * value stays valid only until the next encode.
   */
  public StrRef encoded64 = StrRef.make(64*3);

  /**
   * tbuf and tout are static, so getTimeStamp output is shared by all instances and overwritten by
   * each call.
   */
  public static Buf tbuf = new Buf();
  public static BufOutStream tout = new BufOutStream();

  // client request state
  public static int SOCKET_IDLE;
  public static int SOCKET_SENDING;
  public static int SOCKET_RESPONSE;
  public static int SOCKET_CONNECT_RESPONSE;
  public static int SOCKET_DNS;
  public static int SOCKET_CONNECT;
  /**
   * Delivery state used by work: 0 idle, 1 sending, 2 waiting for a reply, 3 connecting, 4 waiting
   * for DNS.
   */
  public int commState;
  /**
   * Step index of the session; -1 means only wait for the server's first reply, 0 to 9 select the
   * line to send, and 10 closes the session.
   */
  public int operation;

  // buffer for str building from char by char printing
  public static Buf buf = new Buf();
  /**
   * out writes into the static buf once _sInit has bound it, and every instance shares this pair
   * and comm.
   */
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[255+6];
  public static int MAX_BUF_LEN;
  public static ClientTcpSocket comm = new ClientTcpSocket();
  /**
   * recBuf is filled through recOut by sendRecipient, one recipient line at a time.
   */
  public static Buf recBuf = new Buf();
  public static BufOutStream recOut = new BufOutStream();

  /**
   * Month names indexed by month minus one, so getTimeStamp expects a month value from 1 to 12.
   */
  public static StrRef[] month =  
  {
  KitConst.str24,
  KitConst.str25,
  KitConst.str69,
  KitConst.str27,
  KitConst.str28,
  KitConst.str70,
  KitConst.str71,
  KitConst.str31,
  KitConst.str72,
  KitConst.str33,
  KitConst.str34,
  KitConst.str35
  };

  public EmailStack email = new EmailStack();
  /**
   * Earliest getTick value at which execute may start the next delivery; pushed forward by
   * emailPollRate * 1000 after each session ends.
   */
  public long nextSend;
  /**
   * responseTimeout is the deadline for a DNS result or a server reply, and socketTimeoutCount is
   * the deadline for the connect.
   */
  public long responseTimeout;
  public long socketTimeoutCount;
  public DnsService svc;
  /**
   * Nonzero allows execute to start a new DNS lookup; cleared once an address is received so no
   * second lookup starts during a session.
   */
  public byte dnsreq;

///////////////////////////////////////////////////////////////
// start
///////////////////////////////////////////////////////////////
  public void start()
  {   
      setQueueStr();
      // emailPollRate is scaled by 1000 to match getTick units, so the default of 5 delays the
      // first delivery by 5000 ticks.
      this.nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000;
  }


///////////////////////////////////////////////////////////////
// execute
///////////////////////////////////////////////////////////////
  public void execute()
  {
    
    if (enabled == 0) return;
    // All four conditions must hold: queue not empty, disconnected, poll time passed, and a lookup
    // allowed.
    if (email.isEmpty() == 0 && state == 0 && (Sys_n.ticks(Sys.context) / 1000000L) > nextSend && dnsreq != 0)
    {
      // a DNS request is already pending
      if (commState == 4) return;
      // On success the DNS deadline is armed and work polls the result in state 4.
      if (DNSQuery() != 0)
      {
        setResponseTimeout(requestTimeout);
        commState = 4;
      }
      else
      {
        // Lookup could not start, so the attempt is postponed by a full poll interval instead of
        // retrying on every call.
        dnsreq = 1; 
        commState = 0;
        nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000;
      }
      
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }  
////////////////////////////////////////////////////////////////
// API
////////////////////////////////////////////////////////////////
/**
 * push to stack, dropping the oldest email when the stack is full
 */
  public void send(Buf text, Buf sub)
  {
    // When the stack is full the pop runs before the push, so size never goes over stacksize, and
    // each dropped email increments emailDiscarded.
    if (email.size >= email.stacksize)
    {
      email.pop();
      this.setInt(KitConst.slotSmtpService_emailDiscarded, emailDiscarded + 1);
    }
    email.push(text,sub);
    // Keeps the published "n/20" text in step with the new size.
    setQueueStr();
  }

/**
 * Queues an email with the configured subject.
 */
  public void test(Buf text)
  {
    send(text, subject);
  }

/**
 * reset email counter to 0
 */
  public void resetEmailCount()
  {
    this.setInt(KitConst.slotSmtpService_emailSent, 0);
    this.setInt(KitConst.slotSmtpService_emailDiscarded, 0);
  }

/**
 * reset email queue
 */
  public void clearEmailQueue()
  {
    // Idling the state machine before closing stops work from using the socket while the queue is
    // emptied.
    commState = 0;
    
    removeTcpConnection();
  
    email.removeAll();
    setQueueStr();
    // Allows a fresh DNS lookup on the next poll.
    dnsreq = 1;
  
    faultCause.copyFromStr(KitConst.str5 );
    this.changed(KitConst.slotSmtpService_faultCause);
  }

/////////////////////////////////////////////////////////////////////////////////////////
// Convenience methods
//////////////////////////////////////////////////////////////////////////////////////////
/**
 *  Writes the queue fill level as "n/20" into emailQueue.
 */
  public void setQueueStr()
  {
    // Zeroing the old bytes first leaves no stale digits behind a shorter number.
    clearBuff(emailQueue);
    // clear the buffer just in case
    emailQueue.clear();
    // add number
    emailQueue.copyFromStr(Sys_n.intStr(email.size, Sys.context));
    // add "/"
    emailQueue.bytes[(emailQueue.size & 0xffff) - 1] = 47;
    // add "20"
    emailQueue.bytes[emailQueue.size++ & 0xffff] = 50;
    emailQueue.bytes[emailQueue.size++ & 0xffff] = 48;   
    // add null char
    emailQueue.bytes[emailQueue.size++ & 0xffff] = 0;    
    changed(KitConst.slotSmtpService_emailQueue);
  }
  
/**
 * Checks if the DateTimeServiceStd plugin is installed before using it. 
 */
  public static byte checkDatePresent()
  {
    // Returns 1 only if a DateTimeServiceStd service is registered with the app.
    if (Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null) return 0; else return 1;
  }

/**
 * Checks if the DnsService plugin is installed before using it. 
 */
  public static byte checkDnsPresent()
  {
    // Returns 1 only if a DnsService is registered with the app.
    if (Sys.app.lookupService(KitConst.typeDnsService) == null) return 0; else return 1;
  }

  /**
   * Advances the delivery one step per call and always returns 0; each branch either waits, or
   * changes commState, operation and the deadlines for the next call.
   */
  public byte work()
  {
  switch (commState)
  {
    case 0: //idle
                 return 0;

    case 3: //connect
                 // Connect deadline passed: everything is reset, and the next attempt waits a full
                 // poll interval after a new DNS lookup.
                 if ((getTick() < socketTimeoutCount) == false)
                 {
                   faultCause.copyFromStr(KitConst.str46 );
                   this.changed(KitConst.slotSmtpService_faultCause);
                   this.setBool(KitConst.slotSmtpService_state, (byte) 0);
                   operation = -1;
                   commState = 0;
                   removeTcpConnection();
                   dnsreq = 1;
                   this.nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000;
                   return 0;
                 }
                 
                 else if (comm.verifySocket() != 0)
                 {
                   faultCause.copyFromStr(KitConst.str5 );
                   this.changed(KitConst.slotSmtpService_faultCause);
                   this.setBool(KitConst.slotSmtpService_state, (byte) 1);                    
                   operation = -1;
                   setResponseTimeout(requestTimeout);
                   commState = 2;
                   return 0;
                 }
                 else
                   return 0;
    case 4:  //DNS
                 // DNS timeout leaves nextSend unchanged, so execute may start a new lookup on its
                 // next call.
                 if ((getTick() < responseTimeout) == false)
                 {
                   dnsreq = 1;
                   faultCause.copyFromStr(KitConst.str45 );
                   this.changed(KitConst.slotSmtpService_faultCause);
                   commState = 0;              
                   return 0;
                 }
                 else if (Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
                 {
                   hostIp.copyFromBuf(svc.lastResult);
                   this.changed(KitConst.slotSmtpService_hostIp);
                  
                   faultCause.copyFromStr(KitConst.str5 );
                   this.changed(KitConst.slotSmtpService_faultCause);
                 
                   // Cleared before connecting so execute starts no new lookup while this session
                   // runs.
                   dnsreq = 0;
                 
                   if (makeTcpConnection() != 0)
                   {
                     setSocketTimeout(socketTimeout);              
                     commState = 3;
                   }
                   else
                   {
                     dnsreq = 1;
                     operation = -1;
                     commState = 0;
                     removeTcpConnection();
                     this.nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000;               
                   }
                   return 0;
                 }
                 else
                   return 0;
                         

    case 2: //response
                 // Checked before the deadline and the read, so once the body has been sent the
                 // email is counted and popped right away, and operation becomes 10 to close the
                 // session.
                 if (operation == 9)
                 {
                   operation++;
                   // set the email sent count
                   this.setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
                 
                   // pop the email
                   email.pop();
                   setQueueStr();
                   commState = 1;
                   return 0;
                 }
                 else if ((getTick() < responseTimeout) == false)
                 {
                   faultCause.copyFromStr(KitConst.str52 );
                   this.changed(KitConst.slotSmtpService_faultCause);
                   // A reply timeout jumps to step 10, which closes the connection in state 1.
                   operation = 10;
                   commState = 1;
                   return 0;
                 }
                 else if (comm.readSocket() != 0)
                 {
                   // A good reply moves to the next step and a rejected one jumps to step 10;
                   // either way state 1 sends the next line.
                   if (isResponseOk() != 0)
                   {
                     operation++;
                   }
                   else
                   {
                     operation = 10;
                   }               
                   commState = 1;
                   return 0;
                 }
                 else
                   return 0;

    case 1: //sending
                 if (operation == -1)
                 {
                   commState = 2;
                 }
                 else if (operation == 0)
                 {
                   sendAsyncMessage(KitConst.str47);
                 }
                 else if (operation == 1)
                 {
                   sendAsyncMessage(KitConst.str48);
                 }
                 else if (operation == 2)
                 {
                   sendAsyncMessage(KitConst.str47);
                 }
                 else if (operation == 3)
                 {
                   sendAsyncMessage(KitConst.str49);
                 }
                 else if (operation == 4)
                 {
                   // Steps 4 and 5 send the account and password as base64 via base64_encode.
                   sendAsyncMessage(base64_encode(Buf_n.toStr(account, Sys.context)));
                 }
                 else if (operation == 5)
                 {
                   sendAsyncMessage(base64_encode(Buf_n.toStr(password, Sys.context)));
                 }
                 else if (operation == 6)
                 {
                   sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(account, Sys.context)));
                 }
                 else if (operation == 7)
                 {
                   sendRecipient();    
                 }
                 else if (operation == 8)
                 {
                   sendAsyncMessage(KitConst.str50);
                 }
                 else if (operation == 9)
                 {
                   // header lines first, then the email message
                   DateTimeServiceStd dService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
                   // The date header is sent only when DateTimeServiceStd is present; dService is
                   // looked up first but used only after that check.
                   if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate(dService));
                   sendMessage(BufUtil.concatFrom(Buf_n.toStr(account, Sys.context)));
                   sendMessage(BufUtil.concatTo(Buf_n.toStr(recipient, Sys.context)));
                   sendMessage(BufUtil.concatSubject(Buf_n.toStr(email.getSubject(), Sys.context)));
                   sendMessage(Buf_n.toStr(greeting, Sys.context));
                   // Header lines go out through sendMessage, which leaves commState alone; only
                   // the final sendAsyncMessage moves to state 2 to await the reply.
                   sendMessage(Buf_n.toStr(email.get(), Sys.context));

                   sendMessage(KitConst.str40);
                   sendAsyncMessage(KitConst.str51);
                   // Records the body of the email still on top of the stack, since it is popped
                   // only in state 2.
                   lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
                   this.changed(KitConst.slotSmtpService_lastEmailSent);
                 }
                 else if (operation == 10)
                 {
                   removeTcpConnection();
                   commState = 0;
                   dnsreq = 1;
                   this.nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000;
                 }
                 // Every pass through state 1 restarts the reply deadline, including step 10,
                 // where the state is already idle.
                 setResponseTimeout(requestTimeout);
                 return 0;

    default:
                 return 0;
  }//switch
  }


  /**
   * Sends one line per recipient address, each built as str12, the address characters, then str8,
   * str53 and str54; for "a@x;b@y" two lines go out, one per address.
   */
  public void sendRecipient()
  {
    ////Multiple Email Recipient support
    ////Multiple recipent where defined by each email address separated
    ////by ';' or ','
    
    // clear the receipient buffer just in case
    clearBuff(recBuf);
    recBuf.clear();
    byte reset = 0;
    
  
    recOut.print(KitConst.str12);
    // traverse the whole string of recipient
    for (int c=0; recipient.get(c) != 0; c++)
    {
      // Byte 59 or 44 ends the current address and sends it; reset makes the next ordinary
      // character start a new line.
      if(recipient.get(c) == 59 || recipient.get(c) == 44)    // semicolon || comma
      {
        recOut.print(KitConst.str8);
        recOut.print(KitConst.str53);
        recOut.print(KitConst.str54);
        comm.sendAsyncMessage(recBuf.bytes,0,recBuf.size&0xFFFF, requestTimeout);
        reset = 1;
        commState = 2;
      }
      else
      {
        if (reset != 0)
        {
          // clear the buff
          clearBuff(recBuf);
          recBuf.clear();
          recOut.print(KitConst.str12);
          reset = 0;
        }
        recOut.write(recipient.get(c));
      }
    }  
  
  
    recOut.print(KitConst.str8);
    recOut.print(KitConst.str53);
    recOut.print(KitConst.str54);
    // The last address has no trailing separator, so it is sent after the loop.
    comm.sendAsyncMessage(recBuf.bytes,0,recBuf.size&0xFFFF, requestTimeout);
    commState = 2;
  }

/////////////////////////////////////////////////////////
// CLIENT METHODS
/////////////////////////////////////////////////////////
public void sendAsyncMessage(StrRef str)
{
    // Clearing buf lets out rebuild the line from the start; the message is str followed by str53
    // and str54.
    buf.clear();
    // add message
    out.print(str);
    out.print(KitConst.str53);
    out.print(KitConst.str54);
    // Sent with requestTimeout, then state 2 waits for the server's reply.
    comm.sendAsyncMessage(buf.bytes,0,buf.size&0xFFFF, requestTimeout);
    commState = 2;
}

/**
 * Builds the same line format as sendAsyncMessage but sends it through comm.sendMessage and leaves
 * commState unchanged, so several lines can be sent before a reply is read.
 */
public void sendMessage(StrRef str)
{
    buf.clear();
    // add message
    out.print(str);
    out.print(KitConst.str53);
    out.print(KitConst.str54);
    comm.sendMessage(buf.bytes,0,buf.size&0xFFFF);
}

  public byte isResponseOk()
  {
    // The received bytes are copied into respMsg and published before they are checked.
    respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
    this.changed(KitConst.slotSmtpService_respMsg);
    
    byte pass = 1;
    
    // The reply is taken as good unless it begins with str55 or str56; in that case the reply text
    // becomes the fault cause.
    if (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str55, Sys.context) == 0
     && Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str56, Sys.context) == 0)
    {
      faultCause.copyFromStr(KitConst.str5 );
      this.changed(KitConst.slotSmtpService_faultCause);
    }
    else
    {
      pass = 0;
      faultCause.copyFromStr(Buf_n.toStr(respMsg, Sys.context));
      this.changed(KitConst.slotSmtpService_faultCause);
    }
    
    return pass;
  }

/**
 * Returns 1 if the lookup was handed to DnsService; svc is kept so work can poll svc.lastResult in
 * state 4.
 */
public byte DNSQuery()
{
  byte initiated = 0;
  // Clears the published address so a stale IP is not shown during the new lookup.
  hostIp.copyFromStr(KitConst.str5);
  this.changed(KitConst.slotSmtpService_hostIp);
  
  if (checkDnsPresent() != 0)
  {
    svc = (DnsService)Sys.app.lookupService(KitConst.typeDnsService);
    if (svc.send(Buf_n.toStr(hostName, Sys.context)) != 0)
    {
      initiated = 1;
    }
    else
    {
      faultCause.copyFromStr(KitConst.str45 );
      this.changed(KitConst.slotSmtpService_faultCause);
    }
  }
  else
  {
    faultCause.copyFromStr(KitConst.str57 );
    this.changed(KitConst.slotSmtpService_faultCause);
  }


  return initiated;
}

/////////////////////////////////////////////////////////
// TCP CONNECTION METHODS
/////////////////////////////////////////////////////////
  public byte makeTcpConnection()
  {
    // close the socket if it has not already been closed
    if (comm.isClosed() == 0)
    {
      removeTcpConnection();
    }
    // Parses hostIp into ipAddr and only then opens a socket to it with port and socketTimeout.
    if (assignIpAddress(Buf_n.toStr(hostIp, Sys.context)) != 0)
    {
      // If the socket is still open after the close attempt, it returns 0 without updating
      // faultCause.
      if (comm.isClosed() != 0)  
      {
        if (comm.openSocket(ipAddr, port,socketTimeout) != 0)
        {
          faultCause.copyFromStr(KitConst.str5 );
          this.changed(KitConst.slotSmtpService_faultCause);
          // Returns 1 only here, when openSocket succeeds.
          return 1;
        }
        else
        {
          faultCause.copyFromStr(KitConst.str58 );
          this.changed(KitConst.slotSmtpService_faultCause);
          this.setBool(KitConst.slotSmtpService_state, (byte) 0);
        }
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str59 );
      this.changed(KitConst.slotSmtpService_faultCause);
      this.setBool(KitConst.slotSmtpService_state, (byte) 0);
    }  

    return 0;
  }

  public void removeTcpConnection()
  {
    //check if its close
    if (comm.closeSocket() != 0)
    {
      this.setBool(KitConst.slotSmtpService_state, (byte) 0);   
      respMsg.copyFromStr(KitConst.str5 );
    }
    else
    {
      faultCause.copyFromStr(KitConst.str60 );
      this.changed(KitConst.slotSmtpService_faultCause);
      this.setBool(KitConst.slotSmtpService_state, (byte) 1);
    }
  }
  
  
  public byte assignIpAddress(StrRef ref)
  {
    // Returns 1 when hostIp parses as an address, leaving the parsed value in ipAddr for
    // openSocket.
    if (ipAddr.parse(ref) != 0)
    {
      ipAddr.set(ipAddr);
      return 1;
    }
    else
    {
      return 0;
    }

  }

  /**
   * Builds the fields day, month name, year, hour, minute and second into the shared tbuf after
   * str61; the returned StrRef views tbuf, so the next call overwrites it.
   */
  public static StrRef getTimeStamp()
  {
    clearBuff(tbuf);
    // clear the buffer just in case
    tbuf.clear();

  //Note: this service will be null if DateTimeServiceStd is not used
    DateTimeServiceStd dService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without the date service it returns the zeroed, empty buffer.
    if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
    tout.print(KitConst.str61);
    // DD Month YYYY HH:MM:SS
    tout.print(KitConst.str5).printInt(dService.day &0xff).print(KitConst.str15);
    tout.print(KitConst.str5).print(month[((dService.month &0xff)-1)]).print(KitConst.str15);
    tout.print(KitConst.str5).printInt(dService.year).print(KitConst.str15);
    tout.print(KitConst.str5).printInt(dService.hour &0xff).print(KitConst.str16);
    tout.print(KitConst.str5).printInt(dService.minute &0xff).print(KitConst.str16);
    tout.print(KitConst.str5).printInt(dService.second &0xff);
    return Buf_n.toStr(tbuf, Sys.context);
  }

/**
 * Zeroes bytes 0 to size-1; masking reads size as an unsigned 16-bit count.
 */
public static void clearBuff(Buf b)
{
  
  int len = b.size &0xFFFF;
  for (int c = 0; c < len; ++c)
  {
    b.bytes[c] = 0;
  }  
}

//////////////////////////////////////////////////////////////////
// TIMEOUT METHODS
//////////////////////////////////////////////////////////////////
public long getTick()
{
  // Tick count divided by 1,000,000; all deadlines, timeouts and the poll interval use this unit.
  return Sys_n.ticks(Sys.context)/1000000L;
}

  public void setResponseTimeout(int val)
  {
    // Deadline measured from now; with the default 5000 it expires 5000 getTick units later.
    this.responseTimeout = getTick() + val;
  }

  public void setSocketTimeout(int val)
  {
    this.socketTimeoutCount = getTick() + val;
  }

////////////////////////////////////////////////////
// BASE64 CODE
////////////////////////////////////////////////////
  public int _base64_encode_triple(int _base64_bits1, int _base64_bits2, int _base64_bits3)
{
    int temp;
    temp = _base64_bits1;
    temp = temp & 0xff;
    temp = temp <<8;
    temp += (_base64_bits2 & 0xff);
    temp = temp<<8;
    temp +=(_base64_bits3 & 0xff);
    return temp;
}
/* push out a single encoded 4-byte value */
 /* if we encoded 8 bits or less, pad output accordingly */
  public StrRef base64_encode(StrRef src)
  {
    int bitstring;
    int i;
    int len;
    int remaining;
    int shift;
    int t = 0;
    
    /* clear output string */

    Str_n.clear(encoded64, Sys.context);
    
    // Input of 142 or more characters gives at least 192 output characters and returns null; 141
    // characters give 188 and are encoded.
    len = Str_n.length(src, Sys.context);
    remaining = len;
    /* max len of encoded string is 4/3 times len of */
    /* original, rounded up */
    if( ((len + 2) / 3 *4) > 191 )
    {
      return null;
    }
    /* main encoding part */
    while (remaining >= 3)
    {

      // Each full group of three input bytes gives four characters, taken from str62 by the 6-bit
      // groups from bit 18 down to bit 0.
      bitstring = _base64_encode_triple(
                           Str_n.get(src, len-remaining, Sys.context),
                           Str_n.get(src, len-remaining+1, Sys.context), 
                           Str_n.get(src, len-remaining+2, Sys.context) );
      remaining -= 3;
      shift = 18;
      for (i=0; i<4; i++)
      {
        Str_n.set(encoded64, t++, Str_n.get(KitConst.str62, (bitstring >> shift) & 0x3f, Sys.context), Sys.context);
        shift -= 6;
      }
    }
    /* handle case when string not a multiple of 3 bytes */
    if ( remaining > 0 )
    {
      if( remaining==1 )
      {
        bitstring = _base64_encode_triple(
          Str_n.get(src, len-remaining, Sys.context), 0, 0);
      }
      else /* remaining should be 2 */
      {
        bitstring = _base64_encode_triple(
          Str_n.get(src, len-remaining, Sys.context),    
          Str_n.get(src, len-remaining+1, Sys.context), 0);
      }

      shift = 18;
      for (i=0; i<4; i++)
      {
        // With one byte left, characters 0 and 1 are real and 2 and 3 are padding byte 61; with
        // two bytes left only the last is padding.
        if ( i>remaining )
          Str_n.set(encoded64, t++, 61, Sys.context);   // '='
        else
          Str_n.set(encoded64, t++, Str_n.get(KitConst.str62, (bitstring >> shift) & 0x3f, Sys.context), Sys.context);
        shift -= 6;
      }
    }

    return encoded64;
 }
  
/**
 * Teltaria constructor
 */
  public void _iInit()
  {
    // Sets the defaults, including port 587, a poll rate of 5, timeouts of 5000, and the capacity
    // of each Buf.
    super._iInit();
    this.type = KitConst.typeSmtpService;
    this.enabled = 1;
    faultCause._iInit( 128);
    hostName._iInit( 32);
    hostName.copyFromStr(KitConst.str63 );
    hostIp._iInit( 32);
    port = 587;
    emailPollRate = 5;
    socketTimeout = 5000;
    requestTimeout = 5000;
    respMsg._iInit( 512);
    state = 0;
    toOffNormal = 1;
    toNormal = 0;
    emailSent = 0;
    emailDiscarded = 0;
    emailQueue._iInit( 12);
    account._iInit( 128);
    account.copyFromStr(KitConst.str64 );
    password._iInit( 128);
    password.copyFromStr(KitConst.str65 );
    subject._iInit( 128);
    subject.copyFromStr(KitConst.str66 );
    recipient._iInit( 512);
    recipient.copyFromStr(KitConst.str67 );
    greeting._iInit( 512);
    greeting.copyFromStr(KitConst.str68 );
    lastEmailSent._iInit( 512);
    ipAddr._iInit();
    Str_n._iInit(encoded64, 64*3, Sys.context);
    commState = 0;
    operation = 0;
    email._iInit();
    nextSend = 0L;
    responseTimeout = 0L;
    socketTimeoutCount = 0L;
    svc = null;
    // Starts with lookups allowed so the first delivery begins with DNS resolution.
    dnsreq = 1; 
  }

  /**
   * Binds the shared output streams to their static buffers and sets up the socket; this must run
   * before any line is built or sent.
   */
  public static void _sInit()
  {
    tbuf._iInit(128);
    tout._iInit(SmtpService.tbuf);
    buf._iInit( 512);
    out._iInit( SmtpService.buf);
    comm._iInit();
    recBuf._iInit( 256);
    recOut._iInit( SmtpService.recBuf);  
  }

}
