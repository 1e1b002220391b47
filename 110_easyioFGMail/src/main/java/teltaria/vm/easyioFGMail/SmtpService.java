/*
 * Sends queued emails over SMTP with a non-blocking state machine. send() queues a body and
 * subject. Once the poll time has passed, execute() starts a DNS lookup of hostName, and each call
 * to work() advances one step through resolving, connecting, exchanging commands and closing.
 * commState selects the step, and operation counts through the command sequence from -1 (wait for
 * the server greeting) to 8 (close), with isResponseOk deciding after each reply whether to
 * advance or jump to 8. Status slots such as faultCause, state, emailQueue and the counters are
 * updated through setInt, setBool or changed so their watchers see each change. The socket and the
 * outgoing buffers and streams are static, so every instance shares them.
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

public class SmtpService
  extends Service
{
  /**
   * When zero, execute() returns at once and no new session starts; work() does not check this
   * flag.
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
   * Set to 1 when verifySocket succeeds and to 0 when a connect fails or the socket closes;
   * execute() starts a session only while it is 0.
   */
  public byte state;
  public byte toOffNormal;
  public byte toNormal;
  public int emailSent;
  public int emailDiscarded;
  /**
   * Shows the queue length as text built by setQueueStr; its capacity is 12 bytes.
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
   * Output area for base64_encode; its 192 characters cap the input at 141 bytes.
   */
  public StrRef encoded64 = StrRef.make(192);
  public static Buf tbuf = new Buf();
  public static BufOutStream tout = new BufOutStream();
  public static int SOCKET_IDLE;
  public static int SOCKET_SENDING;
  public static int SOCKET_RESPONSE;
  public static int SOCKET_CONNECT_RESPONSE;
  public static int SOCKET_DNS;
  public static int SOCKET_CONNECT;
  public int commState;
  /**
   * -1 waits for the server greeting, 0 to 7 pick the command sent in work() state 1, and 8 closes
   * the session; a good reply advances it by one, a bad reply or timeout sets it to 8.
   */
  public int operation;
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  /**
   * Static, so all instances share one socket and cannot run sessions at the same time.
   */
  public static ClientTcpSocket comm = new ClientTcpSocket();
  public static Buf recBuf = new Buf();
  public static BufOutStream recOut = new BufOutStream();
  public EmailStack email = new EmailStack();
  /**
   * getTick value after which execute() may start the next session; each reset adds emailPollRate
   * * 1000.
   */
  public long nextSend;
  public long responseTimeout;
  public long socketTimeoutCount;
  public DnsService svc;
  /**
   * Nonzero lets execute() begin a DNS lookup. It is set to 0 once the lookup resolves, which
   * blocks a second session while one is open, and is set back to 1 whenever a session ends or
   * fails.
   */
  public byte dnsreq;
  
  public void start()
  {
    setQueueStr();
    // With the default emailPollRate of 5, the first attempt comes 5000 getTick units after start.
    this.nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000);
  }
  
  public void execute()
  {
    if (this.enabled == 0) {
      return;
    }
    // A session starts only with mail queued, no open connection (state 0), the poll time passed
    // and no session already holding dnsreq at 0.
    if ((this.email.isEmpty() == 0) && (this.state == 0) && (Sys_n.ticks(Sys.context) / 1000000L > this.nextSend) && (this.dnsreq != 0))
    {
      // dnsreq stays 1 while the lookup is pending, so this check is what stops a second query
      // from being sent on each call.
      if (this.commState == 4) {
        return;
      }
      if (DNSQuery() != 0)
      {
        // The DNS result is then polled in work() state 4 until requestTimeout runs out.
        setResponseTimeout(this.requestTimeout);
        this.commState = 4;
      }
      else
      {
        // The query could not be sent, so the next try waits a full poll interval.
        this.dnsreq = 1;
        this.commState = 0;
        this.nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000);
      }
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  public void send(Buf _body, Buf _subject)
  {
    // When the queue is full, one entry is popped and counted as discarded so the new email always
    // gets queued.
    if (this.email.size >= this.email.stacksize)
    {
      this.email.pop();
      setInt(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailDiscarded, this.emailDiscarded + 1);
    }
    this.email.push(_body, _subject);
    setQueueStr();
  }
  
  public void test(Buf _body)
  {
    // Uses the configured subject, so only the body needs to be given.
    send(_body, this.subject);
  }
  
  public void resetEmailCount()
  {
    setInt(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailSent, 0);
    setInt(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailDiscarded, 0);
  }
  
  public void clearEmailQueue()
  {
    // Drops to idle before closing the socket so work() stops driving the session that is being
    // torn down.
    this.commState = 0;
    removeTcpConnection();
    this.email.removeAll();
    setQueueStr();
    // Lets execute() start a fresh lookup for mail queued later.
    this.dnsreq = 1;
    this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
  }
  
  public void setQueueStr()
  {
    // Zeroes the old bytes before clear() so a shorter count leaves no trailing characters.
    clearBuff(this.emailQueue);
    this.emailQueue.clear();
    this.emailQueue.copyFromStr(Sys_n.intStr(this.email.size, Sys.context));
    // Writes ASCII '/' at index size-1 of the copied count.
    this.emailQueue.bytes[((this.emailQueue.size & 0xFFFF) - 1)] = 47;
    // Appends '2', then '0' below, and a zero terminator after that, each step advancing size by
    // one.
    byte[] arrayOfByte = this.emailQueue.bytes;Buf localBuf = this.emailQueue;int i = this.emailQueue.size & 0xFFFF;localBuf.size = ((short)(i + 1));arrayOfByte[i] = 50;
    arrayOfByte = this.emailQueue.bytes;localBuf = this.emailQueue;i = this.emailQueue.size & 0xFFFF;localBuf.size = ((short)(i + 1));arrayOfByte[i] = 48;
    arrayOfByte = this.emailQueue.bytes;localBuf = this.emailQueue;i = this.emailQueue.size & 0xFFFF;localBuf.size = ((short)(i + 1));arrayOfByte[i] = 0;
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailQueue);
  }
  
  public static byte checkDatePresent()
  {
    // lookupService returns null when no service of that type is installed, giving 0; any instance
    // gives 1.
    return Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null ? (byte)0 : (byte)1;
  }
  
  public static byte checkDnsPresent()
  {
    return Sys.app.lookupService(teltaria.vm.easyioFGMail.KitConst.typeDnsService) == null ? (byte)0 : (byte)1;
  }
  
  // commState: 0 idle, 1 sending, 2 awaiting response, 3 connecting, 4 DNS lookup
  public byte work()
  {
    switch (this.commState)
    {
    case 0: 
      break;
    case 1: 
      // Right after connecting nothing is sent; the next state reads the server's greeting.
      if (this.operation == -1) {
        this.commState = 2;
      } else if (this.operation == 0) {
        sendAsyncMessage(teltaria.vm.easyioFGMail.KitConst.str47);
      } else if (this.operation == 1) {
        sendAsyncMessage(teltaria.vm.easyioFGMail.KitConst.str48);
      } else if (this.operation == 2) {
        // base64_encode returns null for input over 141 bytes; account and password buffers hold
        // 128.
        sendAsyncMessage(base64_encode(Buf_n.toStr(this.account, Sys.context)));
      } else if (this.operation == 3) {
        sendAsyncMessage(base64_encode(Buf_n.toStr(this.password, Sys.context)));
      } else if (this.operation == 4) {
        sendAsyncMessage(teltaria.vm.easyioFGMail.BufUtil.concatAccount(Buf_n.toStr(this.account, Sys.context)));
      } else if (this.operation == 5) {
        sendRecipient();
      } else if (this.operation == 6) {
        sendAsyncMessage(teltaria.vm.easyioFGMail.KitConst.str49);
      } else if (this.operation == 7)
      {
        // The Date header is written only when a date-time service is installed.
        if (checkDatePresent() != 0) sendMessage(teltaria.vm.easyioFGMail.BufUtil.trimDate((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
        // The header lines and body go out with blocking sendMessage, which leaves commState
        // alone; only the last send below switches to state 2.
        sendMessage(teltaria.vm.easyioFGMail.BufUtil.concatFrom(Buf_n.toStr(this.account, Sys.context)));
        sendMessage(teltaria.vm.easyioFGMail.BufUtil.concatTo(Buf_n.toStr(this.recipient, Sys.context)));
        sendMessage(teltaria.vm.easyioFGMail.BufUtil.concatSubject(Buf_n.toStr(this.email.getSubject(), Sys.context)));
        sendMessage(teltaria.vm.easyioFGMail.KitConst.str50);
        sendMessage(Buf_n.toStr(this.greeting, Sys.context));
        sendMessage(teltaria.vm.easyioFGMail.KitConst.str50);
        sendMessage(Buf_n.toStr(this.email.get(), Sys.context));
        sendMessage(teltaria.vm.easyioFGMail.KitConst.str40);
        sendAsyncMessage(teltaria.vm.easyioFGMail.KitConst.str51);
        // Records the body that was just sent and publishes it to the slot.
        this.lastEmailSent.copyFromStr(Buf_n.toStr(this.email.get(), Sys.context));
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_lastEmailSent);
      }
      else if (this.operation == 8)
      {
        // Ends the session whether it succeeded or failed, and schedules the next attempt one poll
        // interval later.
        removeTcpConnection();
        this.commState = 0;
        this.dnsreq = 1;
        this.nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000);
      }
      // Runs after every operation, so state 2 always gets a full requestTimeout to wait for the
      // reply.
      setResponseTimeout(this.requestTimeout);
      break;
    case 2: 
      // For operation 7 no reply is read here: the email is counted as sent and removed from the
      // queue, and operation 8 closes the session on the next call.
      if (this.operation == 7)
      {
        this.operation += 1;
        setInt(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailSent, this.emailSent + 1);
        this.email.pop();
        setQueueStr();
        this.commState = 1;
      }
      else if (getTick() < this.responseTimeout)
      {
        // Nothing happens until readSocket reports data; the call is repeated until the deadline
        // passes.
        if (comm.readSocket() != 0)
        {
          if (isResponseOk() != 0) {
            this.operation += 1;
          } else {
            // A rejected command skips the rest of the sequence and goes straight to closing.
            this.operation = 8;
          }
          this.commState = 1;
        }
      }
      else
      {
        // No reply in time: the fault is recorded and the session closes through operation 8.
        this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str52);
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
        this.operation = 8;
        this.commState = 1;
      }
      break;
    case 3: 
      if (getTick() < this.socketTimeoutCount)
      {
        // A connect confirmed within socketTimeout marks the service connected and waits for the
        // greeting under operation -1.
        if (comm.verifySocket() != 0)
        {
          this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
          changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
          setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte)1);
          this.operation = -1;
          setResponseTimeout(this.requestTimeout);
          this.commState = 2;
        }
      }
      else
      {
        // The connect did not finish in time, so the socket is closed and the next attempt waits a
        // full poll interval.
        this.dnsreq = 1;
        this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str46);
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
        setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte)0);
        this.operation = -1;
        this.commState = 0;
        removeTcpConnection();
        this.nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000);
      }
      break;
    case 4: 
      if (getTick() < this.responseTimeout)
      {
        // A non-empty lastResult is taken as the resolved address; an empty one keeps polling
        // until the deadline.
        if (Str_n.length(Buf_n.toStr(this.svc.lastResult, Sys.context), Sys.context) > 0)
        {
          this.hostIp.copyFromBuf(this.svc.lastResult);
          changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_hostIp);
          this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
          changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
          this.dnsreq = 0;
          // dnsreq was cleared just above, so execute() cannot start another session while this
          // connect is under way.
          if (makeTcpConnection() != 0)
          {
            setSocketTimeout(this.socketTimeout);
            this.commState = 3;
          }
          else
          {
            // Opening failed; makeTcpConnection has already set faultCause, so only the state is
            // reset here.
            this.dnsreq = 1;
            this.operation = -1;
            this.commState = 0;
            removeTcpConnection();
            this.nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000);
          }
        }
      }
      else
      {
        // nextSend is left as it is, so the next execute() that finds the other conditions met
        // queries again without waiting a poll interval.
        this.dnsreq = 1;
        this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str45);
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
        this.commState = 0;
      }
      break;
    }
    return 0;
  }
  
  public void sendRecipient()
  {
    // Each address in recipient, split at ';' or ',', is sent as its own line made of str12, the
    // address, str8, str53 and str50.
    clearBuff(recBuf);
    recBuf.clear();
    byte isRecGroup = 0;
    recOut.print(teltaria.vm.easyioFGMail.KitConst.str12);
    // Reads bytes until the zero terminator; recBuf holds 256 bytes while recipient can hold 512.
    for (int counter = 0; this.recipient.get(counter) != 0; counter++) {
      if ((this.recipient.get(counter) == 59) || (this.recipient.get(counter) == 44))
      {
        recOut.print(teltaria.vm.easyioFGMail.KitConst.str8);
        recOut.print(teltaria.vm.easyioFGMail.KitConst.str53);
        recOut.print(teltaria.vm.easyioFGMail.KitConst.str50);
        // Addresses are sent one after another without waiting for a reply between them; work()
        // reads replies only in state 2.
        comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, this.requestTimeout);
        this.commState = 2;
        isRecGroup = 1;
      }
      else
      {
        // The first character after a separator starts a new line in recBuf, beginning again with
        // the str12 prefix.
        if (isRecGroup != 0)
        {
          clearBuff(recBuf);
          recBuf.clear();
          recOut.print(teltaria.vm.easyioFGMail.KitConst.str12);
          isRecGroup = 0;
        }
        recOut.write(this.recipient.get(counter));
      }
    }
    // The last address, which has no separator after it, is sent here. An empty recipient sends
    // only the prefix and suffix.
    recOut.print(teltaria.vm.easyioFGMail.KitConst.str8);
    recOut.print(teltaria.vm.easyioFGMail.KitConst.str53);
    recOut.print(teltaria.vm.easyioFGMail.KitConst.str50);
    comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, this.requestTimeout);
    this.commState = 2;
  }
  
  public void sendAsyncMessage(StrRef _buff)
  {
    // buf is static, so its content is only valid until the next send; it is sent before this
    // method returns.
    buf.clear();
    out.print(_buff);
    out.print(teltaria.vm.easyioFGMail.KitConst.str53);
    out.print(teltaria.vm.easyioFGMail.KitConst.str50);
    comm.sendAsyncMessage(buf.bytes, 0, buf.size & 0xFFFF, this.requestTimeout);
    this.commState = 2;
  }
  
  /**
   * Like sendAsyncMessage but with a blocking send that does not change commState, so several
   * lines can go out in one call to work().
   */
  public void sendMessage(StrRef _buff)
  {
    buf.clear();
    out.print(_buff);
    out.print(teltaria.vm.easyioFGMail.KitConst.str53);
    out.print(teltaria.vm.easyioFGMail.KitConst.str50);
    comm.sendMessage(buf.bytes, 0, buf.size & 0xFFFF);
  }
  
  public byte isResponseOk()
  {
    this.respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_respMsg);
    // A reply starting with neither str54 nor str55 counts as success. Otherwise the reply text
    // itself becomes faultCause.
    if ((Str_n.startsWith(Buf_n.toStr(this.respMsg, Sys.context), teltaria.vm.easyioFGMail.KitConst.str54, Sys.context) == 0) && (Str_n.startsWith(Buf_n.toStr(this.respMsg, Sys.context), teltaria.vm.easyioFGMail.KitConst.str55, Sys.context) == 0))
    {
      this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
      changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
      return 1;
    }
    this.faultCause.copyFromStr(Buf_n.toStr(this.respMsg, Sys.context));
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
    return 0;
  }
  
  public byte DNSQuery()
  {
    // hostIp is cleared first, so it shows the new address only after work() state 4 copies the
    // DNS result.
    this.hostIp.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_hostIp);
    if (checkDnsPresent() != 0)
    {
      // The service is kept in svc because work() reads its lastResult while polling for the
      // answer.
      this.svc = ((DnsService)Sys.app.lookupService(teltaria.vm.easyioFGMail.KitConst.typeDnsService));
      if (this.svc.send(Buf_n.toStr(this.hostName, Sys.context)) != 0) {
        return 1;
      }
      this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str45);
      changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
      return 0;
    }
    this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str56);
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
    return 0;
  }
  
  public byte makeTcpConnection()
  {
    // Any socket still open from an earlier session is closed before a new one is opened.
    if (comm.isClosed() == 0) {
      removeTcpConnection();
    }
    if (assignIpAddress(Buf_n.toStr(this.hostIp, Sys.context)) != 0)
    {
      // If the close above failed, the socket is still open and 0 is returned with the fault that
      // removeTcpConnection set.
      if (comm.isClosed() != 0)
      {
        if (comm.openSocket(this.ipAddr, this.port, this.socketTimeout) != 0)
        {
          this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
          changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
          return 1;
        }
        this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str57);
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
        setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte)0);
      }
    }
    else
    {
      this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str58);
      changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
      setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte)0);
    }
    return 0;
  }
  
  public void removeTcpConnection()
  {
    // After a successful close, respMsg is reset without a changed() call, so watchers see the
    // change only on the next reply.
    if (comm.closeSocket() != 0)
    {
      setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte)0);
      this.respMsg.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
    }
    else
    {
      this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str59);
      changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
      setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte)1);
    }
  }
  
  public byte assignIpAddress(StrRef addr)
  {
    // Returns 0 when hostIp does not parse, for example when it is empty.
    if (this.ipAddr.parse(addr) != 0)
    {
      this.ipAddr.set(this.ipAddr);
      return 1;
    }
    return 0;
  }
  
  public static StrRef getTimeStamp()
  {
    clearBuff(tbuf);
    tbuf.clear();
    DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // dt is only used after this check, so a missing date-time service yields an empty timestamp.
    if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
    
    tout.print(teltaria.vm.easyioFGMail.KitConst.str60);
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dt.day & 0xFF).print(teltaria.vm.easyioFGMail.KitConst.str15);
    
    // dt.month must be between 1 and 12; for example, month 3 reads month[2], and 0 would index -1
    // and throw.
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).print(month[((dt.month & 0xFF) - 1)]).print(teltaria.vm.easyioFGMail.KitConst.str15);
    
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dt.year).print(teltaria.vm.easyioFGMail.KitConst.str15);
    
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dt.hour & 0xFF).print(teltaria.vm.easyioFGMail.KitConst.str16);
    
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dt.minute & 0xFF).print(teltaria.vm.easyioFGMail.KitConst.str16);
    
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dt.second & 0xFF);
    
    return Buf_n.toStr(tbuf, Sys.context);
  }
  
  public static void clearBuff(Buf buf)
  {
    // Only the bytes up to the current size are zeroed, not the whole capacity.
    int bufLength = buf.size & 0xFFFF;
    for (int counter = 0; counter < bufLength; counter++) {
      buf.bytes[counter] = 0;
    }
  }
  
  public long getTick()
  {
    // All deadlines in this class (nextSend, responseTimeout, socketTimeoutCount) use this tick
    // unit.
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  public void setResponseTimeout(int interval)
  {
    // The deadline is an absolute tick; state 2 and state 4 compare getTick() with it.
    this.responseTimeout = (getTick() + interval);
  }
  
  public void setSocketTimeout(int interval)
  {
    this.socketTimeoutCount = (getTick() + interval);
  }
  
  public int _base64_encode_triple(int p1, int p2, int p3)
  {
    // Masking each byte with 0xFF keeps negative byte values from sign-extending; for example,
    // 0x4D, 0x61 and 0x6E pack into 0x4D616E.
    int t = p1 & 0xFF;
    t = (t << 8) + (p2 & 0xFF);
    t = (t << 8) + (p3 & 0xFF);
    return t;
  }
  
  public StrRef base64_encode(StrRef in)
  {
    Str_n.clear(this.encoded64, Sys.context);
    int p = 0;
    int n = Str_n.length(in, Sys.context);
    int i = n;
    // The output needs 4 characters per started group of 3 bytes. For example, n = 141 gives 188
    // characters and is accepted, while n = 142 gives 192, which is over 191, so null is returned.
    if ((n + 2) / 3 * 4 > 191) {
      return null;
    }
    // i counts the bytes still to encode, so n - i is the index of the next unread byte.
    for (; i >= 3; i -= 3)
    {
      int t = _base64_encode_triple(Str_n.get(in, n - i, Sys.context), Str_n.get(in, n - i + 1, Sys.context), Str_n.get(in, n - i + 2, Sys.context));
      
      for (int k = 18; k >= 0; k -= 6)
      {
        // Shifts of 18, 12, 6 and 0 take the four 6-bit groups from high to low, and each group
        // indexes str61.
        int idx = t >> k & 0x3F;
        Str_n.set(this.encoded64, p++, Str_n.get(teltaria.vm.easyioFGMail.KitConst.str61, idx, Sys.context), Sys.context);
      }
    }
    // One or two bytes are left over; the missing bytes are treated as zero.
    if (i > 0)
    {
      int p1 = 0;
      int p2 = 0;
      int p3 = 0;
      if (i == 1) {
        p1 = Str_n.get(in, n - i, Sys.context);
      }
      if (i == 2)
      {
        p1 = Str_n.get(in, n - i, Sys.context);
        p2 = Str_n.get(in, n - i + 1, Sys.context);
      }
      int t = _base64_encode_triple(p1, p2, p3);
      
      // characters past the remaining input are padded with '='
      int k = 18;
      for (int j = 0; j < 4; j++)
      {
        // With i = 1, positions 0 and 1 get characters and 2 and 3 get '='; with i = 2, only
        // position 3 gets '='. So 4 input bytes encode to 8 characters ending in two '='.
        if (j > i) {
          Str_n.set(this.encoded64, p++, 61, Sys.context);
        } else {
          Str_n.set(this.encoded64, p++, Str_n.get(teltaria.vm.easyioFGMail.KitConst.str61, t >> k & 0x3F, Sys.context), Sys.context);
        }
        k -= 6;
      }
    }
    return this.encoded64;
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = teltaria.vm.easyioFGMail.KitConst.typeSmtpService;
    // The buffer capacities set here limit each setting's length; for example, hostName holds 32
    // bytes.
    this.enabled = 1;
    this.faultCause._iInit(128);
    this.hostName._iInit(32);
    this.hostName.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str62);
    this.hostIp._iInit(32);
    // Timeouts are in getTick units and are added to getTick() to form deadlines.
    this.port = 587;
    this.emailPollRate = 5;
    this.socketTimeout = 5000;
    this.requestTimeout = 5000;
    this.respMsg._iInit(512);
    this.state = 0;
    this.toOffNormal = 1;
    this.toNormal = 0;
    this.emailSent = 0;
    this.emailDiscarded = 0;
    this.emailQueue._iInit(12);
    this.account._iInit(128);
    this.account.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str63);
    this.password._iInit(128);
    this.password.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str64);
    this.subject._iInit(128);
    this.subject.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str65);
    this.recipient._iInit(512);
    this.recipient.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str66);
    this.greeting._iInit(512);
    this.greeting.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str67);
    this.lastEmailSent._iInit(512);
    this.ipAddr._iInit();
    
    Str_n._iInit(this.encoded64, 192, Sys.context);
    this.commState = 0;
    this.operation = 0;
    this.email._iInit();
    this.nextSend = 0L;
    this.responseTimeout = 0L;
    this.socketTimeoutCount = 0L;
    this.svc = null;
    // Starts at 1 so the first execute() can begin a DNS lookup.
    this.dnsreq = 1;
  }
  
  public static void _sInit()
  {
    // Each buffer is sized before its stream is bound to it, so printing to tout, out or recOut
    // writes into tbuf, buf or recBuf.
    tbuf._iInit(128);
    tout._iInit(tbuf);
    
    buf._iInit(512);
    out._iInit(buf);
    
    comm._iInit();
    
    recBuf._iInit(256);
    recOut._iInit(recBuf);
  }
  
  /**
   * Twelve entries, indexed by month minus 1 in getTimeStamp.
   */
  public static StrRef[] month = { teltaria.vm.easyioFGMail.KitConst.str24, teltaria.vm.easyioFGMail.KitConst.str25, teltaria.vm.easyioFGMail.KitConst.str68, teltaria.vm.easyioFGMail.KitConst.str27, teltaria.vm.easyioFGMail.KitConst.str28, teltaria.vm.easyioFGMail.KitConst.str69, teltaria.vm.easyioFGMail.KitConst.str70, teltaria.vm.easyioFGMail.KitConst.str31, teltaria.vm.easyioFGMail.KitConst.str71, teltaria.vm.easyioFGMail.KitConst.str33, teltaria.vm.easyioFGMail.KitConst.str34, teltaria.vm.easyioFGMail.KitConst.str35 };
}
