/*
 * Queues outgoing messages and delivers them one at a time through a polled state machine. execute
 * starts a DNS lookup of hostName only when the queue is non-empty, state is 0, dnsreq is set and
 * the poll deadline nextSend has passed. work then moves commState from waiting on DNS, to waiting
 * on the connect, to alternating send and reply steps indexed by operation. checkPlatform, run
 * from start, chooses between two dialogues: a multi-step command exchange (sendFGEmail with
 * FGResp) or a single request built by getPostParams and sent to the fixed address str58 on
 * FGWebPort (sendFGPlusEmail with FGPlusResp). A message leaves the queue only after its session
 * reaches the sent step, or when send discards one because the queue is full, so failed sessions
 * keep it for a later poll.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SmtpService extends Service 
{

  /**
   * When 0, execute returns at once and no new session starts.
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
   * Any nonzero value blocks execute. It is set to 1 when the connect completes in work or when
   * closing the socket fails, and to 0 on a clean close or a failed connect.
   */
  public byte state;

  public byte toOffNormal;

  public byte toNormal;

  public int emailSent;

  public int emailDiscarded;

  /**
   * Holds the count text written by setQueueStr; _iInit gives it 12 bytes.
   */
  public Buf emailQueue = new Buf();

  public Buf account = new Buf();
  public Buf password = new Buf();
  public Buf from = new Buf();
  public Buf subject = new Buf();
  public Buf recipient = new Buf();
  public Buf replyTo = new Buf();
  public Buf greeting = new Buf();
  public Buf lastEmailSent = new Buf();

  public byte secureConnection;
  public int FGWebPort;

  public IpAddr ipAddr = new IpAddr();

  /**
   * Set by checkPlatform. It picks the send and reply routines in work, the address and port in
   * makeTcpConnection, and the reply test in isResponseOk.
   */
  public byte FGPlusMatched;
  /**
   * Selects the first constant written by sendEmailRequest.
   */
  public byte FSNewUrl;
  /**
   * First non-digit after the 'b' in the platform version; stays -1 from _iInit if checkPlatform
   * finds none.
   */
  public int subVerFirstChar;

  static public StrRef base64char;

  /**
   * Capacity 192 matches the output limit checked in base64_encode; every call reuses and
   * overwrites this one StrRef.
   */
  public StrRef encoded64 = StrRef.make( 192 );
  /**
   * tout writes into tbuf (bound in _sInit); used only by getTimeStamp.
   */
  static public Buf tbuf = new Buf();
  static public BufOutStream tout = new BufOutStream();

  static public int SOCKET_IDLE;
  static public int SOCKET_SENDING;
  static public int SOCKET_RESPONSE;
  static public int SOCKET_CONNECT_RESPONSE;
  static public int SOCKET_DNS;
  static public int SOCKET_CONNECT;
  /**
   * Step of the state machine in work: execute sets 4, the send helpers set 2 to await a reply,
   * and the reply handlers set 1 to send the next step.
   */
  public int commState;
  /**
   * Step within one session: set to -1 when the connect completes; the FG sequence ends at 10 and
   * the FG+ sequence ends at 2, where the socket is closed.
   */
  public int operation;

  /**
   * Static, so all instances share it; out appends to buf, and each message clears buf first.
   */
  static public Buf buf = new Buf();
  static public BufOutStream out = new BufOutStream();
  static public byte[] in = new byte[ 261 ];

  public static int MAX_BUF_LEN;

  /**
   * One static socket shared by every instance.
   */
  public static ClientTcpSocket comm = new ClientTcpSocket();

  /**
   * Static body buffer filled through recOut, used both for the getPostParams body and for
   * RCPT-style recipient commands.
   */
  static public Buf recBuf = new Buf();
  static public BufOutStream recOut = new BufOutStream();

  /**
   * Indexed with dt.month - 1 in getTimeStamp, so it expects months 1 to 12.
   */
  static public StrRef[] month = new StrRef[]
    {
      KitConst.str29,
      KitConst.str30,
      KitConst.str107,
      KitConst.str32,
      KitConst.str33,
      KitConst.str108,
      KitConst.str109,
      KitConst.str36,
      KitConst.str110,
      KitConst.str38,
      KitConst.str39,
      KitConst.str40
      };

  public EmailStack email = new EmailStack();

  /**
   * Earliest tick, in getTick units, at which execute may start the next session.
   */
  public long nextSend;
  /**
   * Deadline for the current DNS wait or reply wait, set through setResponseTimeout.
   */
  public long responseTimeout;
  /**
   * Tick after which work case 3 starts polling finishConnect.
   */
  public long socketTimeoutCount;
  /**
   * Kept by DNSQuery so work case 4 can read lastResult.
   */
  public DnsService svc;

  /**
   * 1 lets execute start a new DNS query; 0 from a resolved address until the session ends or
   * fails.
   */
  public byte dnsreq;
  public byte lastReceived;

  /**
   * checkPlatform must run before any session, since work branches on FGPlusMatched.
   */
  public void start()
  {
    setQueueStr();
    // The first send waits one poll period; emailPollRate is in seconds, so with 5 the deadline is
    // now + 5000.
    nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000;
    checkPlatform();
  }


  public void execute()
  {
    if( enabled == 0 )
      return;

    // Any one of these conditions defers the send, so a session starts at most once per poll
    // deadline and never while one is active.
    if( email.isEmpty() != 0 || state != 0 || Sys_n.ticks(Sys.context)/1000000L <= nextSend || dnsreq == 0 || (commState == 4) )
    {
      return;
    }
    else if( DNSQuery() != 0 )
    {
      // The DNS reply is polled in work case 4 until this deadline.
      setResponseTimeout(requestTimeout); 
      commState = 4;
    }
    else
    {
      // The query could not be sent, so the service waits a full poll period before trying again.
      dnsreq = 1;
      commState = 0;
      nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000;
    }
  }

  public void changed( Slot slot )
  {
    super.changed(slot);
  }

/**
 * Queues an e-mail message.
 * 
 * @param msg email text.
 * @param attach value stored with the message.
 */

  public void send( Buf msg, Buf attach )
  {
    // Full queue: one entry is popped before the push, so the queue size never exceeds stacksize.
    if( (email.size >= email.stacksize) )
    {
      //queue full: discard one message
      email.pop();
      setInt(KitConst.slotSmtpService_emailDiscarded, emailDiscarded + 1);
    }
    email.push(msg, attach);
    setQueueStr();
  }

/**
 * Queues a message with the configured subject.
 * 
 * @param msg e-mail text.
 */

  public void test( Buf msg )
  {
    // The configured subject buffer is passed as the attach argument of send.
    send( msg, subject );
  }

  public void resetEmailCount()
  {
    setInt(KitConst.slotSmtpService_emailSent, 0);
    setInt(KitConst.slotSmtpService_emailDiscarded, 0);
  }

  public void clearEmailQueue()
  {
    // The state resets before the socket closes, so work idles and the next execute starts again
    // from DNS.
    commState = 0;
    removeTcpConnection();
    email.removeAll();
    setQueueStr();
    dnsreq = 1;
    faultCause.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_faultCause);
  }

/**
 * Set e-mail queue number.
 */

  public void setQueueStr()
  {
    // The old bytes are zeroed before clear, so no stale digits stay past the new text.
    clearBuff(emailQueue);
    emailQueue.clear();
    emailQueue.copyFromStr(Sys_n.intStr( email.size, Sys.context ));
    // The byte at index size - 1, which is treated as the end of the copied count, becomes '/'.
    emailQueue.bytes[(emailQueue.size&0xffff)-1] = (byte)'/';

    // Appends '2', '0' and a zero byte, so the queue count is shown over a fixed 20.
    emailQueue.bytes[emailQueue.size++ &0xffff] = (byte)'2';
    emailQueue.bytes[emailQueue.size++ &0xffff] = (byte)'0';
    emailQueue.bytes[emailQueue.size++ &0xffff] = (byte)0;
    changed(KitConst.slotSmtpService_emailQueue);
  }

  public static byte checkDatePresent()
  {
    if( Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd ) == null )
      return 0;
    else
      return 1;
  }

  public static byte checkDnsPresent()
  {
    if( Sys.app.lookupService( KitConst.typeDnsService ) == null )
      return 0;
    else
      return 1;
  }

/**
 * State machine to manage TCP communication.
 * 0: idle.
 * 1: send e-mail messages.
 * 2: read response.
 * 3: wait for the TCP connection to the remote host.
 * 4: wait for the DNS query result.
 * 
 * @return always 0.
 */

  public byte work()
  {
    switch( commState )
    {
    case 0:
      break;
    case 2:
      if( FGPlusMatched != 0 )
        FGPlusResp();
      else
        FGResp();
      break;
    case 1:
      if( FGPlusMatched != 0 )
        sendFGPlusEmail();
      else
        sendFGEmail();
      break;
    case 3:
      // The connect is checked only after the socket timeout has passed; until finishConnect
      // reports done, commState stays 3 and the check repeats on each call.
      if( getTick() > socketTimeoutCount )
        if( TcpSocket_n.finishConnect( comm.socket, Sys.context ) != 0 )
        {
          // Finished and still open means connected: operation is set to -1 so the first
          // sendFGEmail step waits for the server's opening reply.
          if( comm.socket.isClosed() == 0 )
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
            // Finished but closed means the connect failed: the session is reset and retried after
            // a poll period.
            faultCause.copyFromStr(KitConst.str54);
            changed(KitConst.slotSmtpService_faultCause);
            setBool(KitConst.slotSmtpService_state, (byte)0);
            operation = -1;
            commState = 0;
            dnsreq = 1;
            removeTcpConnection();
            nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000;
          }
        }
      break;
    case 4:
      // Waits for DnsService to fill lastResult, checking each call until responseTimeout.
      if( getTick() < responseTimeout )
      {
        if( Str_n.length( Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
        {
          hostIp.copyFromBuf(svc.lastResult);
          changed(KitConst.slotSmtpService_hostIp);
          faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotSmtpService_faultCause);
          // dnsreq stays 0 from here while the connection is in use, which keeps execute from
          // starting another query.
          dnsreq = 0;
          if( makeTcpConnection() != 0 )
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
            nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000;
          }
        }
      }
      else
      {
        // DNS timeout: nextSend is not moved here, so execute may retry as soon as its other
        // conditions hold.
        dnsreq = 1;
        faultCause.copyFromStr(KitConst.str53);
        changed(KitConst.slotSmtpService_faultCause);
        commState = 0;
      }
      break;
    default:
    }
    return 0;
  }

  public void sendEmailRequest()
  {
    // Builds the whole FG+ request in buf: header constants, the body length, two str4 separators,
    // then the body already in recBuf.
    buf.clear();

    if( FSNewUrl != 0 )
      out.print( KitConst.str55 );
    else
      out.print( KitConst.str56 );

    out.print( KitConst.str57 );
    out.print( KitConst.str58 );

    out.print(KitConst.str4);

    out.print( KitConst.str59 );
    out.print( KitConst.str60 );
    out.print( KitConst.str61 );
    out.print( KitConst.str62 );
    // getPostParams fills recBuf here and returns its length, so the body exists before it is
    // copied below.
    out.print( Sys_n.intStr(getPostParams(), Sys.context) );

    out.print(KitConst.str4);

    out.print(KitConst.str4);

    out.print( Buf_n.toStr(recBuf, Sys.context) );
    // Sent synchronously; the caller sets commState to 2 to read the reply.
    sendFGPlusMessage( Buf_n.toStr(buf, Sys.context) );
  }

  public void printEscapeGreeting()
  {
    printEscapeBuf( greeting );
  }

  public void printEscapeEmail()
  {
    printEscapeBuf( email.get() );
  }

  /**
   * Copies b's text into recOut, writing str63 for each '=' and str64 for each '&'; every other
   * character is copied unchanged.
   */
  private void printEscapeBuf( Buf b )
  {
    StrRef msg = Buf_n.toStr(b, Sys.context);
    int ch;
    for( int i=0;i<Str_n.length(msg, Sys.context);i++ )
    {
      if( (ch = Str_n.get(msg, i, Sys.context)) == '=' )
        recOut.print(KitConst.str63);
      else if( ch == '&')
        recOut.print(KitConst.str64);
      else recOut.printChar(ch); 
    }
  }

  /**
   * Rebuilds recBuf from scratch with the server, account, recipient, subject and message fields,
   * and returns the length of the result.
   */
  public int getPostParams()
  {
    recBuf.clear();
    recOut.print( KitConst.str65 );
    // For FG+ the socket goes to str58, so the DNS-resolved hostIp travels only inside this body.
    recOut.print( Buf_n.toStr(hostIp, Sys.context) );
    recOut.print( KitConst.str66 );

    if( secureConnection != 0 )
      recOut.print( KitConst.str67 );

    recOut.print( KitConst.str68 );
    recOut.print( Sys_n.intStr(port, Sys.context) );
    recOut.print( KitConst.str69 );
    printEscapeBuf( account );
    recOut.print( KitConst.str70 );
    printEscapeBuf( password );
    recOut.print( KitConst.str71 );
    recOut.print( Buf_n.toStr(from, Sys.context) );
    recOut.print( KitConst.str72 );
    sendRecipient();
    recOut.print( KitConst.str73 );
    printEscapeBuf( subject );
    recOut.print( KitConst.str74 );
    printEscapeGreeting();
    recOut.printChar('\n');
    printEscapeEmail();
    // The attachment URL is appended only when it is non-empty, and it is also echoed to Sys.out.
    StrRef aurl = Buf_n.toStr(email.getAttachUrl(), Sys.context);
    if( Str_n.length( aurl, Sys.context) > 0)
    {
      Sys.out.print( KitConst.str75 ).nl();
      Sys.out.print( aurl ).nl();
      recOut.print( KitConst.str76 );
      recOut.print( aurl );
    }
    
    return Str_n.length(Buf_n.toStr(recBuf, Sys.context), Sys.context);
  }

  /**
   * Writes the recipient list between str77 and str79, putting str78 in place of each ';' or ','.
   */
  public void sendRecipient()
  {
    boolean firstsent = false;
    recOut.print( KitConst.str77 );
    // Scanning stops at the first zero byte of recipient.
    for( int i=0;recipient.get(i) != 0;i++ )
    {
      if( recipient.get(i) != ';' && recipient.get(i) != ',') 
        recOut.write(recipient.get(i));
      else
      {
        recOut.print( KitConst.str78 );
        firstsent = true;
      }
    }
    recOut.print( KitConst.str79 );
  }

  /**
   * Appends the str80 and str81 terminator, sends without blocking using requestTimeout, and
   * switches work to reply handling.
   */
  public void sendAsyncMessage( StrRef msg )
  {
    buf.clear();
    out.print(msg);

    out.print(KitConst.str80);
    out.print(KitConst.str81);

    comm.sendAsyncMessage(buf.bytes, 0, buf.size&0xffff, requestTimeout);
    commState = 2;
  }

  /**
   * Same framing as sendAsyncMessage, but it leaves commState alone; step 9 uses it for the header
   * and body lines before the final async send.
   */
  public void sendMessage( StrRef msg )
  {
    buf.clear();
    out.print(msg);

    out.print(KitConst.str80);
    out.print(KitConst.str81);

    comm.sendMessage(buf.bytes, 0, buf.size&0xffff);
  }

  public void sendFGPlusMessage( StrRef msg )
  {
    // Sends length + 1 bytes of msg, one more than its character count.
    comm.sendMessage(Str_n.toBytes(msg, Sys.context), 0, Str_n.length(msg, Sys.context)+1);
  }

  /**
   * Stores the reply in respMsg. It returns 0 and copies the reply into faultCause when the reply
   * fails the test for the active dialogue; otherwise it resets faultCause to str7 and returns 1.
   */
  public byte isResponseOk()
  {
    respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
    changed(KitConst.slotSmtpService_respMsg);

    // FG replies fail when they start with str82 or str83; FG+ replies fail unless they start with
    // str84.
    if( (FGPlusMatched == 0 && Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str82, Sys.context) != 0) ||
      (FGPlusMatched == 0 && Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str83, Sys.context) != 0) ||
      (FGPlusMatched != 0 && Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str84, Sys.context) == 0) )
    {
      faultCause.copyFromStr(Buf_n.toStr(respMsg, Sys.context));
      changed(KitConst.slotSmtpService_faultCause);
      return 0;
    }
    faultCause.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_faultCause);
    return 1;
  }

  /**
   * Without an EasyIOPlatform service, FGPlusMatched keeps its _iInit value of 0.
   */
  public void checkPlatform()
  {
    EasyIOPlatform platform;
    int ch;
    int u;
    if( (platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform)) != null )
    {
      // Versions with this prefix are not FG+
      if( Str_n.startsWith( Buf_n.toStr(platform.Version, Sys.context), KitConst.str85, Sys.context) != 0 )
      {
        FGPlusMatched = 0;
        return;
      }
      // Find 'b' input
      StrRef ver = Buf_n.toStr(platform.Version, Sys.context);
      // 98 is the character code of 'b'.
      u = Str_n.indexOf(ver, 98, 0, Sys.context);

      // Find the first non-digit after 'b'
      FSNewUrl = 0;
      // Scans the digits after the 'b' and stops at the first character outside '0'..'9'.
      for( u=u+1; u<Str_n.length(ver, Sys.context); u++ )
      {
        if( ((ch = Str_n.get( ver, u, Sys.context )) < '0') || (ch > '9') )
        {
          // Example: with platVersion 3, buildVersion 51 and the letter 'c' after the digits, 'c'
          // >= 'a', so FSNewUrl becomes 1; if only digits follow, the value stays -1 and FSNewUrl
          // stays 0.
          subVerFirstChar = ch;
          break;
        }
      }
      // Platform 3: build above 51, or build 51 with a letter suffix
      if( EasyIOPlatform.platVersion == 3 )
        if( EasyIOPlatform.buildVersion > 51
            || EasyIOPlatform.buildVersion == 51 && subVerFirstChar >= 'a')
                FSNewUrl = 1;

      // Reached for every version without the str85 prefix.
      FGPlusMatched = 1;
    }
  }

  /**
   * Sends one command per call, chosen by operation. FGResp advances operation after each accepted
   * reply, and any rejected reply or timeout jumps it to 10, which closes the socket and keeps the
   * message queued.
   */
  public void sendFGEmail()
  {
    // Step -1 sends nothing and only waits for the server's opening reply.
    if( operation == -1 )
      commState = 2;
    else if( operation == 0 )
      operation++;
    else if( operation == 1 )
      operation++;
    else if( operation == 2 )
      sendAsyncMessage( KitConst.str86 );
    else if( operation == 3 )
      sendAsyncMessage( KitConst.str87 );
    else if( operation == 4 )
      sendAsyncMessage( base64_encode(Buf_n.toStr(account, Sys.context)) );
    else if( operation == 5 )
      sendAsyncMessage( base64_encode(Buf_n.toStr(password, Sys.context)) );
    else if( operation == 6 )
      sendAsyncMessage( BufUtil.concatAccount(Buf_n.toStr(from, Sys.context)));
    else if( operation == 7 )
      sendFGRecipient();
    else if( operation == 8 )
      sendAsyncMessage( KitConst.str88 );
    else if( operation == 9 )
    {
      // Step 9 writes the date line (only when a date service exists), the headers, a blank str4
      // line, the greeting and the message, then ends with str89. FGResp does not read a reply for
      // this step.
      if (checkDatePresent() != 0) sendMessage( BufUtil.trimDate((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) ));
      sendMessage( BufUtil.concatFrom(Buf_n.toStr(from, Sys.context)) );
      sendMessage( BufUtil.concatTo(Buf_n.toStr(recipient, Sys.context)) );
      sendMessage( BufUtil.concatReplyTo(Buf_n.toStr(replyTo, Sys.context)) );
      sendMessage( BufUtil.concatSubject(Buf_n.toStr(email.getSubject(), Sys.context)) );
      sendMessage( KitConst.str4 );
      sendMessage( Buf_n.toStr(greeting, Sys.context) );
      sendMessage( Buf_n.toStr( email.get(), Sys.context ));
      sendMessage( KitConst.str45 );
      sendAsyncMessage( KitConst.str89 );
      lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
      changed(KitConst.slotSmtpService_lastEmailSent);
    }
    else if( operation == 10 )
    {
      removeTcpConnection();
      commState = 0;
      dnsreq = 1;
      nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000;
    }
    // Each step restarts the reply deadline, including steps 0 and 1, which send nothing.
    setResponseTimeout(requestTimeout); 
  }

  /**
   * Steps: -1 moves straight to 0; 0 sends the single request and awaits its reply; 1 records
   * lastEmailSent, and FGPlusResp then counts and pops the message; 2 closes the socket.
   */
  public void sendFGPlusEmail()
  {
    if( operation == -1 )
    {
      operation++;
    }
    else if( operation == 0 )
    {
      sendEmailRequest();
      commState = 2;
    }
    else if( operation == 1 )
    {
      lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
      changed(KitConst.slotSmtpService_lastEmailSent);
      commState = 2;
    }
    else if( operation == 2 )
    {
      removeTcpConnection();
      commState = 0;
      dnsreq = 1;
      nextSend = Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000;
    }
    // Uses a fixed 100000-tick reply deadline instead of requestTimeout.
    setResponseTimeout(100000); 
  }

  /**
   * Sends one str13 command for each address separated by ';' or ',', each framed with str9, str80
   * and str81. Several async sends can happen in one call.
   */
  public void sendFGRecipient()
  {
    boolean firstsent = false;
    // Zeroed before clear because the address bytes are written over the previous command.
    clearBuff(recBuf);
    recBuf.clear();
    recOut.print( KitConst.str13 );
    for( int i=0;recipient.get(i) != 0;i++ )
    {
      if( recipient.get(i) != ';' && recipient.get(i) != ',') 
      {
        // start a new command after one was sent
        if( firstsent )
        {
          // The previous command was sent, so the buffer restarts with str13 before the next
          // address.
          clearBuff(recBuf);
          recBuf.clear();
          recOut.print( KitConst.str13 );
          firstsent=false;
        }
        recOut.write(recipient.get(i));
      }
      else
      {
        recOut.print( KitConst.str9);
        recOut.print(KitConst.str80);
        recOut.print(KitConst.str81);
        comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size&0xffff, requestTimeout);
        commState = 2;
        firstsent = true;
      }
    }
    // The last address has no trailing separator, so it is sent here.
    recOut.print( KitConst.str9 );
    recOut.print(KitConst.str80);
    recOut.print(KitConst.str81);
    comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size&0xffff, requestTimeout);
    commState = 2;
  }

  /**
   * Step 9 counts the message as sent and pops it without reading a reply. Other steps advance on
   * an accepted reply, jump to 10 on a rejected one, and also jump to 10 after a timeout, with
   * str90 recorded as the fault.
   */
  public void FGResp()
  {
    if( operation == 9 )
    {
      operation++;
      setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
      email.pop();
      setQueueStr();
      commState = 1;
    }
    else if( getTick() < responseTimeout )
    {
      // While readSocket returns 0, commState stays 2 and this is checked again on the next call.
      if( comm.readSocket() != 0 )
      {
        if( isResponseOk() != 0 )
          operation++;
        else
          operation = 10;
     
        commState = 1;
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str90);
      changed(KitConst.slotSmtpService_faultCause);
      operation = 10;
      commState = 1;
    }
  }

  /**
   * Same pattern as FGResp, with 1 as the counting step and 2 as the closing step.
   */
  public void FGPlusResp()
  {
    if( operation == 1 )
    {
      operation++;
      setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
      email.pop();
      setQueueStr();
      commState = 1;
    }
    else if( getTick() < responseTimeout )
    {
      if( comm.readSocket() != 0 )
      {
        if( isResponseOk() != 0 )
          operation++;
        else
          operation = 2;
     
        commState = 1;
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str90);
      changed(KitConst.slotSmtpService_faultCause);
      operation = 2;
      commState = 1;
    }
  }

  /**
   * Resets hostIp, then asks DnsService to resolve hostName. It returns 1 only when the request
   * was accepted, and records str53 or str91 as the fault otherwise.
   */
  public byte DNSQuery()
  {
    hostIp.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_hostIp);
    if( checkDnsPresent() != 0 )
    {
      svc = (DnsService) Sys.app.lookupService( KitConst.typeDnsService );
      if( svc.send(Buf_n.toStr(hostName, Sys.context)) != 0 )
        return 1;
      else
      {
        faultCause.copyFromStr(KitConst.str53);
        changed(KitConst.slotSmtpService_faultCause);
        return 0;
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str91);
      changed(KitConst.slotSmtpService_faultCause);
      return 0;
    }
  }

  /**
   * Returns 1 only when the socket opened. FG+ connects to str58 on FGWebPort; otherwise it
   * connects to the resolved hostIp on port.
   */
  public byte makeTcpConnection()
  {
    if( comm.isClosed() == 0 )
      removeTcpConnection();

    StrRef msg;

    if( this.FGPlusMatched != 0)
      msg = KitConst.str58;
    else
      msg = Buf_n.toStr(hostIp, Sys.context);

    if( assignIpAddress( msg ) != 0 )
    {
      if( comm.isClosed() != 0 )
      {
        // This local copy shadows the field, so switching to FGWebPort leaves the configured port
        // unchanged.
        int port = this.port;

        if( this.FGPlusMatched != 0)
          port = FGWebPort;

        if( comm.openSocket(this.ipAddr, port, socketTimeout) != 0 )
        {
          faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotSmtpService_faultCause);
          return 1;
        }
        else
        {
          faultCause.copyFromStr(KitConst.str92);
          changed(KitConst.slotSmtpService_faultCause);
          setBool(KitConst.slotSmtpService_state, (byte)0);
          return 0;
        }
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str93);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte)0);
    }
    // Reached when the address fails to parse, or when the socket still reports open after
    // removeTcpConnection; in the second case faultCause is left unchanged.
    return 0;
  }

  public void removeTcpConnection()
  {
    // A successful close clears state, so execute can start again; a failed close sets state to 1,
    // which blocks execute.
    if( comm.closeSocket() != 0 )
    {
      setBool(KitConst.slotSmtpService_state, (byte)0);
      respMsg.copyFromStr(KitConst.str7);
    }
    else
    {
      faultCause.copyFromStr(KitConst.str94);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte)1);
    }
  }

  /**
   * Returns 1 when host parses as an address into ipAddr, and 0 otherwise.
   */
  public byte assignIpAddress( StrRef host )
  {
    if( ipAddr.parse(host) != 0 )
    {
      ipAddr.set(ipAddr);
      return 1;
    }
    return 0;
  }

/**
 * Method to get timestamp on e-mail messages.
 * 
 * @return timestamp
 */

  public static StrRef getTimeStamp()
  {
    // Zeroed before clear because tbuf is static and reused by every call.
    clearBuff(tbuf);
    tbuf.clear();
    DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd );
    // Without a date service the result is the cleared tbuf, and dt is never dereferenced.
    if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
int v;
    tout.print( KitConst.str95 );
    if( dt.day < 10 ) tout.print( KitConst.str21 );
    tout.print( KitConst.str7 ).printInt( dt.day ).print( KitConst.str17 );
    // Assumes dt.month is 1 to 12, since month has 12 entries.
    tout.print( KitConst.str7 ).print( month[dt.month - 1] ).print( KitConst.str17 );
    tout.print( KitConst.str7 ).printInt( dt.year ).print( KitConst.str17 );
    if( dt.hour < 10 ) tout.print( KitConst.str21 );
    tout.print( KitConst.str7 ).printInt( dt.hour ).print( KitConst.str18 );
    if( dt.minute < 10 ) tout.print( KitConst.str21 );
    tout.print( KitConst.str7 ).printInt( dt.minute ).print( KitConst.str18 );
    if( dt.second < 10 ) tout.print( KitConst.str21 );
    tout.print( KitConst.str7 ).printInt( dt.second );
    tout.print( KitConst.str96 );
    // The sign is written as str19 or str20, and the magnitude is then split into hours and
    // minutes.
    v = dt.utcOffset;
    if( v < 0 )
    {
      tout.print( KitConst.str19 );
      v *= -1;
    } else tout.print( KitConst.str20 );
    // Example: utcOffset 19800 gives h = 5 and m = 1800 / 60 = 30; since 5 < 10, str21 is written
    // before the hour.
    int h = v / 3600;
    int m = (v % 3600) / 60;
    if( h < 10 ) tout.print( KitConst.str21 );
    tout.print( Sys_n.intStr(h, Sys.context) ).print( KitConst.str18 );
    if( m < 10 ) tout.print( KitConst.str21 );
    tout.print( Sys_n.intStr(m, Sys.context) ).print( KitConst.str97 );
    return Buf_n.toStr(tbuf, Sys.context);
  }

  /**
   * Zeroes only the first size bytes; bytes past size keep their old values.
   */
  public static void clearBuff( Buf b)
  {
    int l = b.size&0xffff;
    for(int i=0;i<l;i++) b.bytes[i] = (byte)0;
  }

  /**
   * Raw ticks divided by 1,000,000; every deadline in this class is kept in these units.
   */
  public long getTick()
  {
    return (Sys_n.ticks(Sys.context)/1000000L);
  }

  public void setResponseTimeout(int timeout)
  {
    responseTimeout = getTick() + timeout;
  }

  public void setSocketTimeout(int timeout)
  {
    socketTimeoutCount = getTick() + timeout;
  }

  /**
   * Packs three bytes into 24 bits. Because + binds tighter than <<, this is ((c0 << 8) + c1) <<
   * 8, plus c2. Example: 0x4D, 0x61, 0x6E give 0x4D616E.
   */
  public int _base64_encode_triple( int c0, int c1, int c2 )
  {
    return 
      ((((c0 & 0xff) << 8) +
      (c1 & 0xff) << 8) +
      (c2 &0xff));
  }

  /**
   * Encodes s into the shared encoded64 using str98 as the 64-entry lookup table. It returns null
   * when the output would exceed 191 characters.
   */
  public StrRef base64_encode( StrRef s )
  {

    int base64in, base64out;
    int ch, ch0, ch1;
    int triple;
    int pos = 0;
    Str_n.clear(encoded64, Sys.context);

    base64in = (base64out = Str_n.length(s, Sys.context));
    // Example: length 141 gives (143 / 3) * 4 = 188, which is allowed; length 142 gives 48 * 4 =
    // 192, so 141 is the longest input accepted.
    if( ((base64in + 2) / 3) * 4 > (255 - 64))
      return null;

    // Each full group of three characters yields four table characters; base64in counts the
    // characters still to read.
    while( base64in >= 3 )
    {
      //TRIPLET
      ch0 = Str_n.get(s, (base64out-base64in), Sys.context);
      ch = Str_n.get(s, ((base64out-base64in)+1), Sys.context);

      ch1 = Str_n.get(s, ((base64out-base64in)+2), Sys.context);

      triple = _base64_encode_triple( ch0, ch, ch1 );

      base64in -= 3;
      
      // ch is reused here as the shift amount, taking the values 18, 12, 6 and 0 to pull out four
      // 6-bit indexes.
      ch = 18;
      for( int i = 0; i < 4; i++)
      {
        int t = (triple >> ch) & 0x3f; 
        Str_n.set(encoded64, pos, Str_n.get(KitConst.str98, t, Sys.context), Sys.context);
        pos += 1;
        ch -= 6;
      }
    }

    // One or two leftover characters are zero-extended into one last group.
    if( base64in > 0 )
    {
      ch0 = 0;
      ch = 0;
      ch1 = 0;

      if( base64in == 1 )
      {
        ch0 = Str_n.get(s, (base64out-base64in), Sys.context);
      }

      if( base64in == 2 )
      {
        ch0 = Str_n.get(s, (base64out-base64in), Sys.context);
        ch = Str_n.get(s, ((base64out-base64in)+1), Sys.context);
      }

      triple = _base64_encode_triple( ch0, ch, ch1 );

      ch = 18;
      for( int i = 0; i < 4; i++)
      {
        // Example: with 1 leftover, outputs 2 and 3 become 61; with 2 leftovers only output 3
        // does, so the output is always a multiple of four characters.
        if( i > base64in )
        {
          Str_n.set(encoded64, pos, 61, Sys.context);
          pos += 1;
        }
        else
        {
          int t = (triple >> ch) & 0x3f; 
          Str_n.set(encoded64, pos, Str_n.get(KitConst.str98, t, Sys.context), Sys.context);
          pos += 1;
        }
        
        ch -= 6;
      }
    }

    return encoded64;
  }

  /**
   * Sets defaults: submission port 587, a 5-second poll, 5000-tick socket and reply timeouts, and
   * dnsreq = 1 so the first poll can start a query.
   */
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeSmtpService;

    enabled = 1;
    // faultCause
    faultCause._iInit(128);
    // hostName
    hostName._iInit(64);
    hostName.copyFromStr(KitConst.str99);
    // hostIp
    hostIp._iInit(32);
    port = 587;
    emailPollRate = 5;
    socketTimeout = 5000;
    requestTimeout = 5000;
    // respMsg
    respMsg._iInit(512);
    state = 0;
    toOffNormal = 1;
    toNormal = 0;
    emailSent = 0;
    emailDiscarded = 0;
    // emailQueue
    emailQueue._iInit(12);
    // account
    account._iInit(128);
    account.copyFromStr(KitConst.str100);
    // password
    password._iInit(128);
    password.copyFromStr(KitConst.str101);
    // from
    from._iInit(128);
    from.copyFromStr(KitConst.str102);
    // subject
    subject._iInit(128);
    subject.copyFromStr(KitConst.str103);
    // recipient
    recipient._iInit(512);
    recipient.copyFromStr(KitConst.str104);
    // replyTo
    replyTo._iInit(128);
    replyTo.copyFromStr(KitConst.str105);
    // greeting
    greeting._iInit(512);
    greeting.copyFromStr(KitConst.str106);
    // lastEmailSent
    lastEmailSent._iInit(512);
    secureConnection = 0;
    FGWebPort = 80;
    // ipAddr
    ipAddr._iInit();
    FGPlusMatched = 0;
    FSNewUrl = 0;
    // -1 marks that no sub-version character has been found yet.
    subVerFirstChar = -1;
    // encoded64
    Str_n._iInit(encoded64, 192, Sys.context);
    commState = 0;
    operation = 0;
    // email
    email._iInit();
    nextSend = 0L;
    responseTimeout = 0L;
    socketTimeoutCount = 0L;
    svc = null;
    dnsreq = 1;
    lastReceived = 0;

  }

  /**
   * Binds each static stream to its static buffer (tout to tbuf, out to the 2048-byte buf, recOut
   * to the 1024-byte recBuf); this must run before any message is built.
   */
  public static void _sInit()
  {
    // tbuf
    tbuf._iInit(128);
    // tout
    tout._iInit(tbuf);
    // buf
    buf._iInit(2048);
    // out
    out._iInit(buf);
    // comm
    comm._iInit();
    // recBuf
    recBuf._iInit(1024);
    // recOut
    recOut._iInit(recBuf);

  }

}
