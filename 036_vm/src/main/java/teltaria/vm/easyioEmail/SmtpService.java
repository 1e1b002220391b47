/*
 * Sends queued messages as an SMTP client session over TCP; the default port is 587. send and test
 * push a message and subject onto the email stack. When the service is enabled, execute starts a
 * session: the queue must be non-empty, no connection may be open and the poll interval must have
 * passed. It first asks the DNS service to resolve hostName. work then advances a state machine
 * held in commState: it waits for DNS, waits for the TCP connect, then runs the steps numbered by
 * operation (greeting, base64 credentials, sender, one command per recipient, the message) and
 * finally closes. Each reply passes through isResponseOk, and failures or timeouts record
 * faultCause and jump to the closing step; the send buffers and the socket are static, so every
 * instance shares them.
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
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SmtpService extends Service
{

////////////////////////////////////////////////////////////////
// Slot: enabled
////////////////////////////////////////////////////////////////

  /**
   * Set this to true to enable email service.
   */
  public byte enabled;

////////////////////////////////////////////////////////////////
// Slot: faultCause
////////////////////////////////////////////////////////////////

  /**
   * Current fault of the email service
   */
  public Buf faultCause = new Buf();

////////////////////////////////////////////////////////////////
// Slot: hostName
////////////////////////////////////////////////////////////////

  /**
   * Mail servers address
   */
  public Buf hostName = new Buf();

////////////////////////////////////////////////////////////////
// Slot: hostIp
////////////////////////////////////////////////////////////////

  /**
   * Mail servers ip address
   */
  public Buf hostIp = new Buf();

////////////////////////////////////////////////////////////////
// Slot: port
////////////////////////////////////////////////////////////////

  /**
   * Smtp servers port number
   */
  public int port;

////////////////////////////////////////////////////////////////
// Slot: emailPollRate
////////////////////////////////////////////////////////////////

  /**
   * Interval between successive attempts to send emails in seconds
   */
  public int emailPollRate;

////////////////////////////////////////////////////////////////
// Slot: socketTimeout
////////////////////////////////////////////////////////////////

  /**
   * Socket timeout
   */
  public int socketTimeout;

////////////////////////////////////////////////////////////////
// Slot: requestTimeout
////////////////////////////////////////////////////////////////

  /**
   * Request timeout
   */
  public int requestTimeout;

////////////////////////////////////////////////////////////////
// Slot: respMsg
////////////////////////////////////////////////////////////////

  /**
   * response message from the smtp server
   */
  public Buf respMsg = new Buf();

////////////////////////////////////////////////////////////////
// Slot: state
////////////////////////////////////////////////////////////////

  /**
   * Current smtp server state
   */
  public byte state;

////////////////////////////////////////////////////////////////
// Slot: toOffNormal
////////////////////////////////////////////////////////////////

  public byte toOffNormal;

////////////////////////////////////////////////////////////////
// Slot: toNormal
////////////////////////////////////////////////////////////////

  public byte toNormal;

////////////////////////////////////////////////////////////////
// Slot: emailSent
////////////////////////////////////////////////////////////////

  /**
   * Number of Emails Sent
   */
  public int emailSent;

////////////////////////////////////////////////////////////////
// Slot: emailDiscarded
////////////////////////////////////////////////////////////////

  /**
   * Number of Emails Discarded
   */
  public int emailDiscarded;

////////////////////////////////////////////////////////////////
// Slot: emailQueue
////////////////////////////////////////////////////////////////

  /**
   * Number of Emails to be Sent
   */
  public Buf emailQueue = new Buf();

////////////////////////////////////////////////////////////////
// Slot: account
////////////////////////////////////////////////////////////////

  /**
   * Email Address of the Account
   */
  public Buf account = new Buf();

////////////////////////////////////////////////////////////////
// Slot: password
////////////////////////////////////////////////////////////////

  /**
   * Password
   */
  public Buf password = new Buf();

////////////////////////////////////////////////////////////////
// Slot: subject
////////////////////////////////////////////////////////////////

  /**
   * Subject of the Email
   */
  public Buf subject = new Buf();

////////////////////////////////////////////////////////////////
// Slot: recipient
////////////////////////////////////////////////////////////////

  /**
   * Recipient of the Email
   */
  public Buf recipient = new Buf();

////////////////////////////////////////////////////////////////
// Slot: greeting
////////////////////////////////////////////////////////////////

  public Buf greeting = new Buf();

////////////////////////////////////////////////////////////////
// Slot: lastEmailSent
////////////////////////////////////////////////////////////////

  /**
   * Last Email Sent
   */
  public Buf lastEmailSent = new Buf();

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public void start()
  {
    // Publishes the count of mail already in the stack, so the emailQueue slot is valid from the
    // start.
    setQueueStr();
    // Delays the first attempt by one poll interval; with the default emailPollRate of 5 this is
    // getTick() + 5000.
    nextSend = getTick() + (long) emailPollRate*1000;
  }

  /**
   * Only opens a session; work carries it on. The guards require mail in the queue, state 0 (no
   * open connection), the poll time passed, dnsreq set (cleared while a session runs) and no DNS
   * wait already in progress.
   */
  public void execute()
  {
    if (enabled == 0) return;
    if (email.isEmpty() == 0 && state == 0 && getTick() > nextSend && dnsreq != 0 && commState != 4)
    {
        // On success the answer is awaited in work case 4, limited by requestTimeout. On failure
        // DNSQuery has already set faultCause, and the retry is put off by one poll interval.
        if(DNSQuery() != 0)
        {
          setResponseTimeout(requestTimeout);
          commState = 4;
        }
        else
        {
          dnsreq =1;
          commState = 0;
          nextSend = getTick() + (long) emailPollRate*1000;
        }
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  
  /**
   * The stack holds at most email.stacksize entries. When it is full, one entry is popped before
   * the push, so the new message is always stored and emailDiscarded counts the loss. A message
   * leaves the stack normally only once the server accepts it at step 7.
   */
  public void send(Buf message, Buf subject)
  {
    if(this.email.size>=(this.email.stacksize))
    {
      this.email.pop();
      setInt(KitConst.slotSmtpService_emailDiscarded, emailDiscarded + 1);
    }
    this.email.push(message,subject);
    setQueueStr();
  }
  /**
   * Queues the given text under the configured subject slot.
   */
  public void test(Buf buf)
  {
    Buf msg=buf;
    send(msg, subject);
  }

  /**
   * Uses setInt, so the reset of both counters is published like any other slot change.
   */
  public void  resetEmailCount()
  {
    setInt(KitConst.slotSmtpService_emailSent, 0);
    setInt(KitConst.slotSmtpService_emailDiscarded, 0);
  }
  
  /**
   * Empties the stack and aborts any session. commState 0 and dnsreq 1 are the values execute
   * needs before it can start again. operation is left as is and is reset to -1 when the next
   * connection comes up.
   */
  public void clearEmailQueue()
  {
    email.removeAll();
    setQueueStr();
    commState = 0;
    dnsreq = 1;
    removeTcpConnection();
    faultCause.copyFromStr(KitConst.str5);
    changed(KitConst.slotSmtpService_faultCause);
  } 


  /**
   * Writes the queue text as count, slash, capacity. For example, with 3 queued, intStr gives "3",
   * whose size 2 includes its terminator. Byte 1 becomes '/', then '2', '0' and a new terminator
   * are appended, giving "3/20" with size 5 in the 12-byte emailQueue.
   */
  public void setQueueStr()
  {   
    // Zeroes the old bytes before clear resets the size, so a shorter count leaves no characters
    // from a longer one.
    clearBuff(emailQueue);
    emailQueue.clear();
    
    emailQueue.copyFromStr(Sys_n.intStr(email.size, Sys.context));
    // replace the terminator and append the queue capacity
    emailQueue.bytes[(emailQueue.size & 0xffff) - 1] = 0x2f;
    emailQueue.bytes[emailQueue.size++] = 0x32;
    emailQueue.bytes[emailQueue.size++] = 0x30;
    emailQueue.bytes[emailQueue.size++] = (byte) 0;
    changed(KitConst.slotSmtpService_emailQueue);
  }

  /**
   * Returns 1 when a DateTimeServiceStd is registered; this guards the Date line and getTimeStamp.
   */
  public static byte checkDatePresent()
  {
    return (Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) != null ? (byte) 1 : (byte) 0);
  }

  public static byte checkDnsPresent()
  {
    return (Sys.app.lookupService(teltaria.vm.easyioDns.KitConst.typeDnsService) != null ? (byte) 1 : (byte) 0);
  }
  
  /**
   * Runs at most one state step per call and always returns 0. A session therefore takes many
   * calls: one per command sent and one or more per reply awaited.
   */
  public byte work()
  {

    // commState values: 0 is idle, 1 sends the step in operation, 2 waits for a reply, 3 waits for
    // TCP connect, and 4 waits for DNS. operation starts at -1 for the server greeting and
    // advances by one per accepted reply (at step 5 only after the last recipient) until 8 closes.
    switch (commState)
    {
      case 0: // idle
        break;

      case 1: // send the next step of the session

        // Step -1 sends nothing; it only waits for the greeting the server sends on connect.
        if (operation == -1)
           commState = 2;
        else if (operation == 0)
          sendAsyncMessage(KitConst.str41);
        else if (operation == 1)
          sendAsyncMessage(KitConst.str42);
        else if (operation == 2) // USERNAME
          sendAsyncMessage(Lib_n.base64_encode(Buf_n.toStr(account, Sys.context), Sys.context));
        else if (operation == 3) // PASSWORD
          sendAsyncMessage(Lib_n.base64_encode(Buf_n.toStr(password, Sys.context), Sys.context));
        else if (operation == 4) // FROM
          sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(account, Sys.context)));
        else if (operation == 5) // RECIPIENT(S)
          sendRecipient();
        else if (operation == 6)
          sendAsyncMessage(KitConst.str43);
        else if (operation == 7)
        {
           // Header and body lines go out through sendMessage, which does not wait for a reply.
           // Only the final str45 uses sendAsyncMessage, so case 2 checks a single reply for the
           // whole message.
           if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate((DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
           sendMessage(BufUtil.concatFrom(Buf_n.toStr(account, Sys.context)));
           sendMessage(BufUtil.concatTo(Buf_n.toStr(recipient, Sys.context)));
           sendMessage(BufUtil.concatSubject(Buf_n.toStr(email.getSubject(), Sys.context)));
           sendMessage(Buf_n.toStr(greeting, Sys.context));
           sendMessage(KitConst.str44);
           sendMessage(Buf_n.toStr(email.get(), Sys.context));
           sendMessage(KitConst.str38);
           sendAsyncMessage(KitConst.str45);
           // Copied before the server replies, so lastEmailSent shows the attempted message even
           // if it is then rejected.
           lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
           changed(KitConst.slotSmtpService_lastEmailSent);
        }
        else if (operation == 8) // close the TCP session
        {
          // Closing returns to idle and puts off the next attempt by a full poll interval;
          // operation stays 8 until the next connection resets it.
          removeTcpConnection();
          commState = 0;
          dnsreq = 1;
          nextSend=getTick() + (long) emailPollRate*1000;
        }

        // Runs after every step, so each reply wait in case 2 is measured from the moment its step
        // was sent.
        setResponseTimeout(requestTimeout);
        break;

      case 2: // wait for the server response

        // At step 7 the email is counted and removed from the queue once the server accepts it.
        // operation becomes 8, so the next pass closes the session.
        if (getTick() < responseTimeout)
        {
          // Until a reply arrives, work stays in case 2 on each call until the deadline.
          if (comm.readSocket() != 0)
          {
            if (isResponseOk() != 0)
            {
              // A message that is rejected or times out is not popped, so it is retried in a later
              // session.
              if (operation == 7) // email sent
              {
                setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
                email.pop();
                setQueueStr(); 
              }
              // At step 5 operation stays until the last recipient has been accepted.
              if (operation != 5 || recPos == 0)
                operation++;
            }
            else // give up and close
              operation = 8;
            // Both outcomes go back to case 1, which sends the next step or, with operation 8,
            // closes.
            commState = 1;
          }
        }
        else
        {
          // A missing reply ends the session through the closing step on the next call.
          faultCause.copyFromStr(KitConst.str46);
          changed(KitConst.slotSmtpService_faultCause);
          operation = 8; // reset attempt
          commState = 1;
        }
        
        break;

      case 3: // wait for the TCP connection

        // The deadline comes from socketTimeout, set in case 4 just after the connect was started.
        if (getTick() < socketTimeoutCount)
        {
          if (comm.verifySocket() != 0) // verify socket connection, true if connected,false if waiting
          {
            faultCause.copyFromStr(KitConst.str5);
            changed(KitConst.slotSmtpService_faultCause); 
            // state 1 keeps execute from starting another session while this connection is open.
            setBool(KitConst.slotSmtpService_state, (byte) 1);
            // Each session starts at the greeting wait and with the first recipient.
            operation = -1;
            recPos = 0;
            setResponseTimeout(requestTimeout);
            commState = 2;
          }
        }
        else
        {
          // Connect timeout: the socket is closed and dnsreq 1 lets execute resolve the host
          // again.
          faultCause.copyFromStr(KitConst.str40);
          changed(KitConst.slotSmtpService_faultCause); 
          setBool(KitConst.slotSmtpService_state, (byte) 0);
          operation = -1;
          dnsreq = 1;
          commState = 0;
          removeTcpConnection();
        }

        break;

      case 4: // wait for the DNS result

        if (getTick() < responseTimeout)
        {
          // A non-empty lastResult from the DNS service is taken as the resolved address text.
          if (Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context)>0)
          {
            hostIp.copyFromBuf(svc.lastResult);
            changed(KitConst.slotSmtpService_hostIp);
            faultCause.copyFromStr(KitConst.str5);
            changed(KitConst.slotSmtpService_faultCause); 
            // Cleared so execute issues no other query during this session; each path that ends
            // the session sets it back to 1.
            dnsreq = 0;
            if (makeTcpConnection() != 0)
            {
              setSocketTimeout(socketTimeout);
              commState = 3;
            }
            else
            {
              // makeTcpConnection has already set faultCause for this failure.
              dnsreq = 1;
              operation =-1;
              commState = 0;
              removeTcpConnection();
              nextSend = getTick() + (long) emailPollRate*1000;
            }
          }
        }
        else
        {
          // DNS timeout: the fault is recorded and execute may query again once its other guards
          // pass.
          dnsreq = 1;
          faultCause.copyFromStr(KitConst.str39);
          changed(KitConst.slotSmtpService_faultCause); 
          commState = 0;
        }
        break;
    }

    return (byte) 0;
  }
  
  /**
   * Sends the recipient command for the address starting at recPos. For "a@x;b@y", the first call
   * sends a@x and sets recPos to 4, so case 2 keeps operation at 5. The second call reaches the
   * terminator, sends b@y and sets recPos to 0, so the next accepted reply moves on to step 6.
   */
  public void sendRecipient()
  {
    boolean found = false;
    clearBuff(recBuf);
    recBuf.clear();
    // Each command is str12, then the address bytes, then str8 and the same two closing strings
    // sendAsyncMessage adds.
    recOut.print(KitConst.str12);
    for (int i = recPos; recipient.get(i) != 0; i++)
    {
      // Both ';' (59) and ',' (44) separate addresses. Other bytes are copied as they are, so a
      // space after a separator becomes part of the next address.
      if (recipient.get(i) == 59 || recipient.get(i) == 44)
      {
        recOut.print(KitConst.str8);
        recOut.print(KitConst.str47);
        recOut.print(KitConst.str44);
        comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xffff, requestTimeout);
        commState = 2;
        found  = true;
        // One address per call; the next call continues after this separator.
        recPos = i + 1;
        return;
      }
      else
      {
        if(found)
        {
          found = false;
          clearBuff(recBuf);
          recBuf.clear();
          recOut.print(KitConst.str12);
        }
        recOut.write(recipient.get(i));
      }
    }
    
    recOut.print(KitConst.str8);
    recOut.print(KitConst.str47);
    recOut.print(KitConst.str44);
    // recPos 0 tells case 2 that the last address has been sent.
    recPos = 0;
    comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xffff, requestTimeout); 
    commState = 2;
    
  }
  
  /**
   * Adds str47 and str44 to the text and sends it with requestTimeout. It then sets commState 2,
   * so work waits for the reply. buf is static and refilled on each call.
   */
  public void sendAsyncMessage(StrRef str)
  {
    buf.clear();

    out.print(str);
    out.print(KitConst.str47);
    out.print(KitConst.str44);
    comm.sendAsyncMessage(buf.bytes, 0, buf.size & 0xffff, requestTimeout);
    commState = 2;
  }

  /**
   * Formats the same way as sendAsyncMessage but leaves commState alone. A run of these lines must
   * end with sendAsyncMessage, or work would not wait for a reply.
   */
  public void sendMessage(StrRef str)
  {
    buf.clear();
    out.print(str);
    out.print(KitConst.str47);
    out.print(KitConst.str44);
    comm.sendMessage(buf.bytes, 0, buf.size & 0xffff);
  }

  /**
   * Copies the reply into the respMsg slot. The reply counts as accepted when it begins with
   * neither str48 nor str49. Otherwise the reply text itself becomes faultCause and 0 is returned.
   */
  public byte isResponseOk()
  {
    respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
    changed(KitConst.slotSmtpService_respMsg);
    if (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str48, Sys.context) == 0
        && Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str49, Sys.context) == 0)
    {
      faultCause.copyFromStr(KitConst.str5);
      changed(KitConst.slotSmtpService_faultCause); 
      return (byte) 1;
    }
    faultCause.copyFromStr(Buf_n.toStr(respMsg, Sys.context));
    changed(KitConst.slotSmtpService_faultCause); 
    return (byte) 0;
  }

  /**
   * Resets hostIp and keeps the DNS service in svc for work case 4. Returns 1 only when the
   * service accepts the request; the address arrives later in svc.lastResult.
   */
  public byte DNSQuery()
  {
    hostIp.copyFromStr(KitConst.str5);
    changed(KitConst.slotSmtpService_hostIp);
    if (checkDnsPresent() != 0)
    {
      svc =(DnsService) Sys.app.lookupService(teltaria.vm.easyioDns.KitConst.typeDnsService);
      if (svc.send(Buf_n.toStr(hostName, Sys.context)) != 0)
        return (byte) 1;
      faultCause.copyFromStr(KitConst.str39);
      changed(KitConst.slotSmtpService_faultCause); 
    }
    else
    {
      faultCause.copyFromStr(KitConst.str50);
      changed(KitConst.slotSmtpService_faultCause); 
    }

    return (byte) 0;
  }

  /**
   * Closes any open socket, parses hostIp into ipAddr and starts a connect to port. Whether the
   * connect completes is checked later through verifySocket in work case 3. If the socket is still
   * open after the close attempt, 0 is returned with removeTcpConnection's fault in place.
   */
  public byte makeTcpConnection()
  {
    if(comm.isClosed() == 0)
      removeTcpConnection();
    if (assignIpAddress(Buf_n.toStr(hostIp, Sys.context)) != 0)
    {
      if (comm.isClosed() != 0)
      {
        if (comm.openSocket(ipAddr, port, socketTimeout) != 0)
        {
          faultCause.copyFromStr(KitConst.str5);
          changed(KitConst.slotSmtpService_faultCause); 
          return (byte) 1;
        }
        else
        {
          faultCause.copyFromStr(KitConst.str51);
          changed(KitConst.slotSmtpService_faultCause); 
          setBool(KitConst.slotSmtpService_state, (byte) 0);
        }
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str52);
      changed(KitConst.slotSmtpService_faultCause); 
      setBool(KitConst.slotSmtpService_state, (byte) 0);
    }

    return (byte) 0;
  }

  /**
   * Sets state to 0 after a successful close and to 1 when closing fails, so the socket still
   * counts as open.
   */
  public void removeTcpConnection()
  {
    if (comm.closeSocket() != 0)
    {
      setBool(KitConst.slotSmtpService_state, (byte) 0);
      respMsg.copyFromStr(KitConst.str5);
    }
    else
    {
      faultCause.copyFromStr(KitConst.str53);
      changed(KitConst.slotSmtpService_faultCause); 
      setBool(KitConst.slotSmtpService_state, (byte) 1);
    }
  }

  /**
   * Returns 1 when the text parses as an address into ipAddr.
   */
  public byte assignIpAddress(StrRef ip)
  {
    if (ipAddr.parse(ip) != 0)
    {
      ipAddr.set(ipAddr);
      return (byte) 1;
    }

    return (byte) 0;
  }
  
  /**
   * Builds the time stamp in the static tbuf: str54, then day, month name, year, hour, minute and
   * second with str15 and str16 between them. With no date service it returns the cleared tbuf.
   */
  public static StrRef getTimeStamp()
  {
    clearBuff(tbuf);
    tbuf.clear();
    // ds is looked up before the presence check but used only after it.
    DateTimeServiceStd ds =(DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
    tout.print(KitConst.str54);
    tout.print(KitConst.str5).printInt(ds.day&0xff).print(KitConst.str15);
    // month must be 1 to 12; 0 would index -1.
    tout.print(KitConst.str5).print(month[(ds.month&0xff) - 1]).print(KitConst.str15);
    tout.print(KitConst.str5).printInt(ds.year).print(KitConst.str15);
    tout.print(KitConst.str5).printInt(ds.hour&0xff).print(KitConst.str16);
    tout.print(KitConst.str5).printInt(ds.minute&0xff).print(KitConst.str16);
    tout.print(KitConst.str5).printInt(ds.second&0xff);
    return Buf_n.toStr(tbuf, Sys.context);
  }

  /**
   * Zeroes the first size bytes, reading size as unsigned 16-bit, but keeps size, so callers
   * follow with clear().
   */
  public static void clearBuff(Buf buf)
  {
    int iii = (buf.size & 0xffff);
    for (int i = 0; i < iii; i++)
      buf.bytes[i]= 0;
  }

  /**
   * Divides the system tick count by 1,000,000. The deadlines add socketTimeout, requestTimeout
   * (default 5000) and emailPollRate×1000 on this same scale.
   */
  public long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }

  /**
   * With the default requestTimeout of 5000 the deadline is getTick() + 5000; cases 2 and 4
   * proceed while getTick() stays below it.
   */
  public void setResponseTimeout(int timeout)
  {
    responseTimeout = getTick() + timeout;
  }

  /**
   * Case 3 compares this deadline against getTick() while it waits for the connect.
   */
  public void setSocketTimeout(int timeout)
  {
    socketTimeoutCount = getTick() + timeout;
  }

  /**
   * Sets slot defaults and buffer capacities. dnsreq starts at 1, so the first session can begin
   * once mail is queued.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeSmtpService;
    enabled = 1;
    faultCause._iInit(128);
    hostName._iInit(64);
    hostName.copyFromStr(KitConst.str55);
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
    account.copyFromStr(KitConst.str56);
    password._iInit(128);
    password.copyFromStr(KitConst.str57);
    subject._iInit(128);
    subject.copyFromStr(KitConst.str58);
    recipient._iInit(512);
    recipient.copyFromStr(KitConst.str59);
    greeting._iInit(512);
    greeting.copyFromStr(KitConst.str60);
    lastEmailSent._iInit(512);
    ipAddr._iInit();
    commState = 0;
    operation = 0;
    email._iInit();
    nextSend = 0L;
    responseTimeout = 0L;
    socketTimeoutCount = 0L;
    svc = null;
    dnsreq = 1;
  }

  /**
   * The buffers, streams and socket set up here are static and shared by every instance. Each
   * stream writes into the buffer it is given here.
   */
  public static void _sInit()
  {
    tbuf._iInit(128);
    tout._iInit(tbuf);
    buf._iInit(512);
    out._iInit(buf);
    comm._iInit();
    recBuf._iInit(256);
    recOut._iInit(recBuf);
  }

  /**
   * Written only by getTimeStamp through tout.
   */
  public static Buf tbuf                   = new Buf();
  public static BufOutStream tout          = new BufOutStream();//timestamp
////////////////////////////////////////////////////////////////
// Vars
////////////////////////////////////////////////////////////////

  public IpAddr ipAddr = new IpAddr();

  public static int  SOCKET_IDLE;
  public static int  SOCKET_SENDING;
  public static int  SOCKET_RESPONSE;
  public static int  SOCKET_CONNECT_RESPONSE;
  public static int  SOCKET_DNS;
  public static int  SOCKET_CONNECT;

  /**
   * Current work state, 0 to 4 as listed in work; 0 is idle.
   */
  public int             commState;
  /**
   * Step within a session, from -1 (greeting) to 8 (close).
   */
  public int             operation;
  
  /**
   * Holds each outgoing line built by sendAsyncMessage and sendMessage.
   */
  public static Buf buf        = new Buf();
  public static BufOutStream out       = new BufOutStream();
  public static byte[] in                  = new byte[261];
  public static int  MAX_BUF_LEN;

  /**
   * The one TCP connection shared by all instances.
   */
  public static ClientTcpSocket comm         = new ClientTcpSocket();

  /**
   * Holds the recipient command built by sendRecipient, separate from buf.
   */
  public static Buf recBuf = new Buf();
  public static BufOutStream recOut = new BufOutStream();
  
//////////////////////////
//Queue
/////////////////////////
  
  public EmailStack email = new EmailStack();
  /**
   * Earliest tick at which execute may start a session.
   */
  public long nextSend;
  /**
   * Reply deadline, used by both the DNS wait and the server reply wait.
   */
  public long responseTimeout;
  public long socketTimeoutCount;
  public DnsService svc;
  /**
   * 1 when execute may start a DNS query for a new session, 0 while one is in progress.
   */
  public byte dnsreq;
  /**
   * Index in recipient where the next address starts; 0 means the first address, or that the last
   * one has been sent.
   */
  private int recPos;
  
//////////////////////////
  public static StrRef[] month =
  {
    KitConst.str24,
    KitConst.str25,
    KitConst.str61,
    KitConst.str27,
    KitConst.str28,
    KitConst.str62,
    KitConst.str63,
    KitConst.str31,
    KitConst.str64,
    KitConst.str33,
    KitConst.str34,
    KitConst.str35
  };
}
