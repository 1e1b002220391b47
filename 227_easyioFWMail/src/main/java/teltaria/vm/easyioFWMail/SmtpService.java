/*
 * Queues outgoing email messages and delivers them one at a time through a polled state machine.
 * The service's execute() waits for the poll interval and starts a host-name lookup through
 * DnsService. After that, work() steps commState from 4 (lookup) to 3 (connect), then alternates
 * between 1 (send) and 2 (await response) until the socket is closed and the machine is back at 0.
 * The request body is built from the settings and the current queued message by getPostParams.
 * Success or failure is judged by isResponseOk, and faults are published through faultCause. The
 * socket, the outgoing buffers and the timestamp buffer are static, so every instance of this
 * class shares them.
 */
package teltaria.vm.easyioFWMail;

import teltaria.vm.easyioFGMail.ClientTcpSocket;
import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SmtpService
  extends Service
{

//////////////////////////
//    Properties        //
//////////////////////////

////////////////////////////////////////////////////////////////
// Settings
////////////////////////////////////////////////////////////////
  
  public byte enabled;
  
  /**
   * Text of the most recent fault; paths that succeed set it to str7. It holds 128 bytes, as set
   * in _iInit.
   */
  public Buf faultCause          = new Buf();
  
  public Buf hostName            = new Buf();
  /**
   * Filled from the DnsService result in work state 4. DNSQuery resets it to str7 before each
   * lookup.
   */
  public Buf hostIp              = new Buf();
  /**
   * SMTP port sent inside the request body. When FGPlusMatched is set, the socket itself is opened
   * on FWWebPort instead.
   */
  public int port;
  
  /**
   * Added to the scaled tick after being multiplied by 1000, so the default of 5 schedules the
   * next attempt 5000 scaled ticks ahead.
   */
  public int emailPollRate;
  /**
   * Used twice: as the openSocket timeout and as the delay before work() first checks
   * finishConnect in state 3.
   */
  public int socketTimeout;
  public int requestTimeout;
  
  /**
   * Holds the last raw response, copied up to its first zero byte. removeTcpConnection resets it
   * to str7 after a successful close.
   */
  public Buf respMsg = new Buf();
  
////////////////////////////////////////////////////////////////
// Status
////////////////////////////////////////////////////////////////
  
  public byte state;
  public byte toOffNormal;
  public byte toNormal;
  /**
   * Increased through setInt once a send is confirmed in FGPlusResp; resetEmailCount sets it back
   * to zero.
   */
  public int emailSent;
  /**
   * Increased when send() has to pop an entry because the queue is at stacksize.
   */
  public int emailDiscarded;
  /**
   * Display string of the form "<queued>/20", rebuilt by setQueueStr after every push, pop or
   * clear.
   */
  public Buf emailQueue = new Buf();
  public Buf account = new Buf();
  public Buf password = new Buf();
  public Buf from = new Buf();
  public Buf subject = new Buf();
  /**
   * Addresses separated by ';' or ','. The scanning loops stop at the first zero byte.
   */
  public Buf recipient = new Buf();
  public Buf replyTo = new Buf();
  /**
   * Written before the message body, with '=' and '&' escaped by printEscapeGreeting.
   */
  public Buf greeting = new Buf();
  public Buf lastEmailSent = new Buf();
  /**
   * When nonzero, getPostParams adds str65 to the request body.
   */
  public byte secureConnection;
  /**
   * Port used in place of port when FGPlusMatched is nonzero; the default is 80.
   */
  public int FWWebPort;
  
  /**
   * Address target for openSocket, rewritten by assignIpAddress on each connection attempt.
   */
  public IpAddr ipAddr = new IpAddr();
  
  /**
   * Selects both the connection target (str56 and FWWebPort versus hostIp and port) and the
   * success test in isResponseOk. start() sets it to 1; checkPlatform sets it to 0 when the
   * platform Version starts with str83.
   */
  public byte FGPlusMatched;

  public static StrRef base64char;
  
  
  /**
   * Output buffer of 192 characters for base64_encode. The method returns this same object, so
   * each call overwrites the previous result.
   */
  public StrRef encoded64 = StrRef.make(192);
  
  /**
   * Static buffer that getTimeStamp writes into through tout; all instances share it.
   */
  public static Buf tbuf = new Buf();
  public static BufOutStream tout = new BufOutStream();
  
  
  public static int SOCKET_IDLE;
  public static int SOCKET_SENDING;
  public static int SOCKET_RESPONSE;
  public static int SOCKET_CONNECT_RESPONSE;
  public static int SOCKET_DNS;
  public static int SOCKET_CONNECT;
  


  
  // socket communication state: 0 idle, 1 sending, 2 awaiting response,
  // 3 connecting, 4 dns query
  public int commState;
  /**
   * Step within the send sequence: -1 means just connected, 0 means send the request, 1 means
   * record and dequeue the message, 2 means close the connection.
   */
  public int operation;     // email sent current operation
  
  /**
   * Static 2048-byte buffer that out writes into; it holds each outgoing request and is shared by
   * all instances.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte in[] = new byte[256 + 5];
  
  public static int MAX_BUF_LEN;
  
  /**
   * The one socket used by every SmtpService instance, since the field is static.
   */
  public static ClientTcpSocket comm = new ClientTcpSocket();

  /**
   * Static 1024-byte buffer for the request body, filled through recOut by getPostParams and
   * sendFGRecipient.
   */
  public static Buf recBuf = new Buf();  // recipient token buffer
  public static BufOutStream recOut = new BufOutStream();  // recipient stream


  /**
   * Twelve month names; getTimeStamp indexes them with month - 1.
   */
  public static StrRef[] month =
  {
    KitConst.str29,KitConst.str30,KitConst.str101,
    KitConst.str32,KitConst.str33,KitConst.str102,
    KitConst.str103,KitConst.str36,KitConst.str104,
    KitConst.str38,KitConst.str39,KitConst.str40
  };

  /**
   * Pending messages. send() pushes onto it, the send path reads the current entry with get(), and
   * FGPlusResp pops it once the send is confirmed.
   */
  public EmailStack email = new EmailStack();
  
  
  /**
   * Scaled tick after which execute() may start the next lookup.
   */
  public long nextSend;
  /**
   * Scaled-tick deadline for a DNS reply (state 4) or a socket response (state 2).
   */
  public long responseTimeout;
  /**
   * Scaled tick before which state 3 does not check the connection.
   */
  public long socketTimeoutCount;
  
  /**
   * Set by DNSQuery. Work state 4 reads svc.lastResult, so that state is entered only after
   * DNSQuery has returned 1.
   */
  public DnsService svc;
  
  /**
   * Gates execute(): 1 allows a new lookup. It is set to 0 once an address arrives, so no lookup
   * starts while a connection is in use, and it returns to 1 when the attempt ends.
   */
  public byte dnsreq;
  
  public byte lastReceived;
  
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public void start()
  {
    // Publishes the initial queue count. The first lookup is delayed by one full poll period; for
    // example, emailPollRate 5 gives nextSend = now + 5000.
    setQueueStr();
    nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long)emailPollRate * 1000;
    FGPlusMatched = 1;
  }

////////////////////////////////////////////////////////////////
// Manual Actions
////////////////////////////////////////////////////////////////

  public void execute()
  {
    // A disabled service does nothing. Otherwise a lookup starts only when all of these hold: the
    // queue is not empty, state is 0, the scaled tick has passed nextSend, dnsreq is nonzero, and
    // no lookup is already running (commState 4).
    if (enabled == 0) return;
    
////////////////////////////////////////////////////////////////
// poll rate for scheduled email sending
////////////////////////////////////////////////////////////////
    if (email.isEmpty() == 0 && state == 0 && 
        (Sys_n.ticks(Sys.context) / 1000000L > nextSend) && 
         dnsreq != 0 )
    {
      // check to make sure that communication is not busy
      if (commState == 4) return;
      
      // DNSQuery returns 0 when no DnsService exists or the query could not be sent. In that case
      // the machine stays idle and the next try waits a full poll period.
      if (DNSQuery() == 0)
      {
        dnsreq = 1;
        commState = 0;
        nextSend = Sys_n.ticks(Sys.context) / 1000000L + 
                   (long)emailPollRate * 1000;
      }
      
      else
      {
        // The query was sent, so work() now waits up to requestTimeout scaled ticks in state 4 for
        // the answer.
        setResponseTimeout(requestTimeout);
        commState = 4;
      }
    }
  }

  public void changed(Slot slot) 
  {
    super.changed(slot);
  }
  

////////////////////////////////////////////////////////////////
// manual methods
////////////////////////////////////////////////////////////////

  public void send(Buf toEmail, Buf message)
  {
    // When the queue is full, one entry is popped and counted as discarded before the new one is
    // pushed.
    if (email.size >= email.stacksize)
    {
      email.pop();
      setInt(KitConst.slotSmtpService_emailDiscarded, emailDiscarded + 1);
    }
    
    email.push(toEmail, message);
    setQueueStr();
  }
  
////////////////////////////////////////////////////////////////
// test send me email
////////////////////////////////////////////////////////////////

  public void test(Buf message)
  {
    send(message, subject);
  }
  

////////////////////////////////////////////////////////////////
// clear email count status, offnormal, normal status state
////////////////////////////////////////////////////////////////

  public void resetEmailCount()
  {
    
    setInt(KitConst.slotSmtpService_emailSent, 0);
    setInt(KitConst.slotSmtpService_emailDiscarded, 0);
  }


////////////////////////////////////////////////////////////////
// clear email queue
////////////////////////////////////////////////////////////////

  public void clearEmailQueue()
  {
    
    // The machine goes idle before the socket is closed, so work() does nothing more with the
    // connection being removed.
    commState = 0;
    removeTcpConnection();
    email.removeAll();
    setQueueStr();
    // Lets the next queued message start a fresh lookup and clears any displayed fault.
    dnsreq = 1;
    
    faultCause.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_faultCause);
    
  }

////////////////////////////////////////////////////////////////
// set email queue string
////////////////////////////////////////////////////////////////

  public void setQueueStr()
  {
    
    // Old bytes are zeroed before the size is reset, so no stale text remains past the new
    // content.
    clearBuff(emailQueue);
    emailQueue.clear();

    emailQueue.copyFromStr(Sys_n.intStr(email.size, Sys.context));
    // The code treats the last byte after copyFromStr as the terminator and replaces it with '/',
    // then appends "20" and a new zero byte. For example, a count of 3 produces "3/20".
    emailQueue.bytes[(emailQueue.size & 0xffff) - 1] = '/';
    emailQueue.bytes[emailQueue.size++ & 0xffff] = '2';
    emailQueue.bytes[emailQueue.size++ & 0xffff] = '0';
    emailQueue.bytes[emailQueue.size++ & 0xffff] = 0;

    changed(KitConst.slotSmtpService_emailQueue);
    
  }

////////////////////////////////////////////////////////////////
// check whether datetime is present
////////////////////////////////////////////////////////////////

  public static byte checkDatePresent()
  {
    // look up the date time service in the app

    Component comp = (Component)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    // Returns 1 when the app has a DateTimeServiceStd service and 0 otherwise. getTimeStamp relies
    // on it.
    if(comp == null)
    {
        return 0;
    }
    else
    {
        return 1;
    }
    
  }
  
////////////////////////////////////////////////////////////////
// check whether dns service is present
////////////////////////////////////////////////////////////////

  public static byte checkDnsPresent()
  {
    // look up the dns service in the app

    Component comp = (Component)Sys.app.lookupService(teltaria.vm.easyioFWMail.KitConst.typeDnsService);
    
    // Returns 1 when the app has a DnsService and 0 otherwise. DNSQuery checks it before casting
    // the lookup result.
    if(comp == null)
    {
        return 0;
    }
    else
    {
        return 1;
    }
    
  }

////////////////////////////////////////////////////////////////
// communication work socket
////////////////////////////////////////////////////////////////

  public byte work()
  {
    // state machine switch
    switch( commState )
    {
      case 0 :   // idle
        break;
      case 1 :   // sending
        sendFGPlusEmail();
        break;
      case 2 :   // awaiting response
        FGPlusResp();
        break;
      case 3 :   // connecting
          // A connection is not checked until socketTimeout scaled ticks after makeTcpConnection.
          // While finishConnect returns 0, the machine stays in state 3 and checks again on the
          // next call.
          if(getTick() <= socketTimeoutCount) break;
          if (TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0)
          {
              
              // The connect finished with the socket open, so the service marks itself connected
              // and enters the send sequence at operation -1 with a fresh response deadline.
              if (comm.socket.isClosed() == 0)
              {
                faultCause.copyFromStr(KitConst.str7);
                changed(KitConst.slotSmtpService_faultCause);
                setBool(KitConst.slotSmtpService_state, (byte)1);
                operation = -1;
                setResponseTimeout(requestTimeout);
                commState = 1;
              }
              else
              {
                // The socket closed during the connect, so str53 is reported and the machine goes
                // idle.
                faultCause.copyFromStr(KitConst.str53);
                changed(KitConst.slotSmtpService_faultCause);
                setBool(KitConst.slotSmtpService_state, (byte)0);
                operation = -1;
                commState = 0;
                removeTcpConnection();
              }
        }
        break;
        // dns query state
      case 4 :
        // The lookup deadline set in execute() has passed. dnsreq returns to 1 but nextSend is not
        // moved, so execute() may start another lookup as soon as it runs again.
        if(getTick() >= responseTimeout)
        {
          dnsreq = 1;
          faultCause.copyFromStr(KitConst.str52);
          changed(KitConst.slotSmtpService_faultCause);
          commState = 0;
          break;
        }
        
        // Any non-empty lastResult from the DNS service is taken as the resolved address for
        // hostName.
        if (Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
        {
          
          hostIp.copyFromBuf(svc.lastResult);
          changed(KitConst.slotSmtpService_hostIp);
          faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotSmtpService_faultCause);
          // Blocks further lookups while this connection attempt is in progress.
          dnsreq = 0;

          // On a successful open, the machine waits socketTimeout scaled ticks before checking the
          // connection in state 3.
          if (makeTcpConnection() != 0)
          {
            
            setSocketTimeout(socketTimeout);
            commState = 3;
          }
          else
          {
            // The open failed, so the attempt is abandoned and the next one is scheduled one poll
            // period later.
            dnsreq = 1;
            operation = -1;
            commState = 0;
            removeTcpConnection();
            nextSend = Sys_n.ticks(Sys.context) / 1000000L + 
                       (long)emailPollRate * 1000;
          }
        }
        break;
      
      default :
        break;
    }
    
    // Always returns 0; the state lives in commState and operation.
    return 0;
  }

////////////////////////////////////////////////////////////////
// send email request
////////////////////////////////////////////////////////////////

  public void sendEmailRequest()
  {
    // Assembles the whole request in the static buf. getPostParams runs as part of this sequence
    // and fills recBuf before recBuf is printed at the end, so the length value printed earlier
    // matches the body appended last.
    buf.clear();
    out.print(KitConst.str54);
    out.print(KitConst.str55);
    out.print(KitConst.str56);
    out.print(KitConst.str4);
    out.print(KitConst.str57);
    out.print(KitConst.str58);
    out.print(KitConst.str59);
    out.print(KitConst.str60);
    out.print(Sys_n.intStr(getPostParams(), Sys.context));
    out.print(KitConst.str4);
    out.print(KitConst.str4);
    out.print(Buf_n.toStr(recBuf, Sys.context));
    
    // The finished request is sent in one synchronous call, including its terminating zero byte.
    sendFGPlusMessage(Buf_n.toStr(buf, Sys.context));
  }

  public void printEscapeGreeting()
  {
    // Replaces each '=' with str61 and each '&' with str62; every other character of the greeting
    // is copied unchanged into recOut.
    StrRef _greeting = Buf_n.toStr(greeting, Sys.context);
    for (int i = 0; i < Str_n.length(_greeting, Sys.context); i++)
    {
      int ch = Str_n.get(_greeting, i, Sys.context);
      if (ch == '=')
        recOut.print(KitConst.str61);
      else if (ch == '&')
        recOut.print(KitConst.str62);
      else
        recOut.printChar(ch);
    }
  }
  
  public void printEscapeEmail()
  {
    // Same escaping as printEscapeGreeting, applied to the message text of the current queue
    // entry.
    StrRef _email = Buf_n.toStr(email.get(), Sys.context);
    for (int i = 0; i < Str_n.length(_email, Sys.context); i++)
    {
      int ch = Str_n.get(_email, i, Sys.context);
      if (ch == '=')
        recOut.print(KitConst.str61);
      else if (ch == '&')
        recOut.print(KitConst.str62);
      else
        recOut.printChar(ch);
    }
  }

////////////////////////////////////////////////////////////////
// get post parameters and return the length of string
////////////////////////////////////////////////////////////////

  public int getPostParams()
  {
    // Rebuilds the request body from the start. The order is: host address, optional str65, port,
    // account, password, sender, recipient list, subject, escaped greeting, a newline, the escaped
    // message, and an attachment URL when one is present.
    recBuf.clear();
    
    recOut.print(KitConst.str63);
    recOut.print(Buf_n.toStr(hostIp, Sys.context));
    recOut.print(KitConst.str64);
    if (secureConnection != 0)
      recOut.print(KitConst.str65);
    recOut.print(KitConst.str66);
    recOut.print(Sys_n.intStr(port, Sys.context));
    recOut.print(KitConst.str67);
    recOut.print(Buf_n.toStr(account, Sys.context));
    recOut.print(KitConst.str68);
    recOut.print(Buf_n.toStr(password, Sys.context));
    recOut.print(KitConst.str69);
    recOut.print(Buf_n.toStr(from, Sys.context));
    recOut.print(KitConst.str70);
    
    sendRecipient();
    
    recOut.print(KitConst.str71);
    recOut.print(Buf_n.toStr(subject, Sys.context));
    recOut.print(KitConst.str72);
    printEscapeGreeting();
    recOut.printChar('\n');
    printEscapeEmail();
    
    // check whether if it has attachment
    StrRef tstr = Buf_n.toStr(email.getAttachUrl(), Sys.context);
    // The attachment field is added, and also echoed to Sys.out, only when the entry has a
    // non-empty URL.
    if (Str_n.length(tstr, Sys.context) > 0)
    {
      Sys.out.print(KitConst.str73).nl();
      Sys.out.print(tstr).nl();
      recOut.print(KitConst.str74);
      recOut.print(tstr);
    }
    
      
    // Returns the body length in characters up to its first zero byte. sendEmailRequest prints
    // this value ahead of the body.
    return Str_n.length(Buf_n.toStr(recBuf, Sys.context), Sys.context);
  }

////////////////////////////////////////////////////////////////
// replace to recipient
////////////////////////////////////////////////////////////////

  public void sendRecipient()
  {
    // Wraps the recipient list in str75 and str77 and writes str76 in place of each ';' or ','.
    // For example, "a;b" becomes str75 a str76 b str77.
    boolean started = false;
    recOut.print(KitConst.str75);
      
    for (int i = 0; recipient.get(i) != 0; i++)
    {
      if (recipient.get(i) == ';' || recipient.get(i) == ',')
      {
        recOut.print(KitConst.str76);
        started = true;
      }
      else
        recOut.write(recipient.get(i));
    }

    recOut.print(KitConst.str77);
  }
  
////////////////////////////////////////////////////////////////
// send async socket message
////////////////////////////////////////////////////////////////

  public void sendAsyncMessage(StrRef method)
  {
    // Sends method + str78 + str79 from the shared buf without waiting for a reply, then moves to
    // state 2 so that FGPlusResp collects the answer.
    buf.clear();
    out.print(method);
    out.print(KitConst.str78);
    out.print(KitConst.str79);
    
    comm.sendAsyncMessage(buf.bytes, 0, buf.size & 0xffff,
                          requestTimeout);
    
    commState = 2;
  }
  
////////////////////////////////////////////////////////////////
// send socket message
////////////////////////////////////////////////////////////////

  public void sendMessage(StrRef method)
  {
    // Same framing as sendAsyncMessage, but the send is synchronous and commState is left
    // unchanged.
    buf.clear();
    out.print(method);
    out.print(KitConst.str78);
    out.print(KitConst.str79);
    
    comm.sendMessage(buf.bytes, 0, buf.size & 0xffff);
  }
  
  /**
   * Sends the string together with its terminating zero byte, because the length passed is the
   * string length plus 1.
   */
  public void sendFGPlusMessage(StrRef mess)
  {
    
    comm.sendMessage(Str_n.toBytes(mess, Sys.context),
                     0,
                     Str_n.length(mess, Sys.context) + 1);
    
  }
  
////////////////////////////////////////////////////////////////
// check whether the response reports success
////////////////////////////////////////////////////////////////

  public byte isResponseOk()
  {
    // Copies the response up to its first zero byte into respMsg. When FGPlusMatched is 0, every
    // reply counts as success unless it starts with str80 or str81. When FGPlusMatched is set,
    // only a reply starting with str82 counts as success. On failure the reply itself becomes
    // faultCause.
    respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
    changed(KitConst.slotSmtpService_respMsg);
    
    if (!(FGPlusMatched == 0 &&
          (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str80, Sys.context) != 0 || 
           Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str81, Sys.context) != 0)) &&
        !(FGPlusMatched != 0 && Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), 
                               KitConst.str82, Sys.context) == 0))
    {
      faultCause.copyFromStr(KitConst.str7);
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

////////////////////////////////////////////////////////////////
// check whether if we are working in FWmode
////////////////////////////////////////////////////////////////

  public void checkPlatform()
  {
    
    // If the platform service is absent, FGPlusMatched keeps its current value.
    EasyIOPlatform easyioCI = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    
    if (easyioCI != null)
    {
      if (Str_n.startsWith(Buf_n.toStr(easyioCI.Version, Sys.context), KitConst.str83, Sys.context) != 0) 
        {
         FGPlusMatched = 0;   
        }
      else
        FGPlusMatched = 1;
    }
  }


////////////////////////////////////////////////////////////////
// respond to client in FG+
////////////////////////////////////////////////////////////////
 
  public void sendFGPlusEmail()
  {
    // connection is established
    if (operation == -1)
       operation++;
    // send the email request
    else if (operation == 0)
    {
      // Operation -1 only advances to 0, so the request goes out on the next work() call.
      // Operation 0 sends the request and waits in state 2 for a reply.
      sendEmailRequest();
      commState = 2;
    }
    // record the sent email
    else if (operation == 1)
    {
      // The message is copied before FGPlusResp pops it, so lastEmailSent names the message just
      // delivered.
      lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
      changed(KitConst.slotSmtpService_lastEmailSent);
      commState = 2;
    }
    // operation finished so close the connection
    else if (operation == 2)
    {
      // Closing ends the attempt: the machine goes idle, lookups are allowed again, and the next
      // send waits one poll period.
      removeTcpConnection();
      commState = 0;
      dnsreq = 1;
      nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long)emailPollRate * 1000;
    }
    
    // Every step, the close step included, resets the response deadline to 100000 scaled ticks
    // from now.
    setResponseTimeout(100000);
    
  }
  
////////////////////////////////////////////////////////////////
// send recipient, limited to 1024
// split token when a comma or semicolon was detected
////////////////////////////////////////////////////////////////
 
  public void sendFGRecipient()
  {
      
    // Sends one framed message per recipient: str13, the address, then str9, str78 and str79. A
    // message goes out at each ';' or ',' and once more after the last address. The next character
    // after a separator starts a fresh buffer.
    boolean sentstr = false;
    clearBuff(recBuf);
    recBuf.clear();
    recOut.print(KitConst.str13);
      
    for (int i = 0; recipient.get(i) != 0; i++)
    {
      if (recipient.get(i) == ';' || recipient.get(i) == ',')
      {
        recOut.print(KitConst.str9);
        recOut.print(KitConst.str78);
        recOut.print(KitConst.str79);
        comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xffff,
                              requestTimeout);
        commState = 2;
        sentstr = true;
      }
      else
      {
        // has sent before and create another token
        if (sentstr == true)
        {
          clearBuff(recBuf);
          recBuf.clear();
          recOut.print(KitConst.str13);
          sentstr = false;
        }
        
        recOut.write(recipient.get(i));
      }
    }
    
    recOut.print(KitConst.str9);
    recOut.print(KitConst.str78);
    recOut.print(KitConst.str79);
    comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xffff,
                          requestTimeout);
    commState = 2;
    
  }
  

  /**
   * With operation 1, no read takes place: the send is counted, the entry is popped and the
   * machine returns to state 1, where operation 2 closes the socket. Otherwise, before the
   * deadline, a successful read advances operation on success or jumps to 2 on failure; without
   * data it stays in state 2. Once the deadline passes, str84 is reported and the machine goes to
   * close.
   */
  public void FGPlusResp()
  {
    
    if (operation == 1)
    {
      operation++;
      setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
      email.pop();
      setQueueStr();
      
      commState = 1;
        
    }
    else if (getTick() < responseTimeout)
    {
      if (comm.readSocket() != 0)
      {
        
        if (isResponseOk() != 0)
            operation++;
        else
          operation = 2;

         commState = 1;  
        
      }  
    }
    
    // timedout
    else 
    {
      faultCause.copyFromStr(KitConst.str84);
      changed(KitConst.slotSmtpService_faultCause);
      operation = 2;
      commState = 1;  
      
    }
      
  }
  
////////////////////////////////////////////////////////////////
// DNS query
////////////////////////////////////////////////////////////////

  public byte DNSQuery()
  {

    // Clears the displayed address, then asks DnsService to resolve hostName. It returns 1 only
    // when the query was sent and stores the service in svc for work() to read.
    hostIp.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_hostIp);
    
    if (checkDnsPresent() != 0)
    {
      svc = (DnsService)Sys.app.lookupService(teltaria.vm.easyioFWMail.KitConst.typeDnsService);
      
      if (svc.send(Buf_n.toStr(hostName, Sys.context)) != 0)
         return 1;
      else
      {
        // DNS query not yet created
        faultCause.copyFromStr(KitConst.str52);
        changed(KitConst.slotSmtpService_faultCause);
        return 0;
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str85);
      changed(KitConst.slotSmtpService_faultCause);
      return 0;
    }
      
  }

////////////////////////////////////////////////////////////////
// make tcp socket connection
////////////////////////////////////////////////////////////////

  public byte makeTcpConnection()
  {
      
    // Any open socket is closed first, so each attempt starts fresh.
    if (comm.isClosed() == 0)
      removeTcpConnection();

    StrRef _hostname;
    
    // In FGPlus mode the connection goes to the fixed host str56 on FWWebPort; otherwise it goes
    // to the resolved hostIp on port.
    if (FGPlusMatched != 0)
    {
      _hostname = KitConst.str56;
    }
    else
    {
      _hostname = Buf_n.toStr(hostIp, Sys.context);
    }
    
    if (assignIpAddress(_hostname) != 0)
    {
      // If the socket is still open after the close above, nothing is opened and the method
      // reaches its final return 0 without changing faultCause.
      if (comm.isClosed() != 0)
      {
        int _port = port;
        
        if (FGPlusMatched != 0)
          _port = FWWebPort;

        if (comm.openSocket(ipAddr, _port, socketTimeout) != 0)
        {
           faultCause.copyFromStr(KitConst.str7);
           changed(KitConst.slotSmtpService_faultCause);
           return 1;
        }
        else
        {
           faultCause.copyFromStr(KitConst.str86);
           changed(KitConst.slotSmtpService_faultCause);
           setBool(KitConst.slotSmtpService_state, (byte)0);
           return 0;
        }
        
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str87);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte)0);
      return 0;
    }
    
    return 0;
  }

////////////////////////////////////////////////////////////////
// remove tcp connection
////////////////////////////////////////////////////////////////

  public void removeTcpConnection()
  {
    // close tcp socket
    if (comm.closeSocket() != 0)
    {
      // A successful close marks the service disconnected. If the close fails, str88 is reported
      // and state stays 1, which keeps execute() from starting another attempt.
      setBool(KitConst.slotSmtpService_state, (byte)0);
      respMsg.copyFromStr(KitConst.str7);
    }
    else
    {
      faultCause.copyFromStr(KitConst.str88);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte)1);
    }
    
  }

////////////////////////////////////////////////////////////////
// assign given ipaddress to the ip address tail host
////////////////////////////////////////////////////////////////

  public byte assignIpAddress(StrRef host)
  {
    // parse host name or ip address into the ip address
    if (ipAddr.parse(host) != 0)
    {
      ipAddr.set(ipAddr);
      // A successful parse leaves the address in ipAddr, where makeTcpConnection passes it to
      // openSocket.
      return 1;
    }
    else
      return 0;

  }

////////////////////////////////////////////////////////////////
// get time stamp
////////////////////////////////////////////////////////////////

  public static StrRef getTimeStamp()
  {
      
      // Builds the timestamp in the shared tbuf. Day, hour, minute, second and the offset parts
      // below 10 get str21 in front. The returned string is a view of tbuf and is overwritten by
      // the next call.
      clearBuff(tbuf);
      tbuf.clear();
      
      // Without a date-time service (checkDatePresent) the timestamp is empty. month must be 1..12
      // because it indexes month[month - 1].
      DateTimeService datetimeCI = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
      
      tout.print(KitConst.str89);
      
      if ((datetimeCI.day & 0xff) < 10)
          tout.print(KitConst.str21);
      tout.print(KitConst.str7).printInt(datetimeCI.day & 0xff).print(KitConst.str17);
      
      tout.print(KitConst.str7).print(month[(datetimeCI.month & 0xff) - 1]).print(KitConst.str17);
      
      tout.print(KitConst.str7).printInt(datetimeCI.year).print(KitConst.str17);
      
      if ((datetimeCI.hour & 0xff) < 10)
          tout.print(KitConst.str21);
      tout.print(KitConst.str7).printInt(datetimeCI.hour & 0xff).print(KitConst.str18);
      
      if ((datetimeCI.minute & 0xff) < 10)
          tout.print(KitConst.str21);
      tout.print(KitConst.str7).printInt(datetimeCI.minute & 0xff).print(KitConst.str18);
      
      if ((datetimeCI.second & 0xff) < 10)
          tout.print(KitConst.str21);
      tout.print(KitConst.str7).printInt(datetimeCI.second & 0xff);
      
      tout.print(KitConst.str90);
      // utcOffset is in seconds. For example, -19800 prints str19, then hours = 19800 / 3600 = 5
      // and minutes = (19800 % 3600) / 60 = 30.
      int utcOffset = datetimeCI.utcOffset;
      if (utcOffset < 0)
      {
          tout.print(KitConst.str19);
          utcOffset *= -1;
      }
      else
          tout.print(KitConst.str20);
      int hours = utcOffset / 3600;
      int minutes = (utcOffset % 3600) / 60;
      if (hours < 10)
          tout.print(KitConst.str21);
      tout.print(Sys_n.intStr(hours, Sys.context));
      tout.print(KitConst.str18);
      if (minutes < 10)
          tout.print(KitConst.str21);
      tout.print(Sys_n.intStr(minutes, Sys.context));
      
      tout.print(KitConst.str91);
              
      return Buf_n.toStr(tbuf, Sys.context);
      
  }
  
////////////////////////////////////////////////////////////////
// clear string buffer
////////////////////////////////////////////////////////////////

  public static void clearBuff(Buf buf)
  {
    
    // Zeroes bytes 0 to size - 1 but leaves size unchanged, which is why each caller follows it
    // with clear().
    int len = buf.size & 0xffff;
    
    for (int i=0; i<len; i++)
       buf.bytes[i] = 0;
      
  }
  
////////////////////////////////////////////////////////////////
// get system ticks
////////////////////////////////////////////////////////////////

  public long getTick()
  {
    // Scaled tick used for every deadline in this class; all timeouts and poll periods are
    // compared against this value.
    return (Sys_n.ticks(Sys.context) / 1000000L);
  }
  
////////////////////////////////////////////////////////////////
// set response timeout
////////////////////////////////////////////////////////////////

  public void setResponseTimeout(int time)
  {
    // Absolute deadline. For example, a requestTimeout of 5000 with getTick() = 12000 gives 17000.
    responseTimeout = getTick() + time;
  }
  
////////////////////////////////////////////////////////////////
// set socket timeout
////////////////////////////////////////////////////////////////

  public void setSocketTimeout(int time)
  {
    // Absolute time before which state 3 does not check finishConnect.
    socketTimeoutCount = getTick() + time;
  }
  
////////////////////////////////////////////////////////////////
// Base64 encoding
////////////////////////////////////////////////////////////////
  
  public int _base64_encode_triple(int a, int b, int c) 
  {
      // Packs three bytes into 24 bits as a<<16 | b<<8 | c. For example, 0x4D, 0x61 and 0x6E give
      // 0x4D616E.
      int triple = ((a & 0xff) << 8);
      triple = (triple + (b & 0xff)) << 8;
      triple = triple + (c & 0xff);
      return triple;
  }
  
  /**
   * Encodes up to 141 characters. The check below rejects input whose output would exceed 191
   * characters: an input of 142 needs (144 / 3) * 4 = 192, so it returns null.
   */
  public StrRef base64_encode(StrRef str) 
  {
      Str_n.clear(encoded64, Sys.context);
      int sourcelen, padding, bits, triple;
      int c1, c2, c3;
      int index_source = 0;
      int index_encoded = 0;
      int index_base64char;
      
      sourcelen = Str_n.length(str, Sys.context);
      
      if (((sourcelen + 2) / 3 * 4) > 191) 
      {
          return null;
      }

      while (sourcelen >= 3) {
          c1 = Str_n.get(str, index_source++, Sys.context);
          c2 = Str_n.get(str, index_source++, Sys.context);
          c3 = Str_n.get(str, index_source++, Sys.context);

          triple = _base64_encode_triple(c1, c2, c3);

          bits = 18;
          for (int i = 0; i < 4; i++) {
              // Takes the four 6-bit groups at shifts 18, 12, 6 and 0 and maps each through str92.
              // For example, 0x4D616E yields indexes 19, 22, 5 and 46.
              index_base64char = (triple >> bits) & 0x3F;             
              Str_n.set(encoded64, index_encoded++, Str_n.get(KitConst.str92, index_base64char, Sys.context), Sys.context);

              bits = bits - 6;
          }
          
          sourcelen = sourcelen - 3;
      }
      
      // We need to encode the last 1 or 2 bytes ?
      if (sourcelen > 0) 
      {
          padding = 0;
          triple = 0;
          if (sourcelen == 1)
          {
              c1 = Str_n.get(str, index_source++, Sys.context);
              triple = _base64_encode_triple(c1, padding, padding);
          } 
          if (sourcelen == 2)
          {
              c1 = Str_n.get(str, index_source++, Sys.context);
              c2 = Str_n.get(str, index_source++, Sys.context);
              triple = _base64_encode_triple(c1, c2, padding);
          }

          bits = 18;
          for (int i = 0; i < 4; i++) 
          {
              // Missing input bytes become '='. With 1 byte left, positions 2 and 3 are padding;
              // with 2 bytes left, only position 3 is.
              if (i > sourcelen) 
                  Str_n.set(encoded64, index_encoded++, '=', Sys.context);
              else 
              {
                  index_base64char = (triple >> bits) & 0x3F;
                  Str_n.set(encoded64, index_encoded++, Str_n.get(KitConst.str92, index_base64char, Sys.context), Sys.context);
              }

              bits = bits - 6;
          }
      }
      
      return encoded64;
  }

////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    // Default settings. The buffer sizes here cap each text field, and dnsreq = 1 lets the first
    // poll after start() begin a lookup.
    super._iInit();
    type = KitConst.typeSmtpService;
    enabled = 1;
    faultCause._iInit(128);
    hostName._iInit(64);
    hostName.copyFromStr(KitConst.str93);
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
    account.copyFromStr(KitConst.str94);
    password._iInit(128);
    password.copyFromStr(KitConst.str95);
    from._iInit(128);
    from.copyFromStr(KitConst.str96);
    subject._iInit(128);
    subject.copyFromStr(KitConst.str97);
    recipient._iInit(512);
    recipient.copyFromStr(KitConst.str98);
    replyTo._iInit(128);
    replyTo.copyFromStr(KitConst.str99);
    greeting._iInit(512);
    greeting.copyFromStr(KitConst.str100);
    lastEmailSent._iInit(512);
    secureConnection = 0;
    FWWebPort = 80;
    ipAddr._iInit();
    FGPlusMatched = 0;
    Str_n._iInit(encoded64, 192, Sys.context);
    commState = 0;
    operation = 0;
    email._iInit();
    nextSend = 0L;
    responseTimeout = 0L;
    socketTimeoutCount = 0L;
    svc = null;
    dnsreq = 1;
    lastReceived = 0;
  }

  /**
   * Binds each static stream to its static buffer, so anything printed to out, recOut or tout
   * lands in buf, recBuf or tbuf respectively.
   */
  public static void _sInit()
  {
    tbuf._iInit(128);
    tout._iInit(tbuf);
    buf._iInit(2048);
    out._iInit(buf);
    comm._iInit();
    recBuf._iInit(1024);
    recOut._iInit(recBuf);
  }

}
