/*
 * Sends queued e-mails over SMTP through a non-blocking state machine. `send` and `test` push a
 * body and subject onto `email`. When the service is enabled, the queue is not empty and the poll
 * time has passed, `execute` asks the DNS service for `hostName`. Then `work` advances `commState`
 * and `operation` step by step: DNS result, TCP connect, server reply, login, recipients, message
 * body and close. Each phase must finish before the next begins. `comm`, `buf`, `recBuf` and
 * `tbuf` are static, so every instance shares one socket and one set of output buffers.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.inet.IpAddr;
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
  public static StrRef base64char;
  /**
   * Reused output of `base64_encode`; each call overwrites it, so a caller must use the result
   * before encoding again.
   */
  public StrRef encoded64 = StrRef.make(192);
  /**
   * Static buffer and stream pairs are bound to each other in `_sInit`, which must run before any
   * message or timestamp is built.
   */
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
   * Current protocol step: -1 waits for the server's first reply after connecting, 0 to 9 select
   * what `work` sends next, and 10 closes the connection.
   */
  public int operation;
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  public static ClientTcpSocket comm = new ClientTcpSocket();
  public static Buf recBuf = new Buf();
  public static BufOutStream recOut = new BufOutStream();
  public static StrRef[] month = { KitConst.str28, KitConst.str29, KitConst.str73, KitConst.str31, KitConst.str32, KitConst.str74, KitConst.str75, KitConst.str35, KitConst.str76, KitConst.str37, KitConst.str38, KitConst.str39 };
  public EmailStack email = new EmailStack();
  /**
   * Earliest tick, in `getTick` units, at which `execute` may start another send cycle; each new
   * value is now plus `emailPollRate` times 1000.
   */
  public long nextSend;
  public long responseTimeout;
  public long socketTimeoutCount;
  public DnsService svc;
  /**
   * Nonzero allows `execute` to start a DNS query; it is set to 0 once a DNS result arrives, so no
   * second query starts mid-session.
   */
  public byte dnsreq;
  
  /**
   * Delays the first send attempt by one poll interval; for example, with the default
   * `emailPollRate` of 5 it adds 5000 ticks to the current tick.
   */
  public void start()
  {
    setQueueStr();
    this.nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000);
  }
  
  public void execute()
  {
    if (this.enabled != 1) {
      return;
    }
    // A new cycle starts only when all of these hold: the queue has mail, `state` is not 1, the
    // poll time has passed, and DNS requests are allowed.
    if ((this.email.isEmpty() != 1) && (this.state != 1) && (Sys_n.ticks(Sys.context) / 1000000L > this.nextSend) && (this.dnsreq != 0)) {
      if (this.commState == 4) {
        return;
      }
      // If the query is accepted, `work` then polls for the answer in `commState` 4 within
      // `requestTimeout`; otherwise the attempt is rescheduled one poll interval later.
      if (DNSQuery() != 0)
      {
        setResponseTimeout(this.requestTimeout);
        this.commState = 4;
      }
      else
      {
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
  
  /**
   * When the stack already holds `stacksize` entries, one entry is popped and counted as discarded
   * before the new one is pushed, so the queue never grows past its limit.
   */
  public void send(Buf body, Buf subject)
  {
    if (this.email.size >= this.email.stacksize)
    {
      this.email.pop();
      setInt(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailDiscarded, this.emailDiscarded + 1);
    }
    this.email.push(body, subject);
    setQueueStr();
  }
  
  public void test(Buf body)
  {
    send(body, this.subject);
  }
  
  public void resetEmailCount()
  {
    setInt(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailSent, 0);
    setInt(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailDiscarded, 0);
  }
  
  /**
   * Abandons any session in progress by returning to idle and closing the socket, drops every
   * queued e-mail, re-enables DNS queries and resets the fault text to `str5`.
   */
  public void clearEmailQueue()
  {
    this.commState = 0;
    removeTcpConnection();
    this.email.removeAll();
    setQueueStr();
    this.dnsreq = 1;
    this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
  }
  
  /**
   * Rebuilds the displayed queue size as the count followed by ASCII '/', '2', '0' and a zero
   * byte. For example, 3 queued becomes "3/20".
   */
  public void setQueueStr()
  {
    // Zeroing the old bytes first keeps leftovers of a longer earlier text from surviving after
    // the new, shorter one.
    clearBuff(this.emailQueue);
    this.emailQueue.clear();
    this.emailQueue.copyFromStr(Sys_n.intStr(this.email.size, Sys.context));
    // Overwrites the byte at size-1 with '/' and then appends three more bytes, growing `size` by
    // three.
    this.emailQueue.bytes[((this.emailQueue.size & 0xFFFF) - 1)] = 47;
    this.emailQueue.bytes[((this.emailQueue.size++ & 0xFFFF))] = 50;
    this.emailQueue.bytes[((this.emailQueue.size++ & 0xFFFF))] = 48;
    this.emailQueue.bytes[((this.emailQueue.size++ & 0xFFFF))] = 0;
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailQueue);
  }
  
  /**
   * Returns 1 when a date/time service is registered, which decides whether a date line and
   * timestamp can be produced.
   */
  public static byte checkDatePresent()
  {
    Component cmp = Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    return cmp == null ? (byte) 0 : (byte) 1;
  }
  
  public static byte checkDnsPresent()
  {
    Component cmp = Sys.app.lookupService(teltaria.vm.easyioFGMail.KitConst.typeDnsService);
    return cmp == null ? (byte) 0 : (byte) 1;
  }
  
  // commState: 0 idle, 1 sending, 2 awaiting response, 3 awaiting connect, 4 awaiting DNS result
  public byte work()
  {
    if (this.commState == 0) {
      return 0;
    }
    if (this.commState == 1)
    {
      if (this.operation == -1)
      {
        this.commState = 2;
      }
      else if (this.operation == 0)
      {
        // Steps 0 and 1 send nothing and only advance, so two calls to `work` pass before the
        // first command goes out.
        this.operation += 1;
      }
      else if (this.operation == 1)
      {
        this.operation += 1;
      }
      else if (this.operation == 2)
      {
        sendAsyncMessage(teltaria.vm.easyioFGMail.KitConst.str51);
      }
      else if (this.operation == 3)
      {
        sendAsyncMessage(teltaria.vm.easyioFGMail.KitConst.str52);
      }
      else if (this.operation == 4)
      {
        // Steps 4 and 5 send the account and password Base64-encoded; `base64_encode` returns null
        // when the text is too long for `encoded64`.
        sendAsyncMessage(base64_encode(Buf_n.toStr(this.account, Sys.context)));
      }
      else if (this.operation == 5)
      {
        sendAsyncMessage(base64_encode(Buf_n.toStr(this.password, Sys.context)));
      }
      else if (this.operation == 6)
      {
        sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(this.account, Sys.context)));
      }
      else if (this.operation == 7)
      {
        // Sends one command per address in `recipient`; `sendRecipient` itself switches to waiting
        // for a response.
        sendRecipient();
      }
      else if (this.operation == 8)
      {
        sendAsyncMessage(teltaria.vm.easyioFGMail.KitConst.str53);
      }
      else if (this.operation == 9)
      {
        // Header and body lines go out through the blocking `sendMessage`, and only the final line
        // uses `sendAsyncMessage`, which switches to waiting for a response. The date line is sent
        // only when a date service exists.
        if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
        sendMessage(BufUtil.concatFrom(Buf_n.toStr(this.account, Sys.context)));
        sendMessage(BufUtil.concatTo(Buf_n.toStr(this.recipient, Sys.context)));
        sendMessage(BufUtil.concatReplyTo(Buf_n.toStr(this.replyTo, Sys.context)));
        sendMessage(BufUtil.concatSubject(Buf_n.toStr(this.email.getSubject(), Sys.context)));
        sendMessage(teltaria.vm.easyioFGMail.KitConst.str54);
        sendMessage(Buf_n.toStr(this.greeting, Sys.context));
        sendMessage(Buf_n.toStr(this.email.get(), Sys.context));
        sendMessage(teltaria.vm.easyioFGMail.KitConst.str44);
        sendAsyncMessage(teltaria.vm.easyioFGMail.KitConst.str55);
        // The body is recorded as the last sent mail before the server has answered; the entry is
        // popped only later, in `commState` 2.
        this.lastEmailSent.copyFromStr(Buf_n.toStr(this.email.get(), Sys.context));
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_lastEmailSent);
      }
      else if (this.operation == 10)
      {
        // Step 10 ends every session, both successful and failed. On failure the e-mail has not
        // been popped, so it is retried on the next poll.
        removeTcpConnection();
        this.commState = 0;
        this.dnsreq = 1;
        this.nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000);
      }
      // Each pass through `commState` 1 restarts the response timer, including the steps that send
      // nothing.
      setResponseTimeout(this.requestTimeout);
    }
    else if (this.commState == 2)
    {
      // After step 9 the sent mail is counted and popped straight away, and step 10 follows
      // without reading the server's reply.
      if (this.operation == 9)
      {
        this.operation += 1;
        setInt(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_emailSent, this.emailSent + 1);
        this.email.pop();
        setQueueStr();
        this.commState = 1;
      }
      else if (getTick() < this.responseTimeout)
      {
        // Any reply advances to the next step when `isResponseOk` accepts it, or jumps to step 10
        // to close when it does not.
        if (comm.readSocket() != 0) {
          if (isResponseOk() != 0)
          {
            this.operation += 1;
          }
          else
          {
            this.operation = 10;
          }
          this.commState = 1;
        }
      }
      else
      {
        // No reply within `requestTimeout` records `str56` as the fault and closes the session.
        this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str56);
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
        this.operation = 10;
        this.commState = 1;
      }
    }
    else if (this.commState == 3)
    {
      if (getTick() < this.socketTimeoutCount)
      {
        // A verified connection sets `state` to 1 and waits for the server's first reply with
        // `operation` -1. The response timer starts here because `commState` 2 checks
        // `responseTimeout`.
        if (comm.verifySocket() != 0)
        {
          this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
          changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
          setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte) 1);
          this.operation = -1;
          setResponseTimeout(this.requestTimeout);
          this.commState = 2;
        }
      }
      else
      {
        // The connect timed out: the socket is closed, DNS is re-enabled and the next attempt
        // waits one poll interval.
        this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str50);
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
        setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte) 0);
        this.dnsreq = 1;
        this.operation = -1;
        this.commState = 0;
        removeTcpConnection();
        this.nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) this.emailPollRate * 1000);
      }
    }
    else if (this.commState == 4)
    {
      if (getTick() < this.responseTimeout)
      {
        // The DNS answer counts as ready as soon as `lastResult` holds a non-empty string; an
        // empty result keeps polling until `responseTimeout`.
        if (Str_n.length(Buf_n.toStr(this.svc.lastResult, Sys.context), Sys.context) > 0)
        {
          this.hostIp.copyFromBuf(this.svc.lastResult);
          changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_hostIp);
          this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
          changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
          this.dnsreq = 0;
          // Connecting uses `hostIp`, which was just copied from the DNS result, so that copy must
          // come before this call.
          if (makeTcpConnection() != 0)
          {
            setSocketTimeout(this.socketTimeout);
            this.commState = 3;
          }
          else
          {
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
        // The DNS answer timed out: `str49` is recorded as the fault and the service goes idle.
        // `nextSend` is left unchanged, so `execute` may query again on its next call.
        this.dnsreq = 1;
        this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str49);
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
        this.commState = 0;
      }
    }
    return 0;
  }
  
  // Sends one recipient command per address separated by ';' or ','
  public void sendRecipient()
  {
    // Builds each command in `recBuf`, starting with `str12`. A ';' or ',' sends the command built
    // so far. The next ordinary character starts a new one, so "a;b" sends two commands.
    clearBuff(recBuf);
    recBuf.clear();
    boolean find_separator = false;
    recOut.print(teltaria.vm.easyioFGMail.KitConst.str12);
    int indx = 0;
    while (this.recipient.get(indx) != 0)
    {
      if ((this.recipient.get(indx) == 59) || (this.recipient.get(indx) == 44))
      {
        recOut.print(teltaria.vm.easyioFGMail.KitConst.str8);
        recOut.print(teltaria.vm.easyioFGMail.KitConst.str57);
        recOut.print(teltaria.vm.easyioFGMail.KitConst.str54);
        comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, this.requestTimeout);
        this.commState = 2;
        find_separator = true;
      }
      else
      {
        // Repeated separators such as ";;" send the same pending command again, because the buffer
        // is only reset when a non-separator character follows.
        if (find_separator)
        {
          clearBuff(recBuf);
          recBuf.clear();
          recOut.print(teltaria.vm.easyioFGMail.KitConst.str12);
          find_separator = false;
        }
        recOut.write(this.recipient.get(indx));
      }
      indx++;
    }
    // The text after the last separator is always sent. An empty `recipient` still sends one
    // command holding only `str12` and the terminators.
    recOut.print(teltaria.vm.easyioFGMail.KitConst.str8);
    recOut.print(teltaria.vm.easyioFGMail.KitConst.str57);
    recOut.print(teltaria.vm.easyioFGMail.KitConst.str54);
    comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, this.requestTimeout);
    this.commState = 2;
  }
  
  /**
   * Appends `str57` and `str54` to the text, sends it asynchronously with `requestTimeout`, and
   * moves to `commState` 2 so that `work` waits for the reply.
   */
  public void sendAsyncMessage(StrRef text)
  {
    buf.clear();
    out.print(text);
    out.print(teltaria.vm.easyioFGMail.KitConst.str57);
    out.print(teltaria.vm.easyioFGMail.KitConst.str54);
    comm.sendAsyncMessage(buf.bytes, 0, buf.size & 0xFFFF, this.requestTimeout);
    this.commState = 2;
  }
  
  /**
   * Appends the same two terminators but sends through the blocking call, leaves `commState`
   * unchanged and waits for no reply; it is used for the header and body lines of step 9.
   */
  public void sendMessage(StrRef text)
  {
    buf.clear();
    out.print(text);
    out.print(teltaria.vm.easyioFGMail.KitConst.str57);
    out.print(teltaria.vm.easyioFGMail.KitConst.str54);
    comm.sendMessage(buf.bytes, 0, buf.size & 0xFFFF);
  }
  
  /**
   * Copies the reply into `respMsg` for display. The reply is accepted when it starts with neither
   * `str58` nor `str59`. A rejected reply becomes the fault text.
   */
  public byte isResponseOk()
  {
    this.respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_respMsg);
    if ((Str_n.startsWith(Buf_n.toStr(this.respMsg, Sys.context), teltaria.vm.easyioFGMail.KitConst.str58, Sys.context) == 0) && (Str_n.startsWith(Buf_n.toStr(this.respMsg, Sys.context), teltaria.vm.easyioFGMail.KitConst.str59, Sys.context) == 0))
    {
      this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
      changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
      return 1;
    }
    this.faultCause.copyFromStr(Buf_n.toStr(this.respMsg, Sys.context));
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
    return 0;
  }
  
  /**
   * Clears `hostIp` before each query, so a stale address is not shown while the answer is
   * pending. Returns 1 only when a DNS service exists and accepts the request for `hostName`.
   */
  public byte DNSQuery()
  {
    this.hostIp.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_hostIp);
    if (checkDnsPresent() == 1)
    {
      this.svc = ((DnsService)Sys.app.lookupService(teltaria.vm.easyioFGMail.KitConst.typeDnsService));
      if (this.svc.send(Buf_n.toStr(this.hostName, Sys.context)) != 0) {
        return 1;
      }
      this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str49);
      changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
      return 0;
    }
    this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str60);
    changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
    return 0;
  }
  
  public byte makeTcpConnection()
  {
    // Any open socket is closed first, so each session starts on a fresh connection.
    if (comm.isClosed() != 1) {
      removeTcpConnection();
    }
    // A `hostIp` that does not parse gives fault `str62`. A refused open gives `str61`. Both
    // return 0.
    if (assignIpAddress(Buf_n.toStr(this.hostIp, Sys.context)) != 0) {
      if (comm.isClosed() != 0)
      {
        if (comm.openSocket(this.ipAddr, this.port, this.socketTimeout) != 0)
        {
          this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
          changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
          return 1;
        }
        this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str61);
        changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
        setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte) 0);
      }
    } else {
      this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str62);
      changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
      setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte) 0);
    }
    return 0;
  }
  
  public void removeTcpConnection()
  {
    // A successful close clears `state` and `respMsg`. A failed close records `str63` and leaves
    // `state` at 1.
    if (comm.closeSocket() != 0)
    {
      setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte) 0);
      this.respMsg.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str5);
    }
    else
    {
      this.faultCause.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str63);
      changed(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_faultCause);
      setBool(teltaria.vm.easyioFGMail.KitConst.slotSmtpService_state, (byte) 1);
    }
  }
  
  public byte assignIpAddress(StrRef ip)
  {
    // Returns 1 only when `ip` parses into `ipAddr`; otherwise `ipAddr` is not copied and the
    // caller reports the fault.
    if (this.ipAddr.parse(ip) != 0)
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
    DateTimeServiceStd dateService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without a date service the cleared `tbuf` is returned as is.
    if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
    tout.print(teltaria.vm.easyioFGMail.KitConst.str64);
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dateService.day & 0xFF).print(teltaria.vm.easyioFGMail.KitConst.str16);
    // `month` is 1-based, so values 1 to 12 map to entries 0 to 11 of `month`.
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).print(month[((dateService.month & 0xFF) - 1)]).print(teltaria.vm.easyioFGMail.KitConst.str16);
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dateService.year).print(teltaria.vm.easyioFGMail.KitConst.str16);
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dateService.hour & 0xFF).print(teltaria.vm.easyioFGMail.KitConst.str17);
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dateService.minute & 0xFF).print(teltaria.vm.easyioFGMail.KitConst.str17);
    tout.print(teltaria.vm.easyioFGMail.KitConst.str5).printInt(dateService.second & 0xFF);
    return Buf_n.toStr(tbuf, Sys.context);
  }
  
  /**
   * Zeroes only the first `size` bytes, with `size` read as an unsigned 16-bit value; it does not
   * change `size`.
   */
  public static void clearBuff(Buf b)
  {
    int len = b.size & 0xFFFF;
    int i = 0;
    while (i < len)
    {
      b.bytes[i] = 0;i++;
    }
  }
  
  /**
   * Tick count divided by 1,000,000; `nextSend` and all timeouts are compared in these same units.
   */
  public long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  public void setResponseTimeout(int timeout)
  {
    this.responseTimeout = (getTick() + timeout);
  }
  
  public void setSocketTimeout(int timeout)
  {
    this.socketTimeoutCount = (getTick() + timeout);
  }
  
  public int _base64_encode_triple(int b1, int b2, int b3)
  {
    // Packs three bytes into one 24-bit value, since `+` binds tighter than `<<`. For example,
    // 0x4D, 0x61 and 0x6E give 0x4D616E, whose 6-bit groups are 19, 22, 5 and 46.
    return (((b1 & 0xFF) << 8) + (b2 & 0xFF) << 8) + (b3 & 0xFF);
  }
  
  // Returns null when the encoded text would not fit into encoded64
  public StrRef base64_encode(StrRef s)
  {
    Str_n.clear(this.encoded64, Sys.context);
    int ei = 0;int si = 0;
    int left = Str_n.length(s, Sys.context);
    // Each started group of 3 input bytes needs 4 output characters. For example, 100 characters
    // need 136. The limit of 191 accepts at most 141 input characters.
    int n_64 = (left + 2) / 3 * 4;
    if (n_64 > 191) {
      return null;
    }
    while (left >= 3)
    {
      int val = _base64_encode_triple(Str_n.get(s, si, Sys.context), Str_n.get(s, si + 1, Sys.context), Str_n.get(s, si + 2, Sys.context));
      int num07 = 18;
      int j = 0;
      while (j < 4)
      {
        // Shifts of 18, 12, 6 and 0 take the four 6-bit groups from high to low and use each as an
        // index into the `str65` alphabet.
        Str_n.set(this.encoded64, ei++, Str_n.get(KitConst.str65, val >> num07 & 0x3F, Sys.context), Sys.context);
        num07 -= 6;
        j++;
      }
      left -= 3;
      si += 3;
    }
    if (left > 0)
    {
      int b1 = 0;
      int b2 = 0;
      int b3 = 0;
      if (left == 1) {
        b1 = Str_n.get(s, si, Sys.context);
      }
      if (left == 2)
      {
        b1 = Str_n.get(s, si, Sys.context);
        b2 = Str_n.get(s, si + 1, Sys.context);
      }
      int val = _base64_encode_triple(b1, b2, b3);
      int num07 = 18;
      int j = 0;
      while (j < 4)
      {
        // Leftover bytes are zero-filled. With one leftover byte, positions 2 and 3 become '='
        // (ASCII 61). With two, only position 3 does.
        if (j > left) {
          Str_n.set(this.encoded64, ei++, 61, Sys.context);
        } else {
          Str_n.set(this.encoded64, ei++, Str_n.get(KitConst.str65, val >> num07 & 0x3F, Sys.context), Sys.context);
        }
        num07 -= 6;
        j++;
      }
    }
    return this.encoded64;
  }
  
  /**
   * Sets the default configuration: port 587, poll rate 5, timeouts of 5000, buffer capacities for
   * each text slot, and an idle session with DNS queries allowed.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = teltaria.vm.easyioFGMail.KitConst.typeSmtpService;
    this.enabled = 1;
    this.faultCause._iInit(128);
    this.hostName._iInit(64);
    this.hostName.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str66);
    this.hostIp._iInit(32);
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
    this.account.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str67);
    this.password._iInit(128);
    this.password.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str68);
    this.subject._iInit(128);
    this.subject.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str69);
    this.recipient._iInit(512);
    this.recipient.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str70);
    this.replyTo._iInit(128);
    this.replyTo.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str71);
    this.greeting._iInit(512);
    this.greeting.copyFromStr(teltaria.vm.easyioFGMail.KitConst.str72);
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
    this.dnsreq = 1;
  }
  
  /**
   * Allocates the static buffers and binds each output stream to its buffer; `tout` writes into
   * `tbuf`, `out` into `buf`, and `recOut` into `recBuf`.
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
  
  public byte enabled;
  public Buf faultCause = new Buf();
  public Buf hostName = new Buf();
  public Buf hostIp = new Buf();
  public int port;
  public int emailPollRate;
  public int socketTimeout;
  public int requestTimeout;
  public Buf respMsg = new Buf();
  public byte state;
  public byte toOffNormal;
  public byte toNormal;
  public int emailSent;
  public int emailDiscarded;
  public Buf emailQueue = new Buf();
  public Buf account = new Buf();
  public Buf password = new Buf();
  public Buf subject = new Buf();
  public Buf recipient = new Buf();
  public Buf replyTo = new Buf();
  public Buf greeting = new Buf();
  public Buf lastEmailSent = new Buf();
  public IpAddr ipAddr = new IpAddr();
}
