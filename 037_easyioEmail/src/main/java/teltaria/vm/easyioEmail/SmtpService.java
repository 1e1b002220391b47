/*
 * Queues outgoing mail messages and delivers them one at a time over a TCP socket, using a polled
 * state machine that never blocks. Once the poll interval has passed and no session is connected,
 * execute() checks the queue and, if it holds mail, starts a DNS lookup of hostName. Each work()
 * call then advances commState from DNS wait (4) to connect wait (3), then alternates send (1) and
 * response wait (2) while operation steps from -1 through 8, and finally returns to idle (0). A
 * message leaves the queue only after the server accepts the body step. The socket and request
 * buffers are static, so all instances share them, and _sInit must bind those streams before any
 * request is built.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyio.Lib_n;
import teltaria.vm.easyioDns.DnsService;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

// service for sending a mail
public class SmtpService extends Service
{
  // the smtp object is by default enabled
  public byte enabled;  
  /**
   * Text of the latest failure, or the str5 constant, which each successful step writes back into
   * it.
   */
  public Buf faultCause = new Buf();
  public Buf hostName  = new Buf();
  public Buf hostIp = new Buf();
  // the smtp server's port is by default 587
  public int port;
  // a new request can be sent to the sever by every x second (by default it is 5)
  public int emailPollRate;  
  // the socket timeout value for TCP/IP connection in mili second
  public int socketTimeout;
  // the socket timeout value for requests in mili second
  public int requestTimeout;   
  public Buf respMsg = new Buf();
  // state = 0 means connection failure
  public byte state;
  public byte toOffNormal;
  public byte toNormal;
  
  public int emailSent;
  public int emailDiscarded;
  
  /**
   * Queue length shown as text, rebuilt by setQueueStr after each push, pop or clear.
   */
  public Buf emailQueue = new Buf();
  
  // login credential account
  public Buf account = new Buf();
  public Buf password = new Buf();
  // email subject
  public Buf subject = new Buf();
  // email recipient name
  public Buf recipient = new Buf();
  
  // auxiliary properties
  public Buf greeting = new Buf();
  /**
   * Copy of the body most recently handed to the server in the body step.
   */
  public Buf lastEmailSent = new Buf();
   
  public IpAddr ipAddr = new IpAddr();
 
  /* to create timestamp */
  public static Buf tbuf = new Buf();
  public static BufOutStream tout = new BufOutStream();
  
  /* socket states */
  public static int SOCKET_IDLE;
  public static int SOCKET_SENDING;
  public static int SOCKET_RESPONSE;
  public static int SOCKET_CONNECT_RESPONSE;
  public static int SOCKET_DNS;
  public static int SOCKET_CONNECT;
  
  /**
   * Drives work(): 0 idle, 1 send the step in operation, 2 wait for a reply, 3 wait for the
   * connection, 4 wait for the DNS result.
   */
  public int commState;
  /**
   * Protocol step: -1 waits for the server greeting, 0 to 7 are request steps, and 8 closes the
   * session; each accepted reply moves it up by one.
   */
  public int operation;
  
  /* to prepare the request data */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  
  // TCP/IP object
  public static ClientTcpSocket comm = new ClientTcpSocket();
  
  public static Buf recBuf = new Buf();
  public static BufOutStream recOut = new BufOutStream();
  
   /* to get the time stamp */
  public static StrRef month[] =
  {
    KitConst.str24, KitConst.str25,  KitConst.str66,   KitConst.str27,
    KitConst.str28, KitConst.str67,  KitConst.str68,   KitConst.str31,
    KitConst.str69, KitConst.str33,  KitConst.str34,   KitConst.str35,
  };
  
  /**
   * Pending messages with their subjects; size and stacksize bound it, and send() discards one
   * entry when it is full.
   */
  public EmailStack email = new EmailStack();
  /**
   * Earliest tick, in the same unit as getTick(), at which execute() may start a new session.
   */
  public long nextSend;
  public long responseTimeout;
  public long socketTimeoutCount;
  public DnsService svc;
  /**
   * Nonzero lets execute() start a lookup; it is cleared once a DNS answer arrives and set again
   * whenever a session ends or fails.
   */
  public byte dnsreq; 
  /**
   * Index in recipient where the next address starts; 0 means start from the beginning, and the
   * last address has been sent.
   */
  private int recPos;
    
  /**
   * Delays the first attempt by one poll interval; with the default of 5 and a tick of 12000,
   * nextSend becomes 17000. The cast to long keeps the multiplication from overflowing int.
   */
  public void start()
  {
    setQueueStr();    
    nextSend = ((Sys_n.ticks(Sys.context) / 1000000L) + ((long) emailPollRate * 1000));        
  }
 
  public void execute()
  {
    if (enabled != 1)
      return;
    
    // A session starts only when mail is queued, no connection is up (state != 1), the poll time
    // has passed and dnsreq allows a lookup.
    if (email.isEmpty() != 1 && state != 1 && (((Sys_n.ticks(Sys.context) / 1000000L) > nextSend)? 1: 0) != 0 &&
        dnsreq != 0)
    {
      // a DNS query is already pending
      if (commState == 4)
        return;
      
      // On success the DNS wait uses requestTimeout as its deadline; on failure the next try is
      // pushed back one full poll interval.
      if (DNSQuery() != 0)
      {                                
        setResponseTimeout(requestTimeout);
        commState = 4;
      }
      else
      {
        dnsreq = 1;
        commState = 0;
        nextSend = ((Sys_n.ticks(Sys.context) / 1000000L) + ((long) emailPollRate * 1000));
      } 
    }      
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  /**
   * when a new mail is added to the queue then setQueueStr is called
   * setQueueStr() updates the total number of email in the queue.
   * @param msg
   * @param subject
   */
  public void send(Buf msg, Buf subject)
  {       
    // A full queue makes room by popping one entry and counting it in emailDiscarded through
    // setInt, so the slot change is published.
    if (email.size >= email.stacksize)
    {
      email.pop();            
      setInt(KitConst.slotSmtpService_emailDiscarded, emailDiscarded + 1);                       
    }  
    
    email.push(msg, subject);
    setQueueStr();
  }
  
  /**
   * Queues testMsg under the configured subject, just as send() does.
   */
  public void test(Buf testMsg)
  {
    send(testMsg,  this.subject);
  } 
    
  public void resetEmailCount()
  {        
    setInt(KitConst.slotSmtpService_emailSent, 0);
    setInt(KitConst.slotSmtpService_emailDiscarded, 0); 
  }
  
  /*
   * This method is used to clear the SMTP queue.
   */ 
  public void clearEmailQueue()
  {                     
    // Idles the state machine before closing the socket, so no later work() call touches the
    // closed connection or the emptied queue.
    commState = 0;
    removeTcpConnection();
    email.removeAll();        
    setQueueStr();
    dnsreq = 1;
    faultCause.copyFromStr(KitConst.str5);
    changed(KitConst.slotSmtpService_faultCause);    
  }
  
  /*
   * The setQueueStr is called when an email is added to or deleted from the
   * stack. This method updates the string 'emailQueue' which keeps the
   * count of the emails in the queue
   */
  public void setQueueStr()
  {      
    // Zeroes the previous text before the count is written, so no bytes of the old value remain in
    // the array.
    clearBuff(emailQueue);         
    emailQueue.clear();
    emailQueue.copyFromStr(Sys_n.intStr(email.size,Sys.context));
    emailQueue.bytes[(emailQueue.size & 0xFFFF)-1] = 47;
    emailQueue.bytes[emailQueue.size++ & 0xFFFF] = 50;
    emailQueue.bytes[emailQueue.size++ & 0xFFFF] = 48;          
    emailQueue.bytes[emailQueue.size++ & 0xFFFF] = 0;         
    changed(KitConst.slotSmtpService_emailQueue);
  }
  
  public static byte checkDatePresent()
  {
    if (Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null)
      return 0;
    else
      return 1;
  }
  
  public static byte checkDnsPresent()
  {
    if (Sys.app.lookupService(teltaria.vm.easyioDns.KitConst.typeDnsService) == null)
      return 0;
    else
      return 1;
  }
  
  /**
   * Performs at most one state transition per call and always returns 0; the calling side must
   * keep calling it for a session to progress.
   */
  public byte work()
  {                
    switch(commState)  
    {
      case 0: // idle
        return 0;        
                          
      case 1: // sending
      {
        ((OutStream)Sys.out).print(KitConst.str43).printInt(operation).nl();
        // Operation -1 sends nothing and waits for the greeting. Steps 2 and 3 send account and
        // password base64-encoded, step 5 delegates to sendRecipient, and step 8 tears the session
        // down.
        if (operation == -1)            
          commState = 2;
        else if (operation == 0)
          sendAsyncMessage(KitConst.str44);
        else if (operation == 1)
          sendAsyncMessage(KitConst.str45);
        else if (operation == 2)
          sendAsyncMessage(Lib_n.base64_encode(Buf_n.toStr(account, Sys.context), Sys.context));
        else if (operation == 3)
          sendAsyncMessage(Lib_n.base64_encode(Buf_n.toStr(password, Sys.context), Sys.context));
        else if (operation == 4)
          sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(account, Sys.context)));
        else if (operation == 5)
          sendRecipient();
        else if (operation == 6)
          sendAsyncMessage(KitConst.str46);
        else if (operation == 7)
        {
          // The date line is written only when a DateTimeServiceStd is registered. The header
          // lines before str49 use blocking sendMessage, and only the final async send moves
          // commState to 2.
          if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
          sendMessage(BufUtil.concatFrom(Buf_n.toStr(account, Sys.context)));
          sendMessage(BufUtil.concatTo(Buf_n.toStr(recipient, Sys.context)));
          sendMessage(BufUtil.concatSubject(Buf_n.toStr(email.getSubject(),Sys.context)));        
          sendMessage(KitConst.str47);
          sendMessage(Buf_n.toStr(greeting, Sys.context));
          sendMessage(KitConst.str47);
          sendMessage(Buf_n.toStr(email.get(), Sys.context));               
          sendMessage(KitConst.str48);  
          sendAsyncMessage(KitConst.str49);
          // email.get() still returns the message just written, because the pop happens only once
          // the reply to this step is accepted.
          this.lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
          changed(KitConst.slotSmtpService_lastEmailSent);
        }
        else if (operation == 8)
        {
          // Ends the session whether it succeeded or failed, and re-arms DNS and the poll delay
          // for the next queued message.
          removeTcpConnection();          
          commState = 0;
          dnsreq = 1;
          nextSend = ((Sys_n.ticks(Sys.context) / 1000000L) + ((long) emailPollRate * 1000));
        }
        
        // Refreshes the reply deadline after every sending step, measured from the moment the
        // request went out.
        setResponseTimeout(requestTimeout);
        ((OutStream)Sys.out).print(KitConst.str50).nl();
        return 0;
      }       
      
      case 2: // waiting for a response
      { 
        // A reply must arrive before responseTimeout; readSocket returning 0 just means nothing
        // has arrived yet, so the state stays at 2.
        if (getTick() < responseTimeout)
        {             
          if (comm.readSocket() != 0)
          {
            if (isResponseOk() != 0)
            {
              if (operation == 7)
              {
                // The body step is the only one that counts a delivery and removes the message
                // from the queue.
                setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);          
                email.pop();              
                setQueueStr();
              }
              // at step 5 operation stays until the last recipient has been accepted
              if (operation != 5 || recPos == 0)
                operation++;
            }
            else
            {                
              // Any rejected reply jumps straight to the closing step, leaving the current message
              // queued for the next session.
              operation = 8;
            }
            commState = 1;
          } 
        }
        else
        {
          // Reply timeout: records the str51 cause and closes through operation 8 on the next
          // call.
          faultCause.copyFromStr(KitConst.str51);
          changed(KitConst.slotSmtpService_faultCause);
          operation = 8;
          commState = 1;
        }
        return 0;         
      }
                  
      case 3: // waiting for the connection
      {
        if(getTick() < socketTimeoutCount)        
        {
          if (comm.verifySocket() != 0)
          {
            faultCause.copyFromStr(KitConst.str5);
            changed(KitConst.slotSmtpService_faultCause);
            // state = 1 also stops execute() from starting a new lookup while this session is
            // open.
            setBool(KitConst.slotSmtpService_state, (byte)1);          
            operation = -1;
            recPos = 0;
            setResponseTimeout(requestTimeout);
            ((OutStream)Sys.out).print(KitConst.str39).nl();
            ((OutStream)Sys.out).print(KitConst.str40).printLong(responseTimeout).nl();
            ((OutStream)Sys.out).print(KitConst.str41).printLong(getTick()).nl();
            commState = 2;
          } 
        }
        else  
        {          
          // Connect timeout: the session is abandoned and dnsreq is re-armed. nextSend is left
          // unchanged, so execute() can retry on its next call.
          faultCause.copyFromStr(KitConst.str42);
          changed(KitConst.slotSmtpService_faultCause);
          setBool(KitConst.slotSmtpService_state, (byte)0);
          dnsreq = 1;
          operation = -1;
          commState = 0;
          removeTcpConnection();
        }
        return 0;
      }
                
      case 4: // waiting for the DNS result
        // While svc.lastResult is empty and the deadline has not passed, this case just keeps
        // polling.
        if (getTick() < responseTimeout)
        {            
          // DNS query is succesfull
          if (Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
          {
            // The resolved address is kept in hostIp, which makeTcpConnection parses into ipAddr.
            hostIp.copyFromBuf(svc.lastResult);
            changed(KitConst.slotSmtpService_hostIp);
            faultCause.copyFromStr(KitConst.str5);
            changed(KitConst.slotSmtpService_faultCause);
            dnsreq = 0;
            if (makeTcpConnection() != 0)
            { 
              setSocketTimeout(socketTimeout);                                              
              commState = 3;
            }
            else //failed to make TCP connection
            {
              dnsreq = 1;
              operation = -1;
              commState = 0;
              removeTcpConnection();
              nextSend = ((Sys_n.ticks(Sys.context) / 1000000L) + ((long) emailPollRate * 1000));
            }
          }
        }
        else
        {         
          // DNS timeout leaves nextSend in the past, so the queue triggers a new lookup as soon as
          // execute() runs again.
          dnsreq = 1;  
          faultCause.copyFromStr(KitConst.str38);
          changed(KitConst.slotSmtpService_faultCause);
          commState = 0;         
        }                
        return 0;
    }    
    
    return 0;
  }
 
  /*
   * This method splits the RCPT_TO command into separate commands if the recipient
   * string contains more than one recipient. For example, if the 'recipient' is
   * user1@mail.example, user2@mail.example, then it is split into two commands: 
   * RCPT_TO:  <user1@mail.example> and RCPT_TO:  <user2@mail.example> 
   */  
  public void sendRecipient()
  {
    // Trace for "a;b": the first call writes a, meets the separator at index 1, sends that line
    // and sets recPos to 2. Because recPos is nonzero, case 2 keeps operation at 5, and the second
    // call writes b, reaches the zero byte and resets recPos to 0.
    int index = recPos;
    boolean send = false;
    
    clearBuff(recBuf);        
    recBuf.clear();
    recOut.print(KitConst.str12);
    
    while (recipient.get(index) != 0)
    {       
      // Either of these two byte values ends one address; the scan stops at the first zero byte in
      // recipient.
      if (recipient.get(index) == 59 || recipient.get(index) == 44)
      {      
        recOut.print(KitConst.str8);
        recOut.print(KitConst.str52);
        recOut.print(KitConst.str47);              
        comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, requestTimeout);
        commState = 2;
        send = true;
        // one address per call; the next call continues after this separator
        recPos = index + 1;
        return;
      }
      else
      {
        if (send == true)
        { 
          clearBuff(recBuf);          
          recBuf.clear();
          recOut.print(KitConst.str12);   
          send = false;
        }
       
        // Address bytes go into recBuf as they are, including any spaces next to a separator.
        // _sInit sizes recBuf to 256 bytes.
        recOut.write(recipient.get(index));       
      }
      
      index++;
    }
    
    // The last address, which has no separator after it, is finished here, and recPos = 0 lets
    // case 2 move on to step 6.
    recOut.print(KitConst.str8);
    recOut.print(KitConst.str52);
    recOut.print(KitConst.str47);              
    recPos = 0;
    comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, requestTimeout);
    commState = 2;
  }
    
  public void sendAsyncMessage(StrRef name)
  {      
    // Clears the shared static buf, which out writes into, and appends the str52 and str47 endings
    // to the line. Setting commState to 2 makes work() wait for the reply.
    buf.clear();
    out.print(name);
    out.print(KitConst.str52);
    out.print(KitConst.str47);              
    comm.sendAsyncMessage(buf.bytes, 0, buf.size & 0xFFFF, requestTimeout);    
    commState = 2;
  }
  
  public void sendMessage(StrRef name)
  {      
    buf.clear();
    out.print(name);
    out.print(KitConst.str52);
    out.print(KitConst.str47);             
    // Sends with no reply deadline and leaves commState alone, so several lines can go out back to
    // back within one step.
    comm.sendMessage(buf.bytes, 0, buf.size & 0xFFFF);    
    /* do not need here commState because it is single message*/
  }
  
  public byte isResponseOk()
  {    
    respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
    changed(KitConst.slotSmtpService_respMsg);         
    // The reply counts as accepted unless it starts with str53 or str54; a rejected reply's text
    // becomes faultCause.
    if (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str53, Sys.context) == 0 && 
        Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str54, Sys.context) == 0)    
    {      
      faultCause.copyFromStr(KitConst.str5);
      changed(KitConst.slotSmtpService_faultCause);            
      return 1;
    }
    else
    {      
      faultCause.copyFromStr(Buf_n.toStr(respMsg, Sys.context));
      changed(KitConst.slotSmtpService_faultCause);      
      return 0;
    }    
  }
  
  public byte DNSQuery()
  {      
    // Blanks hostIp before the query, so the slot stays empty until case 4 copies in a new answer.
    hostIp.copyFromStr(KitConst.str5);
    changed(KitConst.slotSmtpService_hostIp);    
    if (checkDnsPresent() != 0)
    {                
      svc = (DnsService)Sys.app.lookupService(teltaria.vm.easyioDns.KitConst.typeDnsService);
      // A zero return from send means the query was not started; the str38 cause is recorded and
      // execute() waits a poll interval.
      if (svc.send(Buf_n.toStr(hostName, Sys.context)) != 0)
      {        
        return 1;
      }
      else
      {
        faultCause.copyFromStr(KitConst.str38);
        changed(KitConst.slotSmtpService_faultCause);        
        return 0;
      }        
    }
    else
    {
      faultCause.copyFromStr(KitConst.str55);
      changed(KitConst.slotSmtpService_faultCause);
      return 0;
    }   
  }
  
  public byte makeTcpConnection()  
  {    
    // Any open socket is closed first. If it still reports open afterwards, the method returns 0
    // without setting faultCause.
    if (comm.isClosed() != 1)    
      removeTcpConnection();      
    if (assignIpAddress(Buf_n.toStr(hostIp, Sys.context)) != 0)
    {
      if (comm.isClosed() != 0)
      {      
        // openSocket only starts the connection here; completion is checked later by verifySocket
        // in case 3, within socketTimeout.
        if (comm.openSocket(ipAddr, port, socketTimeout)!= 0)
        {
          faultCause.copyFromStr(KitConst.str5);
          changed(KitConst.slotSmtpService_faultCause);
          return 1;
        }
        else 
        {
          faultCause.copyFromStr(KitConst.str56);
          changed(KitConst.slotSmtpService_faultCause);
          setBool(KitConst.slotSmtpService_state, (byte)0);
          return 0;
        }  
      }
    }
    else     
    {
      faultCause.copyFromStr(KitConst.str57);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte)0);        
    }    
    return 0;
  }
  
  public void removeTcpConnection()
  {
    // A successful close marks the service disconnected. A failed close sets state back to 1,
    // which keeps execute() from starting a new session.
    if (comm.closeSocket() != 0)
    {
      setBool(KitConst.slotSmtpService_state, (byte)0);
      respMsg.copyFromStr(KitConst.str5);
    }
    else
    {
      faultCause.copyFromStr(KitConst.str58);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte)1);
    }   
  }
  
  public byte assignIpAddress(StrRef ipAddrStr)
  {
    // Parses the dotted address text into the ipAddr field, which openSocket then uses; it returns
    // 0 if parsing fails.
    if(ipAddr.parse(ipAddrStr) != 0)
    {      
      ipAddr.set(ipAddr);
      return 1;
    }
    return 0;       
  }
    
  /* 
   * The method get timeStamp returns the current date in the format
   * required by a SMTP format
   */
  public static StrRef getTimeStamp()
  {    
    clearBuff(tbuf);
    tbuf.clear();
    DateTimeServiceStd dtStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without a date service, the empty tbuf is returned.
    if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
        
    tout.print(KitConst.str59);
    tout.print(KitConst.str5).printInt((dtStd.day & 0xff)).print(KitConst.str15);
    // Expects a month from 1 to 12; month 3, for example, picks month[2].
    tout.print(KitConst.str5).print(month[((dtStd.month & 0xff) - 1)]).print(KitConst.str15);
    tout.print(KitConst.str5).printInt(dtStd.year).print(KitConst.str15);
    tout.print(KitConst.str5).printInt((dtStd.hour & 0xff)).print(KitConst.str16);
    tout.print(KitConst.str5).printInt((dtStd.minute & 0xff)).print(KitConst.str16);
    tout.print(KitConst.str5).printInt((dtStd.second & 0xff));   
   
    return Buf_n.toStr(tbuf, Sys.context); 
  }    
  
  public static void clearBuff(Buf buf)
  {    
    // Only the first size bytes, masked to 16 bits, are zeroed; bytes beyond size are left as they
    // are.
    int count = buf.size & 0xFFFF;
    for (int i = 0; i < count; i++) 
      buf.bytes[i] = 0;    
  }
 
  public long getTick()
  {    
    // Ticks divided by 1,000,000, the unit that all deadlines in this service use.
    return (Sys_n.ticks(Sys.context)/1000000L);
  }
    
  public void setResponseTimeout(int timeout)
  {
    // Absolute deadline: with a tick of 20000 and the default of 5000, responseTimeout becomes
    // 25000.
    responseTimeout = getTick() + timeout;      
  }
  
  public void setSocketTimeout(int timeout)
  {
    socketTimeoutCount = getTick() + timeout;      
  }    
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeSmtpService;

    // Defaults: enabled, port 587, a poll rate of 5 and 5000 for both timeouts. Buffer capacities
    // set the longest hostName (32), account (128) and recipient list (512) that can be held.
    enabled = 1;      

    faultCause._iInit(128);

    hostName._iInit(32);
    hostName.copyFromStr(KitConst.str60);

    hostIp._iInit(32);

    port = 587; 

    emailPollRate = 5;  

    socketTimeout = 5000; 

    requestTimeout = 5000;

    respMsg._iInit(512);

    state = 0;    

    toOffNormal = 1;

    toNormal = 0;

    emailSent = 0;

    emailDiscarded = 0;

    emailQueue._iInit(12); 
            
    account._iInit(128); 
    account.copyFromStr(KitConst.str61); 

    password._iInit(128); 
    password.copyFromStr(KitConst.str62); 

    subject._iInit(128);
    subject.copyFromStr(KitConst.str63);

    recipient._iInit(512);
    recipient.copyFromStr(KitConst.str64);   

    greeting._iInit(512);
    greeting.copyFromStr(KitConst.str65);

    lastEmailSent._iInit(512);   

    ipAddr._iInit();

    commState = 0;       

    operation = 0;

    email._iInit();

    nextSend = 0;

    responseTimeout = 0;

    socketTimeoutCount = 0;

    svc = null;

    // Starts with dnsreq set, so the first poll can begin a lookup.
    dnsreq = 1;

  }
  
  public static void _sInit()
  {                                 
    // Binds each static stream to its buffer; the request helpers print through out, tout and
    // recOut, so this must run before they are called.
    tbuf._iInit(128); 
    tout._iInit(tbuf);       
 
    buf._iInit(512); 
    out._iInit(buf); 
    

    comm._iInit();    

    recBuf._iInit(256);
    recOut._iInit(recBuf); 
  }
 
	
}
