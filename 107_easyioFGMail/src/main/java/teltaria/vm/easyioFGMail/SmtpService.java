/*
 * Queues email requests and delivers them from a polled state machine, either through a direct
 * SMTP dialogue with a mail server or, on platforms selected by checkPlatform, as one form request
 * sent over HTTP to a fixed address. execute starts a cycle when mail is queued, the poll delay
 * has passed and no lookup is pending: it asks DnsService to resolve hostName and sets commState
 * to 4. work then moves commState through the DNS result, the socket connect and alternating send
 * and response steps, with operation counting the protocol step inside that pair. The static
 * buffers, streams and socket are shared by every instance, and faultCause, respMsg and state
 * report progress through slot changes.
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
   * Set to 1 once a connection is ready to send, and kept at 1 when closing the socket fails;
   * while it is 1, execute starts no new cycle.
   */
  public byte state;
  public byte toOffNormal;
  public byte toNormal;
  public int emailSent;
  public int emailDiscarded;
  public Buf emailQueue = new Buf();
  public Buf account = new Buf();
  public Buf password = new Buf();
  public Buf from = new Buf();
  public Buf subject = new Buf();
  public Buf recipient = new Buf();
  public Buf replyTo = new Buf();
  public Buf greeting = new Buf();
  public Buf lastEmailSent = new Buf();
  /**
   * When nonzero, getPostParams adds the str67 parameter to the web form.
   */
  public byte secureConnection;
  public int FGWebPort;
  public Buf recipient2 = new Buf();
  public Buf recipient3 = new Buf();
  public Buf recipient4 = new Buf();
  public IpAddr ipAddr = new IpAddr();
  public Buf respLine = new Buf();
  /**
   * Set by checkPlatform: 1 selects the web path (sendFGPlusEmail, FGPlusResp, the fixed address
   * and FGWebPort), 0 selects the direct SMTP dialogue.
   */
  public byte FGPlusMatched;
  /**
   * Chooses which of two request prefixes sendEmailRequest writes; it is set only in
   * checkPlatform.
   */
  public byte FSNewUrl;
  /**
   * First non-digit after the 'b' in the platform version, or -1 if none was found.
   */
  public int subVerFirstChar;
  public static StrRef base64char;
  /**
   * Output of base64_encode, reused on every call, so each returned value is overwritten by the
   * next encoding.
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

  /**
   * Step of the work state machine; execute, work and the send and response methods all change it.
   */
  public int commState;
  /**
   * Protocol step within a send: -1 waits for the server's first reply, then direct SMTP runs 0 to
   * 10 and the web path 0 to 2; a failed reply jumps to the last step, which closes the socket.
   */
  public int operation;
  /**
   * Index in recipient where the next RCPT address starts, or 0 when the current address is the
   * last one.
   */
  private int rcptNext;
  
  /**
   * Outgoing message buffer; out prints into it (bound in _sInit), and sendAsyncMessage,
   * sendMessage and sendEmailRequest clear it first.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  
  public static int MAX_BUF_LEN;
  
  /**
   * One socket object shared by all instances.
   */
  public static ClientTcpSocket comm = new ClientTcpSocket();
  
  /**
   * Parameter and RCPT text built through recOut; both getPostParams and sendFGRecipient rebuild
   * it.
   */
  public static Buf recBuf = new Buf();
  public static BufOutStream recOut = new BufOutStream();
  
  /**
   * Entries are indexed by month minus 1 in getTimeStamp.
   */
  public static StrRef[] month = {KitConst.str29,KitConst.str30,KitConst.str113,KitConst.str32,KitConst.str33,KitConst.str114,KitConst.str115,KitConst.str36,KitConst.str116,KitConst.str38,KitConst.str39,KitConst.str40};
  
  /**
   * Pending messages; the entry read through get and getSubject is the one sent, and it is popped
   * only after the server accepts it.
   */
  public EmailStack email = new EmailStack();
  /**
   * Tick after which execute may start the next cycle; it is pushed ahead by one poll period after
   * each finished or abandoned attempt.
   */
  public long nextSend;
  public long responseTimeout;
  public long socketTimeoutCount;
  public DnsService svc;
  /**
   * Nonzero lets execute start a DNS lookup; it is cleared once an address arrives and set again
   * when a cycle ends or fails.
   */
  public byte dnsreq;
  public byte lastReceived;
  
  public static int RECIPIENT_1;
  public static int RECIPIENT_2;
  public static int RECIPIENT_3;
  public static int RECIPIENT_4;
  public static StrRef recipientRange;

  /**
   * Publishes the queue count, delays the first attempt by one poll period and picks the delivery
   * path from the platform version.
   */
  public void start()
  {
    setQueueStr();
    // emailPollRate is multiplied by 1000 and added in getTick units, so the default rate of 5
    // waits 5000 units.
    nextSend = (Sys_n.ticks(Sys.context)/1000000)+(((long)(emailPollRate))*1000);
    checkPlatform();
  }
  
  public void execute()
  {
    if (enabled != 1)
      return;
      
    // All four conditions must hold: mail is queued, state is not 1, the poll delay has elapsed
    // and no lookup is already in progress.
    if (email.isEmpty() != 1 && state != 1 && (getTick() > nextSend) && dnsreq != 0)
    {
      // A lookup that is already running is left to case 4 of work.
      if (commState == 4)
        return;
      if (DNSQuery() != 0)
      {
        setResponseTimeout(requestTimeout);
        commState = 4;
      }
      else
      {
        // The lookup could not be sent, so the service stays idle and retries after another poll
        // period.
        dnsreq = 1;
        commState = 0;
        nextSend = (Sys_n.ticks(Sys.context)/1000000)+(((long)(emailPollRate))*1000);
      }
    }
    
  }
    
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  /**
   * The queue is bounded by email.stacksize; when it is full, pop makes room before the push and
   * the drop is counted in emailDiscarded. The recipient value is stored with the entry.
   */
  public void send(Buf to, Buf subject, int recipient)
  {
    if (email.size >= email.stacksize)
    {
      email.pop();
      setInt(KitConst.slotSmtpService_emailDiscarded, (emailDiscarded + 1));
    }
    
    email.push(to, subject, recipient);
    setQueueStr();
  
  }
  
  /**
   * Queues the given text with the configured subject and recipient value 0.
   */
  public void test(Buf to)
  {
    send(to, subject, 0);
  }
  
  public void resetEmailCount()
  {
    setInt(KitConst.slotSmtpService_emailSent, 0);
    setInt(KitConst.slotSmtpService_emailDiscarded, 0);
  }
  
  /**
   * Aborts any cycle in progress: commState goes idle and the socket is closed before the queue is
   * emptied, and dnsreq is set so the next execute can begin afresh.
   */
  public void clearEmailQueue()
  {
    commState = 0;
    removeTcpConnection();
    email.removeAll();
    setQueueStr();
    dnsreq = 1;
    faultCause.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_faultCause);
  }
  
  public void setQueueStr()
  {
    // clearBuff must run before clear, because it zeroes only the first size bytes.
    clearBuff(emailQueue);
    emailQueue.clear();
    emailQueue.copyFromStr(Sys_n.intStr(email.size, Sys.context));
    // overwrite the terminator so the count reads "n/20"
    emailQueue.bytes[(emailQueue.size & 0xffff)-1] = (byte) '/';
    emailQueue.bytes[(emailQueue.size++ & 0xffff)] = (byte) '2';
    emailQueue.bytes[(emailQueue.size++ & 0xffff)] = (byte) '0';
    // size ends one past the text, so it counts the new terminator just as copyFromStr did.
    emailQueue.bytes[(emailQueue.size++ & 0xffff)] = 0;
    changed(KitConst.slotSmtpService_emailQueue);
  }
  
  /**
   * Returns 1 when a DateTimeServiceStd is registered in the app, and 0 otherwise.
   */
  public static byte checkDatePresent()
  {
    return ((Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) != null) ? (byte) 1 : (byte) 0);
  }
  
  /**
   * Returns 1 when a DnsService is registered in the app, and 0 otherwise.
   */
  public static byte checkDnsPresent()
  {
    return ((Sys.app.lookupService(KitConst.typeDnsService) != null) ? (byte) 1 : (byte) 0);
  }
  
  /**
   * Advances one step per call and returns 0 in every case; each case either waits, because its
   * time has not come or no data has arrived, or sets the next commState.
   */
  public byte work()
  {
    // commState: 0 idle, 1 sending, 2 awaiting response, 3 connecting, 4 DNS lookup
    switch(commState)
    {
      case 0: return 0;
      
      case 1:
              if (FGPlusMatched != 0)
                sendFGPlusEmail();
              else
                sendFGEmail();
              
              return 0;
      
      case 2:
              if (FGPlusMatched != 0)
                FGPlusResp();
              else
                FGResp();
              
              return 0;
      
      case 3:
              // The connect is checked only after socketTimeoutCount has passed, so each attempt
              // first waits the full socketTimeout.
              if (getTick() > socketTimeoutCount)
              {
                // When finishConnect returns 0, the case stays at 3 and checks again on the next
                // call.
                if (TcpSocket_n.finishConnect(comm.socket,Sys.context) != 0)
                {
                  // The socket is open: state becomes 1 and operation starts at -1, which waits
                  // for the server's first reply on the SMTP path and is skipped on the web path.
                  if (comm.socket.isClosed() != 1)
                  {
                    faultCause.copyFromStr(KitConst.str7);
                    changed(KitConst.slotSmtpService_faultCause);
                    setBool(KitConst.slotSmtpService_state, (byte) 1);
                    operation = -1;
                    setResponseTimeout(requestTimeout);
                    commState = 1;
                  }
                  else
                  {
                    // The connect finished but the socket is closed: the fault is recorded, the
                    // service goes idle and it retries after a poll period.
                    faultCause.copyFromStr(KitConst.str54);
                    changed(KitConst.slotSmtpService_faultCause);
                    setBool(KitConst.slotSmtpService_state, (byte) 0);
                    dnsreq = 1;
                    operation = -1;
                    commState = 0;
                    removeTcpConnection();
                    nextSend = (Sys_n.ticks(Sys.context)/1000000)+(((long)(emailPollRate))*1000);
                  }
                }
              }
              return 0;
      
      case 4:
              // DnsService is polled until lastResult holds text or responseTimeout passes.
              if (getTick() < responseTimeout)
              {
                if (Str_n.length(Buf_n.toStr(svc.lastResult,Sys.context),Sys.context) > 0)
                {
                  hostIp.copyFromBuf(svc.lastResult);
                  changed(KitConst.slotSmtpService_hostIp);
                  faultCause.copyFromStr(KitConst.str7);
                  changed(KitConst.slotSmtpService_faultCause);
                  respMsg.copyFromStr(KitConst.str7);
                  changed(KitConst.slotSmtpService_respMsg);
                  // The lookup is done; dnsreq stays 0 while this connection is in use.
                  dnsreq = 0;
                  if (makeTcpConnection() != 0)
                  {
                    setSocketTimeout(socketTimeout);
                    commState = 3;
                  }
                  else
                  {
                    // The socket could not be opened, so the service returns to idle and retries
                    // after a poll period.
                    dnsreq = 1;
                    operation = -1;
                    commState = 0;
                    removeTcpConnection();
                    nextSend = (Sys_n.ticks(Sys.context)/1000000)+(((long)(emailPollRate))*1000);
                  }
                }
              }
              else
              {
                // The lookup timed out, leaving the service idle with a fault. nextSend is left
                // unchanged, so execute may start another lookup on its next call.
                dnsreq = 1;
                faultCause.copyFromStr(KitConst.str53);
                changed(KitConst.slotSmtpService_faultCause);
                commState = 0;
              }
              return 0;
      
      default: return 0;
      
    }
  }
  
  /**
   * Builds the whole web request in buf and sends it in one write. The header strings are printed
   * first; getPostParams runs while its length is being printed and fills recBuf, which is then
   * appended after the header block.
   */
  public void sendEmailRequest()
  {
    int recipientGroup = email.getRecipientGroup();
    
    buf.clear();
    
    if (FSNewUrl != 0)
      out.print(KitConst.str55);
    else
      out.print(KitConst.str56);
    
    out.print(KitConst.str57);
    out.print(KitConst.str58);
    out.print(KitConst.str4);
    out.print(KitConst.str59);
    out.print(KitConst.str60);
    out.print(KitConst.str61);
    out.print(KitConst.str62);
    // getPostParams returns the character count of recBuf's text, and that count is printed as a
    // number ahead of the text.
    out.print(Sys_n.intStr(getPostParams(recipientGroup), Sys.context));
    out.print(KitConst.str4);
    out.print(KitConst.str4);
    out.print(Buf_n.toStr(recBuf, Sys.context));
    
    sendFGPlusMessage(Buf_n.toStr(buf,Sys.context));
  }
  
  public void printEscapeGreeting()
  {
    printEscapeStr(Buf_n.toStr(greeting,Sys.context));
  }
  
  public void printEscapeEmail()
  {
    printEscapeStr(Buf_n.toStr(email.get(),Sys.context));
  }
  
  /**
   * Copies str into recOut, replacing each '=' with str63 and each '&' with str64 so that values
   * are not read as parameter separators.
   */
  private void printEscapeStr(StrRef str)
  {
    for (int i=0; i<Str_n.length(str,Sys.context); i++)
    {
      int tmp = Str_n.get(str,i, Sys.context);
      if (tmp == 0x3D) /* "=" */
        recOut.print(KitConst.str63);
      else if (tmp == 0x26) /* & */
        recOut.print(KitConst.str64);
      else
        recOut.printChar(tmp);
    }
  }
  
  /**
   * Rebuilds recBuf as the parameter block: host, optional secure flag, port, account, password,
   * sender, recipients, subject, greeting, a line feed, body and an optional attachment URL.
   * Account, password, subject, greeting and body pass through printEscapeStr, while hostIp, from
   * and the recipients are written as they are.
   */
  public int getPostParams(int recipientGroup)
  {
    
    recBuf.clear();
    
    recOut.print(KitConst.str65);
    recOut.print(Buf_n.toStr(hostIp,Sys.context));
    recOut.print(KitConst.str66);
    
    if (secureConnection != 0)
      recOut.print(KitConst.str67);
    recOut.print(KitConst.str68);
    
    recOut.print(Sys_n.intStr(port, Sys.context));
    recOut.print(KitConst.str69);
    printEscapeStr(Buf_n.toStr(account,Sys.context));
    recOut.print(KitConst.str70);
    printEscapeStr(Buf_n.toStr(password,Sys.context));
    recOut.print(KitConst.str71);
    recOut.print(Buf_n.toStr(from,Sys.context));
    recOut.print(KitConst.str72);
    
    sendRecipient(recipientGroup);
    
    recOut.print(KitConst.str73);
    printEscapeStr(Buf_n.toStr(subject,Sys.context));
    recOut.print(KitConst.str74);
    
    printEscapeGreeting();
    
    recOut.printChar(0x0a);
    printEscapeEmail();
    
    StrRef attach = Buf_n.toStr(email.getAttachUrl(),Sys.context);
    
    // The attachment URL is also echoed to Sys.out before it is appended.
    if (Str_n.length(attach,Sys.context) > 0)
    {
      Sys.out.print(KitConst.str75).nl();
      Sys.out.print(attach).nl();
      recOut.print(KitConst.str76);
      recOut.print(attach);
    }
    
    // Length of the finished text, used by sendEmailRequest.
    return Str_n.length(Buf_n.toStr(recBuf,Sys.context),Sys.context);
  }
  
  /**
   * Picks the recipient field by group (0 gives recipient, 1 to 3 give recipient2 to recipient4,
   * and other values keep recipient). It copies that field between str77 and str79, writing str78
   * in place of each ';' or ','. For example, "a@x,b@y" becomes a@x, then str78, then b@y.
   */
  public void sendRecipient(int recipientGroup)
  {
    Buf to = recipient;
    
    switch(recipientGroup)
    {
      case 0:
              to = recipient;
              break;
      case 1:
              to = recipient2;
              break;
      case 2:
              to = recipient3;
              break;
      case 3:
              to = recipient4;
              break;
    }
    
    int i = 0;
    
    boolean sendSemiColon = false;
    
    recOut.print(KitConst.str77);
    
    // Copying stops at the first zero byte, so the field must be terminated within its buffer.
    while (to.get(i) != 0)
    { 
      if ((to.get(i) == 0x3b) || (to.get(i) == 0x2c)) /* ; or , */
      {
        sendSemiColon = true;
        recOut.print(KitConst.str78);
      }
      else
      {
        recOut.write(to.get(i));
      }
      
      i++;
    }
    recOut.print(KitConst.str79);

  }
  
  /**
   * Appends the str80 and str81 line ending to message, hands buf to comm with requestTimeout and
   * moves to commState 2 so that the next work call reads the reply.
   */
  public void sendAsyncMessage(StrRef message)
  {
    
    buf.clear();
    
    out.print(message);
    out.print(KitConst.str80);
    out.print(KitConst.str81);
    
    comm.sendAsyncMessage(buf.bytes, 0, (buf.size & 0xffff), requestTimeout);
    commState = 2;
    
  }
  /**
   * Uses the same framing as sendAsyncMessage but leaves commState unchanged, so several lines can
   * go out before one reply is awaited; the message body is sent this way.
   */
  public void sendMessage(StrRef message)
  {
    
    buf.clear();
    
    out.print(message);
    out.print(KitConst.str80);
    out.print(KitConst.str81);
    
    comm.sendMessage(buf.bytes, 0, (buf.size & 0xffff));
    
  }
  
  /**
   * Sends length + 1 bytes, so the byte that follows the text in toBytes goes out too.
   */
  public void sendFGPlusMessage(StrRef message)
  {

    comm.sendMessage(Str_n.toBytes(message,Sys.context), 0, Str_n.length(message,Sys.context) + 1);
    
  }
  
  /**
   * Reads the digits right to left and multiplies each by 16 to the power of its distance from the
   * end; "1A" gives 10 + 1×16 = 26, and an empty string gives 0.
   */
  public int hexToInt(StrRef hexString)
  {
    int i, iVal, tmp;
    
    i = 0;
    tmp = 0;
    iVal = 0;
    
    while (i < Str_n.length(hexString, Sys.context))
    {
      tmp = Sys.fromHexDigit(Str_n.get(hexString, Str_n.length(hexString,Sys.context)-1-i,Sys.context));
      iVal = iVal + ((int) teltaria.vm.easyioFGMathConversion.Math.pow(16, i) * tmp);
      i++;
    }
    
    return iVal;
  }
  
  /**
   * Splits the reply at CR characters (13) and skips two bytes after each one, until it reaches an
   * empty line. For a line starting with str84, the text after its first space is copied to
   * faultCause; a line equal to str86 marks a chunked body. The body is then written to respMsg,
   * either chunk by chunk or whole.
   */
  public void processHTTPResp(StrRef httpString)
  {
    int len, crlfPos, crlfLen, start, i, chunkLen, chunkEnd;
    StrRef respLineStr;
		start = chunkEnd = 0;
		boolean isChunked = false;
		boolean line = true;
		
		len = Str_n.length(httpString,Sys.context);
		
		crlfPos = Str_n.indexOf(httpString, 13, start, Sys.context);
		
		// A reply that starts with CR (crlfPos 0) skips header parsing, and its body starts two
		// bytes in.
		while (crlfPos > 0)
		{
			crlfLen = crlfPos - start;
			if (crlfLen > 0)
			{
				respLine.copyFromStr(Str_n.substr(httpString,start,crlfLen,Sys.context));
				respLineStr = Buf_n.toStr(respLine,Sys.context);
				
				// Each header line and its length are echoed to Sys.out.
				Sys.out.print(KitConst.str82).printInt(crlfLen).nl();
				Sys.out.print(KitConst.str83).print(Str_n.substr(httpString,start,crlfLen,Sys.context)).nl();
				
				if (Str_n.startsWith(respLineStr, KitConst.str84, Sys.context) != 0)
				{
					i = Str_n.indexOf(respLineStr, 0x20 /*[space]*/, 0, Sys.context);
					
					Sys.out.print(KitConst.str85).print(Str_n.substr(respLineStr,i+1,crlfLen-(i+1),Sys.context)).nl();
					faultCause.copyFromStr(Str_n.substr(respLineStr,i+1,crlfLen-(i+1),Sys.context));
					changed(KitConst.slotSmtpService_faultCause);
				}
				else if (Str_n.equals(respLineStr, KitConst.str86, Sys.context) != 0)
				{
					isChunked = true;
				}				
			}
			else
			{
				Sys.out.print(KitConst.str87).nl();
				break;
			}
			start = crlfPos + 2;
			crlfPos = Str_n.indexOf(httpString, 13, start, Sys.context);
		} 
		
		// the body begins after the blank line; a reply without one (an SMTP reply) is kept whole
		start = crlfPos >= 0 ? crlfPos + 2 : 0;
		if (isChunked)
		{			
			// each chunk is a hex length line followed by that many bytes
			while (start < len)
			{
				chunkEnd = Str_n.indexOf(httpString, 13, start, Sys.context); 
				if (chunkEnd < 0)
					break;
				respLine.copyFromStr(Str_n.substr(httpString,start,chunkEnd-start,Sys.context));
				
				chunkLen = hexToInt(Buf_n.toStr(respLine,Sys.context));
				if (chunkLen <= 0)
					break;
				start = chunkEnd + 2;
				if (start >= len)
					break;
				// A chunk that runs past the end of the reply is cut to what remains.
				if (chunkLen > len - start)
					chunkLen = len - start;
				// concat appends to whatever respMsg already holds from earlier in the cycle.
				respMsg.concat(Str_n.substr(httpString,start,chunkLen,Sys.context));
				start = start + chunkLen + 2;
			}
		}
		else 
			respMsg.copyFromStr(Str_n.substr(httpString,start,len-start,Sys.context));
		changed(KitConst.slotSmtpService_respMsg);
  }
  
  /**
   * Reads the reply that comm collected and judges it by its opening text. On the SMTP path, a
   * reply starting with str88 or str89 is an error; on the web path, any reply not starting with
   * str90 is an error. Success clears faultCause and returns 1. Failure parses the reply with
   * processHTTPResp, so that faultCause and respMsg show the reason, and returns 0.
   */
  public byte isResponseOk()
  {
    byte[] sBytes;
    StrRef resp;
    boolean errorOccurred;
    errorOccurred = false;
    
    sBytes = comm.getResponseData();
    resp = Str_n.fromBytes(sBytes, 0, Sys.context);
    
    if (FGPlusMatched != 1)
    {
      if (Str_n.startsWith(resp, KitConst.str88, Sys.context) != 0 ||
         Str_n.startsWith(resp, KitConst.str89, Sys.context) != 0
       )
      {
        errorOccurred = true;
      }
    }
    else if (FGPlusMatched != 0)
    {
      if (Str_n.startsWith(resp, KitConst.str90, Sys.context) != 1)
      {
        errorOccurred = true;
      }
    }
    
    if (errorOccurred == false)
    {
      faultCause.copyFromStr(KitConst.str7);
      changed(KitConst.slotSmtpService_faultCause);
      return 1;
    }
    else
    {
      processHTTPResp(resp);
      return 0;
    }
  }
  
  /**
   * Does nothing when no EasyIOPlatform is registered, which leaves FGPlusMatched at its initial
   * 0. A Version that starts with str91 selects direct SMTP; any other Version selects the web
   * path and may enable the new URL.
   */
  public void checkPlatform()
  {
    int idx;
    int  tmpI;
    StrRef platVerString;
    
    EasyIOPlatform platform = (EasyIOPlatform) Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    
    if (platform != null)
    {
      if (Str_n.startsWith(Buf_n.toStr(platform.Version,Sys.context),KitConst.str91,Sys.context) != 1)
      {
        
        platVerString = Buf_n.toStr(platform.Version,Sys.context);
      
        // Position of the first 'b'; the scan below starts just after it.
        tmpI = Str_n.indexOf(platVerString,0x62 /*[letter b]*/,0,Sys.context);
        FSNewUrl = 0;
      
        // the first non-digit after the 'b' is taken as the sub version character
        for (idx=tmpI+1; idx < Str_n.length(platVerString,Sys.context); idx++)
        { 
          tmpI = Str_n.get(platVerString,idx, Sys.context);

          if ((tmpI < 0x30/*[number 0]*/) || (tmpI > 0x39/*[number 9]*/))
          {
            subVerFirstChar = tmpI;
            break;
          }
        }
        
        // use the new url if platVersion is 3 with build version >51, or =51 when the sub version character is 'a' or above
        if (EasyIOPlatform.platVersion == 3) 
        {
          // Example: build 51 with sub version 'c' (0x63 ≥ 0x61) uses the new URL, while build 51
          // with no letter keeps subVerFirstChar at its initial -1 and uses the old one.
          if ((EasyIOPlatform.buildVersion > 51) || ((EasyIOPlatform.buildVersion == 51) && (subVerFirstChar >= 0x61/*[letter a]*/)))
            FSNewUrl = 1;
        }
                 
        FGPlusMatched = 1;
      }
      else
        FGPlusMatched = 0;
    }

  }
  
  /**
   * Performs the send half of the current SMTP step, and FGResp advances operation when the reply
   * arrives. Steps 0 and 1 advance without sending anything, 2 and 3 send fixed commands, 4 and 5
   * send the encoded account and password, 6 to 8 the sender, recipients and DATA, 9 the headers
   * and body, and 10 closes the socket and schedules the next poll.
   */
  public void sendFGEmail()
  {
    
    if (operation == -1)
    {
      // Nothing is sent yet; the method waits for the server's first reply, which FGResp turns
      // into operation 0.
      commState = 2;
    }
    else if (operation == 0)
    {
      // commState stays 1, so the next work call runs the following step at once.
      operation++;
    }
    else if (operation == 1)
      operation++;
    else if (operation == 2)
      sendAsyncMessage(KitConst.str92);
    else if (operation == 3)
      sendAsyncMessage(KitConst.str93);
    else if (operation == 4) // Base64encode(username)
      sendAsyncMessage(base64_encode(Buf_n.toStr(account,Sys.context)));
    else if (operation == 5) // Base64encode(password)
      sendAsyncMessage(base64_encode(Buf_n.toStr(password,Sys.context)));
    else if (operation == 6) // MAIL FROM
    {
      // The recipient scan restarts at the first address for this message.
      rcptNext = 0;
      sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(from,Sys.context)));
    }
    else if (operation == 7) // RCPT TO
      sendFGRecipient();
    else if (operation == 8) // DATA
      sendAsyncMessage(KitConst.str94);
    else if (operation == 9) // MESSAGE BODY
    {
      // Header and body lines go out through sendMessage, and only the final str95 waits for a
      // reply; the date line is added only when a DateTimeServiceStd exists.
      if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate((DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
      sendMessage(BufUtil.concatFrom(Buf_n.toStr(from,Sys.context)));
      sendMessage(BufUtil.concatTo(Buf_n.toStr(recipient,Sys.context)));
      sendMessage(BufUtil.concatReplyTo(Buf_n.toStr(replyTo,Sys.context)));
      sendMessage(BufUtil.concatSubject(Buf_n.toStr(email.getSubject(),Sys.context)));
      sendMessage(KitConst.str4);
      sendMessage(Buf_n.toStr(greeting,Sys.context));
      sendMessage(Buf_n.toStr(email.get(),Sys.context));
      sendMessage(KitConst.str45);
      sendAsyncMessage(KitConst.str95);
      // This is recorded before the server confirms; emailSent changes only once FGResp sees the
      // reply.
      lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
      changed(KitConst.slotSmtpService_lastEmailSent);
    }
    else if (operation == 10) // FINISH 
    {
      
      removeTcpConnection();
      commState = 0;
      dnsreq = 1;
      nextSend = (Sys_n.ticks(Sys.context)/1000000)+(((long)(emailPollRate))*1000);
      
    }
    
    // Every step, including the finish, renews the reply deadline.
    setResponseTimeout(requestTimeout);
  }
  
  /**
   * Operation -1 moves straight to 0. Step 0 posts the request and waits. Step 1 records
   * lastEmailSent and hands control to FGPlusResp, which counts and pops the message. Step 2
   * closes the socket and schedules the next poll.
   */
  public void sendFGPlusEmail()
  {
    if (operation == -1)
    {
      operation++;
    }
    else if (operation == 0)
    {
      sendEmailRequest();
      commState = 2;
    }
    else if (operation == 1)
    {
      lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
      changed(KitConst.slotSmtpService_lastEmailSent);
      commState = 2;
    }
    else if (operation == 2) // remove socket
    {
      removeTcpConnection();
      commState = 0;
      dnsreq = 1;
      nextSend = (Sys_n.ticks(Sys.context)/1000000)+(((long)(emailPollRate))*1000);
    }
    
    // A fixed deadline of 100000 getTick units, independent of requestTimeout.
    setResponseTimeout(100000);
  }
      
  /**
   * Builds one RCPT command (str13, then the address, str9 and the line ending) from recipient,
   * starting at rcptNext and stopping at the first ';' or ','. For "a@x;b@y", the first call sends
   * a@x and sets rcptNext to 4; FGResp then holds operation at 7, so the next call sends b@y and
   * leaves rcptNext at 0.
   */
  public void sendFGRecipient()
  {
    int i = rcptNext;
    // Reset so that only a separator followed by more text schedules another RCPT; a trailing
    // separator adds no further command.
    rcptNext = 0;
    
    Buf to = recipient;
    
    clearBuff(recBuf);
    recBuf.clear();
    
    boolean sendSemiColon = false;
    
    recOut.print(KitConst.str13);
    
    while (to.get(i) != 0)
    {
	    if ((to.get(i) == 0x3b) || (to.get(i) == 0x2c)) //; or ,
      {
        sendSemiColon = true;
        
        // one address per RCPT; the rest follow after its reply
        if (to.get(i + 1) != 0)
          rcptNext = i + 1;
        break;
      }
      else if(sendSemiColon)
      {
          
        clearBuff(recBuf);
        recBuf.clear();
        
        recOut.print(KitConst.str13);
        
        sendSemiColon = false;
        
        recOut.write(to.get(i));
      }
      else
      {
        recOut.write(to.get(i));
      }
      i++;
    }
      
    recOut.print(KitConst.str9);
    
    recOut.print(KitConst.str80);
    
    recOut.print(KitConst.str81);
    
    comm.sendAsyncMessage(recBuf.bytes, 0, (recBuf.size & 0xffff), requestTimeout);

    commState = 2;
      
  }
  
  /**
   * Within responseTimeout, waits for comm.readSocket to report data, then judges the reply and
   * returns to commState 1 for the next step. Any bad reply or timeout jumps to step 10, which
   * closes the socket.
   */
  public void FGResp()
  {
      if (getTick() < responseTimeout)
      {
        if (comm.readSocket() != 0)
        {
          if (isResponseOk() != 0)
          {
            if (operation == 9) // the server took the message
            {
              setInt(KitConst.slotSmtpService_emailSent, (emailSent + 1));
              email.pop();
              setQueueStr();
            }
            // At step 7, operation is held while rcptNext points at another address.
            if (operation != 7 || rcptNext == 0)
              operation++;
          }
          else
            operation = 10;
            
          commState = 1;
        }
      }
      else
      {
        faultCause.copyFromStr(KitConst.str96);
        changed(KitConst.slotSmtpService_faultCause);
        operation = 10;
        commState = 1;
      }
  }
  
  /**
   * Step 1 is handled without reading the socket, because the request's reply was already judged
   * at step 0: it counts the mail, pops it and moves to step 2. Other steps read and judge a
   * reply, and a failure or timeout goes to step 2, which closes the socket.
   */
  public void FGPlusResp()
  {
    if (operation == 1)
    {
       operation++;
       setInt(KitConst.slotSmtpService_emailSent, (emailSent + 1));
       email.pop();
       setQueueStr();
       commState = 1;
    }
    else
    {
      if (getTick() < responseTimeout)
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
      else
      {
        faultCause.copyFromStr(KitConst.str96);
        changed(KitConst.slotSmtpService_faultCause);
        operation = 2;
        commState = 1;
      }
    }
  }
  
  /**
   * Resets hostIp, then asks the registered DnsService to resolve hostName. It returns 1 when the
   * query was sent, so that case 4 of work can poll svc.lastResult, and 0 with a fault when no
   * DnsService exists or send fails.
   */
  public byte DNSQuery()
  {
    hostIp.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_hostIp);
    if (checkDnsPresent() != 0)
    {
      svc = (DnsService)Sys.app.lookupService(KitConst.typeDnsService);
      if (svc.send(Buf_n.toStr(hostName,Sys.context)) != 0)
      {
        return 1;
      }
      else
      {
        faultCause.copyFromStr(KitConst.str53);
        changed(KitConst.slotSmtpService_faultCause);
        return 0;
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str97);
      changed(KitConst.slotSmtpService_faultCause);
      return 0;
    }
  }
  
  /**
   * Closes any open socket, then opens a new one either to the fixed address str58 on FGWebPort
   * (web path) or to hostIp on port (SMTP path). It returns 1 only when openSocket succeeds. An
   * unparsable address or a failed open sets a fault and state 0, and a socket still open after
   * closing returns 0 with no fault.
   */
  public byte makeTcpConnection()
  {
    StrRef addr;
    int portUsed;
    
    if (comm.isClosed() != 1) //is not closed
    {
      removeTcpConnection();
    }
    
    if (FGPlusMatched != 0)
    {
      addr = KitConst.str58;
    }
    else
    {
      addr = Buf_n.toStr(hostIp,Sys.context);
    }
    
    if (assignIpAddress(addr) != 0) 
    { 
      if (comm.isClosed() != 0) //is closed
      { 
        portUsed = port;
             
        if (FGPlusMatched != 0)
        {
          portUsed = FGWebPort;
        }
        
        if (comm.openSocket(ipAddr, portUsed, socketTimeout) != 0)
        {
          faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotSmtpService_faultCause);
          return 1;
        }
        else
        {
          faultCause.copyFromStr(KitConst.str98);
          changed(KitConst.slotSmtpService_faultCause);
          setBool(KitConst.slotSmtpService_state, (byte) 0);
          return 0;
        } 
      }
    }
    else
    {
      faultCause.copyFromStr(KitConst.str99);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte) 0); 
    }
    return 0;
  }
  
  /**
   * A failed close leaves state at 1, which stops execute from starting new cycles.
   */
  public void removeTcpConnection()
  {
    if(comm.closeSocket() != 0)
    {
      setBool(KitConst.slotSmtpService_state, (byte) 0);
    }
    else
    {
      faultCause.copyFromStr(KitConst.str100);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte) 1);
    }
  }

  /**
   * Parses hostname into ipAddr and returns 1 on success, or 0 otherwise.
   */
  public byte assignIpAddress(StrRef hostname)
  {
    if (ipAddr.parse(hostname) != 0)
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
   * Formats the current date and time from DateTimeServiceStd into tbuf: day, month entry, year,
   * hour, minute and second, with str21 padding values below 10, followed by the UTC offset as a
   * sign, hours and minutes. The returned text is overwritten by the next call; with no date
   * service, it is tbuf's cleared contents.
   */
  public static StrRef getTimeStamp()
  {
    clearBuff(tbuf);
    tbuf.clear();
    
    DateTimeServiceStd dateTime = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp

    tout.print(KitConst.str101);

    if((dateTime.day & 0xff) < 10)
    {
      tout.print(KitConst.str21);
    }

    tout.print(KitConst.str7).printInt(dateTime.day & 0xff);
    tout.print(KitConst.str17);

    // month is 1-based, so month 1 maps to month[0].
    tout.print(KitConst.str7).print(month[(dateTime.month & 0xff) - 1]);
    tout.print(KitConst.str17);

    tout.print(KitConst.str7).printInt(dateTime.year);
    tout.print(KitConst.str17);

    if((dateTime.hour & 0xff) < 10)
    {
      tout.print(KitConst.str21);
    }

    tout.print(KitConst.str7).printInt(dateTime.hour & 0xff);
    tout.print(KitConst.str18);

    if((dateTime.minute & 0xff) < 10)
    {
      tout.print(KitConst.str21);
    }

    tout.print(KitConst.str7).printInt(dateTime.minute & 0xff);
    tout.print(KitConst.str18);

    if((dateTime.second & 0xff) < 10)
    {
      tout.print(KitConst.str21);
    }

    tout.print(KitConst.str7).printInt(dateTime.second & 0xff);

    tout.print(KitConst.str102);

    // utcOffset is in seconds; -19800 prints str19 and then hours 5 and minutes 30, because 19800
    // / 3600 = 5 and 19800 % 3600 / 60 = 30.
    int off = dateTime.utcOffset;
    if (off < 0) { tout.print(KitConst.str19); off = -off; }
    else tout.print(KitConst.str20);
    int hr  = off / 3600;
    int min = off % 3600 / 60;
    if (hr < 10) tout.print(KitConst.str21);
    tout.print(Sys_n.intStr(hr, Sys.context));
    tout.print(KitConst.str18);
    if (min < 10) tout.print(KitConst.str21);
    tout.print(Sys_n.intStr(min, Sys.context));

    tout.print(KitConst.str103);

    return Buf_n.toStr(tbuf,Sys.context);

  }
    
  /**
   * Zeroes bytes 0 to size-1 and leaves bytes past size alone, so callers run it before clear()
   * resets size.
   */
  public static void clearBuff(Buf buf)
  {
    int len = buf.size & 0xffff;

    for(int i = 0; i < len; i++)
    {
      buf.bytes[i] = 0;
    }
  }

	/**
	 * The tick count divided by 1,000,000; every deadline in this class is compared on this scale.
	 */
	public long getTick()
	{    
		return (Sys_n.ticks(Sys.context)/1000000);
	}
  
  public void setResponseTimeout(int timeout)
  {
    responseTimeout = getTick()+timeout;
  }
  
  public void setSocketTimeout(int timeout)
  {
    socketTimeoutCount = getTick()+timeout;
  }
	
	/**
	 * Packs three bytes into one 24-bit value, with the first in the top 8 bits; 'M', 'a', 'n'
	 * (77, 97, 110) give 0x4D616E.
	 */
	public int _base64_encode_triple(int first, int second, int third)
	{
		int sum = 0;
		
		sum = (((first & 0xff)<<8)+(second & 0xff)<<8)+(third & 0xff);
		
		return (sum);
	}
  
  /**
   * Encodes each 3-byte group as four characters of str104, taking 6-bit slices from bit 18 down.
   * It returns encoded64, or null when the output would exceed 191 characters, which happens for
   * inputs longer than 141.
   */
  public StrRef base64_encode(StrRef bufString)
	{
		int idx,oidx,extr,c1,c2,c3;
		int len = Str_n.length(bufString,Sys.context);
     
     Str_n.clear(encoded64, Sys.context);
     oidx = 0; 
     // the encoded text must fit into encoded64
     if ((len + 2) / 3 * 4 > 191)
       return null;
		// idx counts the characters not yet encoded; the loop leaves 0, 1 or 2 for the padded
		// tail.
		for(idx=len; idx>=3; idx-=3)
		{ 
			extr = _base64_encode_triple(Str_n.get(bufString,(len-idx),Sys.context), Str_n.get(bufString,len-idx+1,Sys.context), Str_n.get(bufString,len-idx+2,Sys.context));
			for(c2=18,c3=0; c3<4; c3++, c2-=6)
      {
        Str_n.set(encoded64,oidx++,Str_n.get(KitConst.str104,(extr>>c2) & 0x3f,Sys.context),Sys.context);
      }
		}
    
		
		// encode the remaining one or two characters with '=' padding
		if (idx>0)
		{
			c1 = c2 = c3 = 0;
			if (idx==1) c1 = Str_n.get(bufString,(len-idx),Sys.context);
			if (idx==2)
			{
				c1 = Str_n.get(bufString,(len-idx),Sys.context);
				c2 = Str_n.get(bufString,(len-idx+1),Sys.context);
			}
			extr = _base64_encode_triple(c1,c2,c3);
			for(c2=18,c3=0; c3<4; c3++,c2-=6)
			{
				// With one leftover byte, slots 2 and 3 become '='; with two leftover bytes, only
				// slot 3 does.
				if (c3>idx)
        {
          Str_n.set(encoded64,oidx++,0x3D,Sys.context);  //'='
        }
				else
        {
          Str_n.set(encoded64,oidx++,Str_n.get(KitConst.str104,((extr>>c2) & 0x3f),Sys.context),Sys.context);
        }
			}
		}
		
    return encoded64;
    
	}
  
  /**
   * Sets defaults: port 587, a poll rate of 5, socket and request timeouts of 5000, FGWebPort 80,
   * and 512-byte buffers for recipients, greeting and replies.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeSmtpService;
    enabled = 1;
    faultCause._iInit(128);
    hostName._iInit(64);
    hostName.copyFromStr(KitConst.str105);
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
    account.copyFromStr(KitConst.str106);
    password._iInit(128);
    password.copyFromStr(KitConst.str107);
    from._iInit(128);
    from.copyFromStr(KitConst.str108);
    subject._iInit(128);
    subject.copyFromStr(KitConst.str109);
    recipient._iInit(512);
    recipient.copyFromStr(KitConst.str110);
    replyTo._iInit(128);
    replyTo.copyFromStr(KitConst.str111);
    greeting._iInit(512);
    greeting.copyFromStr(KitConst.str112);
    lastEmailSent._iInit(512);
    secureConnection = 0;
    FGWebPort = 80;
    recipient2._iInit(512);
    recipient2.copyFromStr(KitConst.str110);
    recipient3._iInit(512);
    recipient3.copyFromStr(KitConst.str110);
    recipient4._iInit(512);
    recipient4.copyFromStr(KitConst.str110);
    ipAddr._iInit();
    respLine._iInit(512);
    FGPlusMatched = 0;
    FSNewUrl = 0;
    subVerFirstChar = -1;
    Str_n._iInit(encoded64,192, Sys.context);
    commState = 0;
    operation = 0;
    email._iInit();
    nextSend = 0;
    responseTimeout = 0;
    socketTimeoutCount = 0;
    svc = null;
    // Set to 1 so that the first cycle can begin with a DNS lookup.
    dnsreq = 1;
    lastReceived = 0;
  }
  
  /**
   * Sizes the shared buffers and binds each stream to its buffer (tout to tbuf, out to buf, recOut
   * to recBuf); this must run before any instance prints.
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
