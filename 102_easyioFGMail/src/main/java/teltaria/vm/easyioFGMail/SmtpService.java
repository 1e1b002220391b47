/*
 * Queues outgoing emails and delivers them over one TCP client socket, using one of two dialogues
 * chosen by checkPlatform through FGPlusMatched. execute() only starts a DNS lookup of hostName,
 * and only when the service is enabled, the queue is non-empty, state is not 1, dnsreq is set and
 * the poll time nextSend has passed; it then sets commState to 4. work() advances commState from
 * resolving, to connecting, to a send/reply loop in which sendFGEmail or sendFGPlusEmail writes
 * the step chosen by operation, and FGResp or FGPlusResp reads the reply and picks the next step.
 * Outcomes are published through the faultCause, state, respMsg, hostIp, emailQueue, emailSent and
 * emailDiscarded slots. The socket and the text buffers are static, so every instance shares them.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

// Teltaria SmtpService class
 public class SmtpService extends Service {
/**
 * execute() returns at once unless this is exactly 1.
 */
public  byte enabled;
/**
 * Holds the last error text; success paths reset it to str7.
 */
public  Buf faultCause = new Buf();
public  Buf hostName = new Buf();
/**
 * Cleared at the start of every DNSQuery and filled from DnsService.lastResult once the lookup
 * answers.
 */
public  Buf hostIp = new Buf();
public  int port;
/**
 * Given in seconds and scaled by 1000 into getTick units; with the default of 5, nextSend becomes
 * now + 5000.
 */
public  int emailPollRate;
/**
 * Passed to openSocket and also used as the delay before work() first checks a pending connect.
 */
public  int socketTimeout;
public  int requestTimeout;
public  Buf respMsg = new Buf();
/**
 * Set to 1 once connected; execute() starts no new lookup while it is 1.
 */
public  byte state;
public  byte toOffNormal;
public  byte toNormal;
public  int emailSent;
public  int emailDiscarded;
/**
 * Shows the queue size followed by "/20", rebuilt by setQueueStr after every push or pop.
 */
public  Buf emailQueue = new Buf();
public  Buf account = new Buf();
public  Buf password = new Buf();
public  Buf from = new Buf();
public  Buf subject = new Buf();
public  Buf recipient = new Buf();
public  Buf replyTo = new Buf();
public  Buf greeting = new Buf();
public  Buf lastEmailSent = new Buf();
public  byte secureConnection;
/**
 * Replaces port as the connect port when FGPlusMatched is set.
 */
public  int FGWebPort;
public  IpAddr ipAddr = new IpAddr();
/**
 * Set by checkPlatform; selects the FG Plus request dialogue instead of the step-by-step FG
 * dialogue in work().
 */
public  byte FGPlusMatched;
public  static StrRef base64char;
/**
 * Output of base64_encode, sized 192; the same string object is reused and overwritten on every
 * call.
 */
public  StrRef encoded64 = StrRef.make(192);
/**
 * Shared scratch buffer and stream for getTimeStamp.
 */
public  static Buf tbuf = new Buf() ;
public  static BufOutStream tout = new BufOutStream() ;
public  static int SOCKET_IDLE;
public  static int SOCKET_SENDING;
public  static int SOCKET_RESPONSE;
public  static int SOCKET_CONNECT_RESPONSE;
public  static int SOCKET_DNS;
public  static int SOCKET_CONNECT;
/**
 * Drives the dispatch in work(); execute() sets it to 4 and the handlers move it between 1 and 2
 * during a send.
 */
public  int commState;
/**
 * Step index within the current dialogue; set to -1 when a connection is made, before the first
 * step.
 */
public  int operation;
/**
 * Outgoing line buffer (0x800 bytes) that every sendMessage variant rebuilds from the start.
 */
public  static Buf buf = new Buf() ;
public  static BufOutStream out = new BufOutStream() ;
public  static byte[] in = new byte[261];
public  static int MAX_BUF_LEN;
/**
 * The single socket shared by all instances; makeTcpConnection closes any open connection before
 * opening a new one.
 */
public  static ClientTcpSocket comm = new ClientTcpSocket() ;
/**
 * Holds either the FG Plus parameter body or one recipient command (0x400 bytes), so the two
 * dialogues must not build them at the same time.
 */
public  static Buf recBuf = new Buf() ;
public  static BufOutStream recOut = new BufOutStream() ;
/**
 * Indexed by month - 1 in getTimeStamp, so the clock's month must be 1 to 12.
 */
public  static StrRef[] month = new StrRef[]{
    KitConst.str29,
    KitConst.str30,
    KitConst.str106,
    KitConst.str32,
    KitConst.str33,
    KitConst.str107,
    KitConst.str108,
    KitConst.str36,
    KitConst.str109,
    KitConst.str38,
    KitConst.str39,
    KitConst.str40 };
/**
 * Pending emails; get, getSubject and getAttachUrl read the current email, and it is popped only
 * after delivery is confirmed.
 */
public  EmailStack email = new EmailStack() ;
public  long nextSend;
/**
 * Deadlines in getTick units, set by setResponseTimeout and setSocketTimeout.
 */
public  long responseTimeout;
public  long socketTimeoutCount;
/**
 * DnsService found by DNSQuery; work() polls its lastResult while commState is 4.
 */
public  DnsService svc;
/**
 * When 1, execute() may start a lookup. It is cleared when a result arrives and set again when a
 * send ends or fails.
 */
public  byte dnsreq;
public  byte lastReceived;
/**
 * Schedules the first attempt one poll period after start and picks the dialogue mode.
 */
public   void start() {

  setQueueStr();
  nextSend = (Sys_n.ticks(Sys.context) / 1000000 + (long) emailPollRate * 1000);
  checkPlatform();

    return;
}

/**
 * Only begins a delivery cycle; all later progress happens in work() through commState.
 */
public   void execute() {

       if ((enabled ^ (byte)1) != 0) {
    return;
}

    // All four conditions must hold: the queue is not empty, state is not 1, the poll time has
    // passed and a lookup is allowed.
    if ((email.isEmpty() ^ 1) != 0 && (state ^ (byte)1) != 0 && (((Sys_n.ticks(Sys.context) / 1000000) > nextSend)?(byte)1:(byte)0) != 0 && dnsreq != 0) {

        // Stops a second query while a lookup is still pending, because dnsreq stays 1 until the
        // result arrives.
        if (((commState != 4)?(byte)0:(byte)1) != 0) {
    return;
}

        // A query the DNS service accepts is given requestTimeout to answer.
        if (DNSQuery() != 0) {
            setResponseTimeout(requestTimeout);
            commState = 4;
        }
        else {

            // On a refused query the lookup is retried one poll period later.
            dnsreq = 1;
            commState = 0;
            nextSend = (Sys_n.ticks(Sys.context) / 1000000 + (long) emailPollRate * 1000);
        }
    }

    return;
}

public   void changed(Slot slot) {

    super.changed(slot);
    return;
}

/**
 * When the queue is full, one entry is removed with pop() and counted as discarded before the new
 * email is pushed.
 */
public   void send(Buf payload , Buf sub ) {

    if (((email.size < email.stacksize)?(byte)0:(byte)1) != 0) {
        email.pop();
        ((Component)this).setInt(KitConst.slotSmtpService_emailDiscarded, emailDiscarded + 1);
    }

    email.push(payload, sub);
    setQueueStr();
    return;
}

public   void test(Buf payload ) {

    // Queues the payload under the configured default subject.
    send(payload, subject);

    return;
}

public   void resetEmailCount() {

  ((Component)this).setInt(KitConst.slotSmtpService_emailSent, 0);
  ((Component)this).setInt(KitConst.slotSmtpService_emailDiscarded, 0);
  return;
}

/**
 * Stops any send in progress and empties the queue. Resetting dnsreq and faultCause lets the next
 * execute() start fresh.
 */
public   void clearEmailQueue() {

    commState = 0;
    removeTcpConnection();
    email.removeAll();
    setQueueStr();
    dnsreq = 1;
    faultCause.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_faultCause);
    return;
}

public   void setQueueStr() {

    // Zeroes the old contents first so that a shorter count leaves no leftover bytes behind.
    clearBuff(emailQueue);
    emailQueue.clear();
    emailQueue.copyFromStr(Sys_n.intStr(email.size, Sys.context));
    // Writes '/' at index size-1, then appends '2', '0' and a zero byte, counting each one in
    // size.
    emailQueue.bytes[(int)(emailQueue.size & 0xffff) - 1] = (byte)(int)'/';
    emailQueue.bytes[(int)(emailQueue.size & 0xffff)] = (byte)(int)'2';
    emailQueue.size++;
    emailQueue.bytes[(int)(emailQueue.size & 0xffff)] = (byte)(int)'0';
    emailQueue.size++;
    emailQueue.bytes[(int)(emailQueue.size & 0xffff)] = (byte)(int)0;
    emailQueue.size++;
    changed(KitConst.slotSmtpService_emailQueue);
    return;
}

/**
 * Returns 1 only when a DateTimeServiceStd is registered with the app.
 */
public static byte checkDatePresent() {

    if (((Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null)?(byte)1:(byte)0) != 0) {
    return (byte)0;
}

    return (byte)1;
}

/**
 * Returns 1 only when a DnsService is registered with the app.
 */
public static byte checkDnsPresent() {

    if (((Sys.app.lookupService(KitConst.typeDnsService) == null)?(byte)1:(byte)0) != 0) {
    return (byte)0;
}

    return (byte)1;
}

/**
 * Advances the send in progress by at most one step per call and returns 0 on every path.
 */
public  byte work() {

    // commState: 0 idle, 1 sending, 2 awaiting response, 3 connecting, 4 resolving host
    int current = commState;
    if(current == 0) {
        return (byte)0;
    }
    else if(current == 1) {

            // The same commState values drive both dialogues; FGPlusMatched chooses which handlers
            // run.
            if (FGPlusMatched != 0) {
            sendFGPlusEmail();
        }
            else {
            sendFGEmail();
        }
        return (byte)0;
    }
    else if(current == 2) {

            if (FGPlusMatched != 0) {
            FGPlusResp();
        }
            else {
            FGResp();
        }
        return (byte)0;
    }
    else if(current == 3) {

        // The connect is examined only after socketTimeoutCount has passed, so each send waits the
        // full socketTimeout (5000 by default) before its first step.
        if ((((getTick() > socketTimeoutCount)?(byte)1:(byte)0) != 0) && TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0) {

            if ((comm.socket.isClosed() ^ 1) != 0) {
                faultCause.copyFromStr(KitConst.str7);
                changed(KitConst.slotSmtpService_faultCause);
                ((Component)this).setBool(KitConst.slotSmtpService_state, (byte)1);
                // Both dialogues begin at operation -1 with a fresh reply deadline.
                operation = -1;
                setResponseTimeout(requestTimeout);
                commState = 1;
            }
            else {

                // finishConnect reported done but the socket is closed, so the attempt is
                // abandoned and the socket released.
                faultCause.copyFromStr(KitConst.str54);
                changed(KitConst.slotSmtpService_faultCause);
                ((Component)this).setBool(KitConst.slotSmtpService_state, (byte)0);
                operation = -1;
                commState = 0;
                removeTcpConnection();
            }
        }

        return (byte)0;
    }
    else if(current == 4) {

                // Until the deadline, an empty lastResult simply means the lookup is still
                // pending, and the state is kept.
                if (((getTick() < responseTimeout)?(byte)1:(byte)0) != 0) {

            if (((Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)?(byte)1:(byte)0) != 0) {

                            hostIp.copyFromBuf(svc.lastResult);
                changed(KitConst.slotSmtpService_hostIp);
                            faultCause.copyFromStr(KitConst.str7);
                changed(KitConst.slotSmtpService_faultCause);
                            dnsreq = 0;

                            // The resolved address is applied before connecting; in FG Plus mode
                            // makeTcpConnection ignores it and uses str57.
                            if (makeTcpConnection() != 0) {
                    setSocketTimeout(socketTimeout);
                                commState = 3;
                }
                            else {

                    // On a failed connect the cycle is reset and retried one poll period later.
                    dnsreq = 1;
                                operation = -1;
                                commState = 0;
                    removeTcpConnection();
                                nextSend = (Sys_n.ticks(Sys.context) / 1000000 + (long) emailPollRate * 1000);
                }
            }
        }
            else {

            // On lookup timeout nextSend is left unchanged, so execute() may query again on its
            // next call.
            dnsreq = 1;
                        faultCause.copyFromStr(KitConst.str53);
            changed(KitConst.slotSmtpService_faultCause);
                        commState = 0;
        }

                    return (byte)0;
    }

return (byte)0;
}

/**
 * Builds the FG Plus request in buf. getPostParams runs in the middle so that its return value,
 * the length of recBuf, can be printed before the str4 separators and the recBuf body.
 */
public   void sendEmailRequest() {

    buf.clear();
    ((OutStream)out).print(KitConst.str55);
    ((OutStream)out).print(KitConst.str56);
    ((OutStream)out).print(KitConst.str57);
    ((OutStream)out).print(KitConst.str4);
    ((OutStream)out).print(KitConst.str58);
    ((OutStream)out).print(KitConst.str59);
    ((OutStream)out).print(KitConst.str60);
    ((OutStream)out).print(KitConst.str61);
    ((OutStream)out).print(Sys_n.intStr(getPostParams(), Sys.context));
    ((OutStream)out).print(KitConst.str4);
    ((OutStream)out).print(KitConst.str4);
    ((OutStream)out).print(Buf_n.toStr(recBuf, Sys.context));
    // The request is sent with its terminating byte and without a reply wait; FGPlusResp reads the
    // reply later.
    sendFGPlusMessage(Buf_n.toStr(buf, Sys.context));
    return;
}

public   void printEscapeGreeting() {
    printEscaped(Buf_n.toStr(greeting, Sys.context));
}

public   void  printEscapeEmail() {
    printEscaped(Buf_n.toStr(email.get(), Sys.context));
}

/**
 * Copies s into recOut, replacing '=' with str62 and '&' with str63 so that these separator
 * characters inside values are escaped.
 */
private   void printEscaped(StrRef s ) {

    for( int i = 0 ;(( i  >=  Str_n.length(s, Sys.context))?(byte)0:(byte)1) != 0 ; i++){

        int c = Str_n.get(s, i, Sys.context);

            if (((c != (int)'=')?(byte)0:(byte)1) != 0) {
            ((OutStream)recOut).print(KitConst.str62);
        }
            else if (((c != (int)'&')?(byte)0:(byte)1) != 0) {
            ((OutStream)recOut).print(KitConst.str63);
        }
            else {
            ((OutStream)recOut).printChar(c);
        }
    }
    return;
}

/**
 * Builds the parameter body in recBuf: host, optional str66 when secureConnection is set, port,
 * escaped account, password and sender, then recipients, subject, greeting, a newline and the
 * body. An attachment URL is appended, and also logged to Sys.out, only when it is non-empty.
 */
public   int getPostParams() {

    recBuf.clear();
    ((OutStream)recOut).print(KitConst.str64);
    ((OutStream)recOut).print(Buf_n.toStr(hostIp, Sys.context));
    ((OutStream)recOut).print(KitConst.str65);

        if (((secureConnection != 0)?(byte)1:(byte)0) != 0) {
        ((OutStream)recOut).print(KitConst.str66);
    }

    ((OutStream)recOut).print(KitConst.str67);
    ((OutStream)recOut).print(Sys_n.intStr(port, Sys.context));
    ((OutStream)recOut).print(KitConst.str68);
    printEscaped(Buf_n.toStr(account, Sys.context));
    ((OutStream)recOut).print(KitConst.str69);
    printEscaped(Buf_n.toStr(password, Sys.context));
    ((OutStream)recOut).print(KitConst.str70);
    printEscaped(Buf_n.toStr(from, Sys.context));
    ((OutStream)recOut).print(KitConst.str71);
    sendRecipient();
    ((OutStream)recOut).print(KitConst.str72);
    printEscaped(Buf_n.toStr(email.getSubject(), Sys.context));
    ((OutStream)recOut).print(KitConst.str73);
    printEscapeGreeting();
    ((OutStream)recOut).printChar(0x0a  );
    printEscapeEmail();

        StrRef url = Buf_n.toStr(email.getAttachUrl(), Sys.context);
        if (((Str_n.length(url, Sys.context) > 0)?(byte)1:(byte)0) != 0) {
        ((OutStream)Sys.out).print(KitConst.str74).nl();
        ((OutStream)Sys.out).print(url).nl();
        ((OutStream)recOut).print(KitConst.str75);
        ((OutStream)recOut).print(url);
    }

    // This length is what sendEmailRequest prints ahead of the body.
    return Str_n.length(Buf_n.toStr(recBuf, Sys.context), Sys.context);
}

/**
 * Copies recipient up to its first zero byte, turning each ';' or ',' into str77; for example
 * "a;b" becomes a, str77, b.
 */
public   void sendRecipient() {

  byte sent = (byte)0;
    ((OutStream)recOut).print(KitConst.str76);

        for(int i = 0 ;(( recipient.get(i)  == 0)?(byte)0:(byte)1) != 0 ; i++ ) {

            if (((( recipient.get(i)  == (int)';')?(byte)1:(byte)0) != 0) || ((( recipient.get(i)  == (int)',')?(byte)1:(byte)0) != 0)) {
      ((OutStream)recOut).print(KitConst.str77);
      sent = (byte)1;
    }
            else {
      recOut.write(recipient.get(i));
    }
  }
  ((OutStream)recOut).print(KitConst.str78);

  return;
}

/**
 * Appends str79 and str80 to the line and sends it with a reply timeout; commState 2 makes the
 * next work() call read the reply.
 */
public   void sendAsyncMessage(StrRef ch ) {

    buf.clear();
    ((OutStream)out).print(ch);
    ((OutStream)out).print(KitConst.str79);
    ((OutStream)out).print(KitConst.str80);
    comm.sendAsyncMessage(buf.bytes,0,buf.size & 0xffff, requestTimeout);
    commState = 2;
    return;
}

/**
 * Same framing as sendAsyncMessage, but commState is left unchanged, so no reply is awaited.
 */
public   void sendMessage(StrRef ch ) {

  buf.clear();
    ((OutStream)out).print(ch);
    ((OutStream)out).print(KitConst.str79);
    ((OutStream)out).print(KitConst.str80);
  comm.sendMessage(buf.bytes,0,buf.size & 0xffff);
  return;
}

public   void sendFGPlusMessage(StrRef str ) {

    // The length + 1 sends the string's terminating byte as well.
    comm.sendMessage(Str_n.toBytes(str, Sys.context),0,Str_n.length(str, Sys.context) + 1);
    return;
}

/**
 * Stores the reply in respMsg. In FG mode a reply is accepted when it starts with str81 or str82,
 * and in FG Plus mode when it starts with str83. A rejected reply text becomes the faultCause.
 */
public  byte isResponseOk() {

  respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(),0,Sys.context));
  changed(KitConst.slotSmtpService_respMsg);

    if ((((((FGPlusMatched ^ 1) != 0) && ((((Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str81, Sys.context) == 0) && (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str82, Sys.context) == 0))?(byte)0:(byte)1) != 0))?(byte)1:(byte)0) != 0)
        || ((((FGPlusMatched != 0) && ((Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str83, Sys.context) ^ 1) != 0))?(byte)1:(byte)0) != 0)) {

    faultCause.copyFromStr(Buf_n.toStr(respMsg, Sys.context));
    changed(KitConst.slotSmtpService_faultCause);
    return (byte)0;
    }

    faultCause.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_faultCause);
  return (byte)1;
}

/**
 * Leaves FGPlusMatched unchanged when no EasyIOPlatform service exists; otherwise sets it to 1
 * when the platform Version does not start with str84.
 */
public   void checkPlatform() {

  EasyIOPlatform slot = (EasyIOPlatform) (Object)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
  if (((slot == null)?(byte)0:(byte)1) != 0) {
        if (((( Str_n.startsWith(Buf_n.toStr(slot.Version, Sys.context), KitConst.str84, Sys.context) ^ 1) != 0)?(byte)1:(byte)0) != 0) {
      FGPlusMatched = 1;
    }
        else {
      FGPlusMatched = 0;
    }
  }

  return;
}

/**
 * Each call performs the step chosen by operation, and the reply handler then moves operation on.
 * Step -1 only awaits the server's opening reply. Steps 0 and 1 advance without sending anything.
 * Steps 2 to 8 send single commands, with the account and password base64-encoded. Step 10 closes
 * the connection and reschedules.
 */
public   void sendFGEmail() {

        if (((operation != -1)?(byte)0:(byte)1) != 0) {
        commState = 2;
    }
        else if (((operation != 0)?(byte)0:(byte)1) != 0) {
        operation++;
    }
        else if (((operation != 1)?(byte)0:(byte)1) != 0) {
        operation++;
    }
        else if (((operation != 2)?(byte)0:(byte)1) != 0) {
        sendAsyncMessage(KitConst.str85);
    }
        else if (((operation != 3)?(byte)0:(byte)1) != 0) {
        sendAsyncMessage(KitConst.str86);
    }
        else if (((operation != 4)?(byte)0:(byte)1) != 0) {
        sendAsyncMessage(base64_encode(Buf_n.toStr(account, Sys.context)));
    }
        else if (((operation != 5)?(byte)0:(byte)1) != 0) {
        sendAsyncMessage(base64_encode(Buf_n.toStr(password, Sys.context)));
    }
        else if (((operation != 6)?(byte)0:(byte)1) != 0) {
        sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(from, Sys.context)));
    }
        else if (((operation != 7)?(byte)0:(byte)1) != 0) {
        // This step can send several commands at once, one per recipient.
        sendFGRecipient();
    }
        else if (((operation != 8)?(byte)0:(byte)1) != 0) {
        sendAsyncMessage(KitConst.str87);
    }
        else if (((operation != 9)?(byte)0:(byte)1) != 0) {
        // Headers and body go out as separate sendMessage calls with no reply in between; only the
        // closing str88 waits for one. The Date line goes out only with a DateTimeServiceStd
        // present.
        if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate((DateTimeServiceStd) (Object)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
        sendMessage(BufUtil.concatFrom(Buf_n.toStr(from, Sys.context)));
        sendMessage(BufUtil.concatTo(Buf_n.toStr(recipient, Sys.context)));
        sendMessage(BufUtil.concatReplyTo(Buf_n.toStr(replyTo, Sys.context)));
        sendMessage(BufUtil.concatSubject(Buf_n.toStr(email.getSubject(), Sys.context)));
        sendMessage(KitConst.str4);
        sendMessage(Buf_n.toStr(greeting, Sys.context));
        sendMessage(Buf_n.toStr(email.get(), Sys.context));
        sendMessage(KitConst.str45);
        sendAsyncMessage(KitConst.str88);
        lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
        changed(KitConst.slotSmtpService_lastEmailSent);
    }
        else if (((operation != 10)?(byte)0:(byte)1) != 0) {
        removeTcpConnection();
        commState = 0;
        dnsreq = 1;
        nextSend = (Sys_n.ticks(Sys.context) / 1000000 + (long) emailPollRate * 1000);
    }
    // Every step, including the closing one, restarts the reply deadline.
    setResponseTimeout(requestTimeout);

    return;
}

/**
 * Steps: -1 moves straight to 0 without reading a reply, 0 sends the whole request, 1 records
 * lastEmailSent so that FGPlusResp can count and pop it, and 2 closes and reschedules.
 */
public   void sendFGPlusEmail() {

        if (((operation != -1)?(byte)0:(byte)1) != 0) {
        operation++;
    }
        else if (((operation != 0)?(byte)0:(byte)1) != 0) {
        sendEmailRequest();
        commState = 2;
    }
        else if (((operation != 1)?(byte)0:(byte)1) != 0) {
        lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
        changed(KitConst.slotSmtpService_lastEmailSent);
        commState = 2;
    }
        else if (((operation != 2)?(byte)0:(byte)1) != 0) {
        removeTcpConnection();
        commState = 0;
        dnsreq = 1;
        nextSend = (Sys_n.ticks(Sys.context) / 1000000 + (long) emailPollRate * 1000);
    }
    // This dialogue uses a fixed deadline of 100 * 1000 = 100000 getTick units instead of
    // requestTimeout.
    setResponseTimeout(100  * 1000);

    return;
}

/**
 * Sends one str13 ... str9 command for each recipient separated by ';' or ','. For "a;b", the
 * separator sends the "a" command and sets sent. Then 'b' restarts the buffer, and the final check
 * sends the "b" command. A trailing separator leaves sent set, so no empty command is sent.
 */
public   void sendFGRecipient() {

  byte sent = (byte)0;
    clearBuff(recBuf);
    recBuf.clear();
    ((OutStream)recOut).print(KitConst.str13);

        for(int i = 0 ;(( recipient.get(i)  == 0)?(byte)0:(byte)1) != 0 ; i++ ) {

            if (((( recipient.get(i)  == (int)';')?(byte)1:(byte)0) != 0) || ((( recipient.get(i)  == (int)',')?(byte)1:(byte)0) != 0)) {
                        ((OutStream)recOut).print(KitConst.str9);
            ((OutStream)recOut).print(KitConst.str79);
            ((OutStream)recOut).print(KitConst.str80);
            // Each recipient command is sent as soon as its separator is reached, before any reply
            // is read.
            comm.sendAsyncMessage(recBuf.bytes,0,recBuf.size & 0xffff, requestTimeout);
            commState = 2;
            sent = (byte)1;
      }
            else {
                if (((sent != 0)?(byte)1:(byte)0) != 0) {
          sent = (byte)0;
          clearBuff(recBuf);
          recBuf.clear();
          ((OutStream)recOut).print(KitConst.str13);
        }
                recOut.write(recipient.get(i));
      }
    }

        // Sends the last address, which no separator followed.
        if (((sent != 0)?(byte)0:(byte)1) != 0) {
        ((OutStream)recOut).print(KitConst.str9);
        ((OutStream)recOut).print(KitConst.str79);
        ((OutStream)recOut).print(KitConst.str80);
        comm.sendAsyncMessage(recBuf.bytes,0,recBuf.size & 0xffff, requestTimeout);
        commState = 2;
        }

  return;
}

public   void FGResp() {

        // At operation 9 the reply to the message is read. The email is counted as sent and popped
        // only when it is accepted, and commState 1 moves on to operation 10, which closes the connection.
        if (((operation != 9)?(byte)0:(byte)1) != 0 && ((getTick() < responseTimeout)?(byte)1:(byte)0) != 0) {
            if (comm.readSocket() != 0) {
                if (isResponseOk() != 0) {
        operation++;
        ((Component)this).setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
        email.pop();
        setQueueStr();
                }
                else {
                operation = 10;
                }
        commState = 1;
            }
    }
        else if (((getTick() < responseTimeout)?(byte)1:(byte)0) != 0) {

                // A zero from readSocket means no reply yet, so the state is kept until the
                // deadline passes.
                if (comm.readSocket() != 0) {

                    if (isResponseOk() != 0) {
                operation++;
            }
                    else {
                // A rejected reply skips to the closing step, and the email stays queued for the
                // next cycle.
                operation = 10;
                    }
            commState = 1;
        }
    }
        else {

            // On timeout the fault str89 is recorded and the connection is closed through step 10.
            faultCause.copyFromStr(KitConst.str89);
            changed(KitConst.slotSmtpService_faultCause);
        operation = 10;
        commState = 1;
    }

  return;
}

public   void FGPlusResp() {

        // Step 1 reads no socket; the reply to the request was already accepted, so the email is
        // counted, popped and the dialogue moves to closing.
        if (((operation != 1)?(byte)0:(byte)1) != 0) {
        operation++;
        ((Component)this).setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
        email.pop();
        setQueueStr();
        commState = 1;
    }
        else if (((getTick() < responseTimeout)?(byte)1:(byte)0) != 0) {

                if (comm.readSocket() != 0) {

                    if (isResponseOk() != 0) {
                operation++;
            }
                    else {
                // A rejected reply jumps to closing step 2 and leaves the email queued.
                operation = 2;
                    }
            commState = 1;
        }
    }
        else {

            faultCause.copyFromStr(KitConst.str89);
            changed(KitConst.slotSmtpService_faultCause);
        operation = 2;
        commState = 1;
    }

  return;
}

/**
 * Clears hostIp first so that a stale address cannot be used. Returns 1 only when the DNS service
 * accepted the lookup; the answer is collected later in work().
 */
public  byte DNSQuery() {

  hostIp.copyFromStr(KitConst.str7);
  changed(KitConst.slotSmtpService_hostIp);

  if (checkDnsPresent() != 0) {
    svc = (DnsService) (Service)Sys.app.lookupService(KitConst.typeDnsService);

        if (svc.send(Buf_n.toStr(hostName, Sys.context)) != 0) {
            return (byte)1;
    }
        else {
      faultCause.copyFromStr(KitConst.str53);
      changed(KitConst.slotSmtpService_faultCause);
      return (byte)0;
    }
  }
        else {
    faultCause.copyFromStr(KitConst.str90);
    changed(KitConst.slotSmtpService_faultCause);
    return (byte)0;
  }

}

/**
 * Returns 1 only when a new socket was opened. If the address parses but the socket is still open
 * after removeTcpConnection, it returns 0 with the faultCause left by that call.
 */
public   byte makeTcpConnection() {

            if ((comm.isClosed() ^ 1) != 0) {
               removeTcpConnection();
        }

  // FG Plus mode connects to the fixed address str57 on FGWebPort instead of the resolved hostIp
  // and port.
  StrRef address = (FGPlusMatched != 0 ? KitConst.str57 : Buf_n.toStr(hostIp, Sys.context));

        if (assignIpAddress(address) != 0) {
        if (comm.isClosed() != 0) {

            int prt = port;

            if (FGPlusMatched != 0) {
        prt = FGWebPort;
            }

            if (comm.openSocket(ipAddr, prt, socketTimeout) != 0) {
                faultCause.copyFromStr(KitConst.str7);
                changed(KitConst.slotSmtpService_faultCause);
            return (byte)1;
            }
            else {
                faultCause.copyFromStr(KitConst.str91);
                changed(KitConst.slotSmtpService_faultCause);
                ((Component)this).setBool(KitConst.slotSmtpService_state, (byte)0);
            return (byte)0;
        }
        }
    }
    else {
            faultCause.copyFromStr(KitConst.str92);
                changed(KitConst.slotSmtpService_faultCause);
            ((Component)this).setBool(KitConst.slotSmtpService_state, (byte)0);
    }
    return (byte)0;
}

/**
 * A successful close sets state to 0 and clears respMsg. A failed close records str93 and leaves
 * state at 1, which stops execute() from starting another cycle.
 */
public   void removeTcpConnection() {

        if (comm.closeSocket() != 0) {
        ((Component)this).setBool(KitConst.slotSmtpService_state, (byte)0);
        respMsg.copyFromStr(KitConst.str7);
    }
    else {
            faultCause.copyFromStr(KitConst.str93);
                changed(KitConst.slotSmtpService_faultCause);
            ((Component)this).setBool(KitConst.slotSmtpService_state, (byte)1);
    }

  return;
}

/**
 * Returns 1 when the address text parses into ipAddr, which makeTcpConnection then connects to.
 */
public   byte assignIpAddress(StrRef address ) {

  if (ipAddr.parse(address) != 0) {
            ipAddr.set(ipAddr);
      return (byte)1;
  }
    else {
    return (byte)0;
  }

}

/**
 * Builds a date line in tbuf: str94, day, month name, year, hh:mm:ss, str95, then the sign and the
 * UTC offset. Values below 10 are prefixed with str21. Returns an empty string when no
 * DateTimeServiceStd exists.
 */
public  static StrRef getTimeStamp() {

  clearBuff(tbuf);
  tbuf.clear();
  DateTimeServiceStd dt = (DateTimeServiceStd) (Object)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
  if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
  ((OutStream)tout).print(KitConst.str94);

        if (((( ((DateTimeService) (Object) dt).day & 0xff ) >= 10)?(byte)0:(byte)1) != 0) {
        ((OutStream)tout).print(KitConst.str21);
    }

    ((OutStream)tout).print(KitConst.str7).printInt( ((DateTimeService) (Object) dt).day & 0xff ).print(KitConst.str17);
    ((OutStream)tout).print(KitConst.str7).print(month[( ((DateTimeService) (Object) dt).month & 0xff ) - 1]).print(KitConst.str17);
    ((OutStream)tout).print(KitConst.str7).printInt( ((DateTimeService) (Object) dt).year).print(KitConst.str17);

        if (((( ((DateTimeService) (Object) dt).hour & 0xff ) >= 10)?(byte)0:(byte)1) != 0) {
        ((OutStream)tout).print(KitConst.str21);
    }

    ((OutStream)tout).print(KitConst.str7).printInt( ((DateTimeService) (Object) dt).hour & 0xff ).print(KitConst.str18);

        if (((( ((DateTimeService) (Object) dt).minute & 0xff ) >= 10)?(byte)0:(byte)1) != 0) {
        ((OutStream)tout).print(KitConst.str21);
    }

    ((OutStream)tout).print(KitConst.str7).printInt( ((DateTimeService) (Object) dt).minute & 0xff );
    ((OutStream)tout).print(KitConst.str18);

        if (((( ((DateTimeService) (Object) dt).second & 0xff ) >= 10)?(byte)0:(byte)1) != 0) {
        ((OutStream)tout).print(KitConst.str21);
    }

    ((OutStream)tout).print(KitConst.str7).printInt( ((DateTimeService) (Object) dt).second & 0xff );
  ((OutStream)tout).print(KitConst.str95);

  // utcOffset is in seconds. For example, -18000 prints str19 and then uses 18000, giving hours 5
  // and mins 0, which print as str21 5 str18 str21 0.
  int utc = ((DateTimeService) (Object) dt).utcOffset;
        if (((utc >= 0)?(byte)0:(byte)1) != 0) {
  ((OutStream)tout).print(KitConst.str19);
  utc *= -1;
    }
    else {
        ((OutStream)tout).print(KitConst.str20);
  }

  int hours = utc / 3600;
  int mins = (utc % 3600) / 60;

        if (((hours >= 10)?(byte)0:(byte)1) != 0) {
        ((OutStream)tout).print(KitConst.str21);
    }

  ((OutStream)tout).print(Sys_n.intStr(hours, Sys.context));
  ((OutStream)tout).print(KitConst.str18);

        if (((mins >= 10)?(byte)0:(byte)1) != 0) {
        ((OutStream)tout).print(KitConst.str21);
    }

  ((OutStream)tout).print(Sys_n.intStr(mins, Sys.context));
  ((OutStream)tout).print(KitConst.str96);

  return Buf_n.toStr(tbuf, Sys.context);
}

/**
 * Zeroes only the first size bytes; bytes beyond size are left as they are.
 */
public  static  void clearBuff(Buf buff ) {
int bufLen = buff.size & 0xffff;
for( int i = 0 ; ( (i >= bufLen)?(byte)0:(byte)1 ) != 0 ; i++ ) {
    buff.bytes[i] = (byte)(int)0;
    }
    return;
}

/**
 * Ticks divided by one million; every deadline and nextSend in this class uses this unit.
 */
public  long getTick() {

  return Sys_n.ticks(Sys.context) / 1000000;
}

public   void setResponseTimeout(int timeout ) {

  responseTimeout = getTick() + timeout;
  return;
}

public   void setSocketTimeout(int timeout ) {

    socketTimeoutCount = getTick() + timeout;
    return;
}

// * Pack three bytes into one 24-bit value for _base64_encode
public  int _base64_encode_triple(int first , int second , int third ) {

  // For example, bytes 1, 2, 3 give (1<<16) + (2<<8) + 3 = 66051; the caller reads it as four
  // 6-bit groups.
  return ((((first & 0xff) << 8) + (second & 0xff)) << 8) + (third & 0xff);
}

// * Base64 encode to encoded64 and return the string.
// * Returns null if the encoded result would not fit in encoded64.
public   StrRef base64_encode(StrRef in ) {

  Str_n.clear(encoded64, Sys.context);
  int out_i = 0;
  int remaining = Str_n.length(in, Sys.context);
  int l = remaining;

        if ((((((( remaining + 2) / 3) * 4) > 191)?(byte)1:(byte)0) != 0)) {
    return null;
  }

        while( (( remaining  < 3)?(byte)0:(byte)1) != 0) {
    int val = _base64_encode_triple( Str_n.get(in, l - remaining, Sys.context), Str_n.get(in, l - remaining + 1, Sys.context), Str_n.get(in, l - remaining + 2, Sys.context));
    remaining -= 3;

    for( int i = 18 ; ( (i >= 0)?(byte)1:(byte)0 ) != 0 ; i -= 6) {
      Str_n.set(encoded64, (out_i)++, Str_n.get(KitConst.str97, (val >> i) & 0x3F, Sys.context), Sys.context);
    }

  }

  // A 1- or 2-byte tail is zero-filled to a triple. It emits remaining + 1 table characters and
  // pads with '=', so 1 byte gives two characters plus "==" and 2 bytes give three plus "=".
  if (( ( remaining  > 0)?(byte)1:(byte)0) != 0) {

    int remaining_in0 = 0;
    int remaining_in1 = 0;
    int remaining_in2 = 0;

        remaining_in0 = Str_n.get(in, l - remaining, Sys.context);
        if ((( remaining  == 2)?(byte)1:(byte)0) != 0) {
            remaining_in1 = Str_n.get(in, l - remaining + 1, Sys.context);
    }

    int val = _base64_encode_triple( remaining_in0, remaining_in1, remaining_in2);

    int shift = 18;
    for( int i = 0 ; ( (i >= 4)?(byte)0:(byte)1 ) != 0 ; i++) {
            if( ((( i  <= remaining)?(byte)0:(byte)1) != 0) ) {
        Str_n.set(encoded64, (out_i)++, ( int ) '=', Sys.context);
              }
              else {
        Str_n.set(encoded64, (out_i)++, Str_n.get(KitConst.str97, (val >> shift) & 0x3F, Sys.context), Sys.context);
            }
      shift -= 6;
    }
  }

  return encoded64;
}

/**
 * Sets defaults: port 0x24b (587), poll rate 5 seconds, both timeouts 5000, FGWebPort 0x50 (80), a
 * 12-byte emailQueue, and dnsreq 1 so that the first cycle may query.
 */
public  void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeSmtpService;
    enabled = (byte)1;
    faultCause._iInit( 128);
    hostName._iInit( 64);
    hostName.copyFromStr(KitConst.str98);
    hostIp._iInit( 32);
    port = 0x24b;
    emailPollRate = 0x005;
    socketTimeout = 5000;
    requestTimeout = 5000;
    respMsg._iInit( 0x200);
    state = (byte)0;
    toOffNormal = (byte)1;
    toNormal = (byte)0;
    emailSent = 0x000;
    emailDiscarded = 0x0000;
    emailQueue._iInit( 0xc);
    account._iInit( 128);
    account.copyFromStr(KitConst.str99);
    password._iInit( 128);
    password.copyFromStr(KitConst.str100);
    from._iInit( 128);
    from.copyFromStr(KitConst.str101);
    subject._iInit( 128);
    subject.copyFromStr(KitConst.str102);
    recipient._iInit( 0x200);
    recipient.copyFromStr(KitConst.str103);
    replyTo._iInit( 128);
    replyTo.copyFromStr(KitConst.str104);
    greeting._iInit( 0x200);
    greeting.copyFromStr(KitConst.str105);
    lastEmailSent._iInit( 0x200);
    secureConnection = (byte)0;
    FGWebPort = 0x0050;
    ipAddr._iInit();
    FGPlusMatched = (byte)0;
    Str_n._iInit(encoded64, 192, Sys.context) ;
    commState = 0;
    operation = 0x0000;
    email._iInit();
    nextSend = 0x0000000000000000l;
    responseTimeout = 0x0000000000000000l;
    socketTimeoutCount = 0x0000000000000000l;
    svc = null;
    dnsreq = (byte)1;
    lastReceived = (byte)0;
  }

/**
 * Binds each shared stream to its static buffer and prepares the shared socket; this must run
 * before any instance sends, since all instances use these objects.
 */
public static void _sInit()
  {
    tbuf._iInit( 128 );
    tout._iInit(tbuf);
    buf._iInit( 0x800 );
    out._iInit(buf);
    comm._iInit( );
    recBuf._iInit( 0x400 );
    recOut._iInit(recBuf);
  }
}
