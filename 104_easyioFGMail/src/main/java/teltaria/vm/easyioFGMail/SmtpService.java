/*
 * Queues email bodies with subjects and delivers them one at a time. In one mode it talks SMTP
 * directly to the resolved mail host. In the other, used when the platform Version starts with
 * str83 (FGPlusMatched), it posts all fields to a web port. execute() waits until the queue is
 * non-empty, no connection is up and nextSend has passed, then asks DnsService to resolve hostName
 * and sets commState to 4. Each work() call then advances one step through DNS, connect, send and
 * response, with operation counting the step of the dialogue while the send and response methods
 * pass control by switching commState between 1 and 2. The socket and its buffers are static, so
 * all instances share them.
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
	 * Must be 1 for execute() to start any send; any other value leaves the queue untouched.
	 */
	public byte enabled;
	/**
	 * Set to str7 on each success path, and to a failure text or the server's reply when a step
	 * fails.
	 */
	public Buf faultCause = new Buf();
	public Buf hostName = new Buf();	
	public Buf hostIp = new Buf();
	/**
	 * Used only when FGPlusMatched is 0; the other mode connects to FGWebPort instead.
	 */
	public int port;
	/**
	 * Added as emailPollRate * 1000 to ticks/1000000, the unit getTick() uses, to schedule the
	 * next attempt.
	 */
	public int emailPollRate; 
	/**
	 * Both timeouts are added unscaled to getTick() by setSocketTimeout and setResponseTimeout;
	 * requestTimeout is also passed to each async send.
	 */
	public int socketTimeout; 
	public int requestTimeout;
	// Status
	public Buf respMsg = new Buf();
	/**
	 * Set to 1 once finishConnect succeeds; execute() starts nothing while it is 1, and a failed
	 * close leaves it at 1.
	 */
	public byte state;
	public byte toOffNormal;
	public byte toNormal;
	public int emailSent;
	public int emailDiscarded;
	/**
	 * Count text followed by '/', '2', '0', rebuilt by setQueueStr after every queue change.
	 */
	public 	Buf emailQueue = new Buf();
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
	public byte FGPlusMatched;

	public static StrRef base64char;
	/**
	 * Holds base64_encode's result and is overwritten on each call, so a result must be used
	 * before the next encode.
	 */
	public StrRef encoded64 = StrRef.make(192);		

	/**
	 * tbuf/tout, buf/out and recBuf/recOut are static pairs bound in _sInit, so text printed to a
	 * stream lands in its Buf and is shared by all instances.
	 */
	public static Buf tbuf = new Buf();
	public static BufOutStream tout = new BufOutStream();	

	/**
	 * work() switches on the literals 0 to 4 named in its case comments; only SOCKET_IDLE is read
	 * elsewhere, for the idle state.
	 */
	public static int SOCKET_IDLE; 
	public static int SOCKET_SENDING;
	public static int SOCKET_RESPONSE;
	public static int SOCKET_CONNECT_RESPONSE;
	public static int SOCKET_DNS;
	public static int SOCKET_CONNECT;

	/**
	 * 0 idle, 1 sending, 2 waiting for a reply, 3 waiting for the connect to finish, 4 waiting for
	 * DNS.
	 */
	public int commState;
	/**
	 * Step within the current dialogue: -1 after connecting, then counted up by the response
	 * handlers; 10 in SMTP mode or 2 in web mode closes the connection.
	 */
	public int operation;
	public static Buf buf = new Buf();
	public static BufOutStream out = new BufOutStream();
	public static byte[] in = new byte[261];
	public static int MAX_BUF_LEN;
	public static ClientTcpSocket comm = new ClientTcpSocket();
	public static Buf recBuf = new Buf();
	public static BufOutStream recOut = new BufOutStream();
	public static StrRef [] month = { KitConst.str29, KitConst.str30, KitConst.str105, KitConst.str32, KitConst.str33, KitConst.str106, KitConst.str107,
		KitConst.str36, KitConst.str108, KitConst.str38, KitConst.str39, KitConst.str40};
	/**
	 * send() pushes, a confirmed delivery pops, and get(), getSubject() and getAttachUrl() read
	 * the entry being sent.
	 */
	public EmailStack email = new EmailStack();
	public long nextSend;
	public long responseTimeout;
	public long socketTimeoutCount;
	/**
	 * Set by DNSQuery; work() polls its lastResult while in state 4.
	 */
	public DnsService svc;
	/**
	 * Nonzero lets execute() start a query; cleared once an address arrives, set again when the
	 * dialogue ends or fails.
	 */
	public byte dnsreq;
	public byte lastReceived;

	public SmtpService()
	{
	}

	/**
	 * Publishes the initial queue text, schedules the first attempt one poll period ahead, and
	 * picks the delivery mode from the platform.
	 */
	public void start() 
	{
		
		setQueueStr();
		nextSend = Sys_n.ticks(Sys.context)/1000000 + 1000L * emailPollRate;

		checkPlatform();


	}

	
	/**
	 * Only starts an attempt; the rest runs in work(). If DNSQuery fails at once, the attempt is
	 * dropped and retried after emailPollRate; otherwise DNS waiting begins with requestTimeout as
	 * its limit.
	 */
	public void execute() 
	{
		byte enab = enabled;
		if (enab != 1) return;
		byte isEmpty = email.isEmpty();		
		if (isEmpty != 1 && state != 1) 
		{
			byte s = (Sys_n.ticks(Sys.context)/1000000 > nextSend) ? (byte)1 : (byte)0;
			if (s != 0 && !(dnsreq == 0))
			{
				// State 4 means a query is already outstanding, so a second one is not issued.
				if ((!(commState == 4)))
				{
					
					
					if (DNSQuery() == 0)
					{
						dnsreq = 1;
						commState = SOCKET_IDLE;
						nextSend = Sys_n.ticks(Sys.context)/1000000 + 1000L * emailPollRate;
					}
					else
					{
						setResponseTimeout(requestTimeout);
						commState = 4;
					}
				}
			}
		}
	}

	public void changed(Slot slot) 
	{
		super.changed(slot); 
	}

	
	/**
	 * When the stack is full, one entry is popped before the push so the new email is always
	 * accepted, and the loss is counted. Example: with size equal to stacksize, one pop plus one
	 * push leaves size unchanged.
	 */
	public void send(Buf emailbody, Buf sub) 
	{
		if (email.size >= email.stacksize)
		{
			email.pop();
			setInt(KitConst.slotSmtpService_emailDiscarded, (emailDiscarded + 1));
		}
		email.push(emailbody,sub );		
		setQueueStr();
	};

	
	public void test(Buf emailbody) 
	{
		send(emailbody, subject);
	};

	
	public void resetEmailCount() 
	{
		setInt(KitConst.slotSmtpService_emailSent, 0);
		setInt(KitConst.slotSmtpService_emailDiscarded, 0);
	};

	/**
	 * Aborts any dialogue in progress: the state goes idle and the socket is closed before the
	 * queue is emptied, and dnsreq is set so a later email can start a new attempt.
	 */
	public void clearEmailQueue() 
	{
		commState = SOCKET_IDLE;
		removeTcpConnection();
		email.removeAll();
		setQueueStr();
		dnsreq = 1;
		faultCause.copyFromStr(KitConst.str7);		
		changed(KitConst.slotSmtpService_faultCause);
	};

	public void setQueueStr()
	{
		// Zeroes the old bytes so no digits of a longer previous count remain behind the shorter
		// new text.
		clearBuff(emailQueue);
		emailQueue.clear();
		emailQueue.copyFromStr(Sys_n.intStr(email.size, Sys.context));
		// The first byte overwrites index size-1 and the next three are written at size before it
		// is incremented; emailQueue holds 12 bytes from _iInit.
		emailQueue.bytes[(emailQueue.size & 0xFFFF)-1]=(byte)(47);
		emailQueue.bytes[(emailQueue.size++ & 0xFFFF)]=(byte)(50);
		emailQueue.bytes[(emailQueue.size++ & 0xFFFF)]=(byte)(48);
		emailQueue.bytes[(emailQueue.size++ & 0xFFFF)]=(byte)(0);
		                              	
		changed(KitConst.slotSmtpService_emailQueue);
	}
	/**
	 * Returns 1 when a DateTimeServiceStd is installed; the Date header and getTimeStamp depend on
	 * it.
	 */
	public static byte checkDatePresent()
	{
		return (Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null)? (byte)0:(byte)1;
	}

	/**
	 * Returns 1 when a DnsService is installed, which DNSQuery needs.
	 */
	public static byte checkDnsPresent()
	{
		return (Sys.app.lookupService(KitConst.typeDnsService) == null)? (byte)0:(byte)1;
	}
	/**
	 * Advances one step per call according to commState and always returns 0. The sending and
	 * response cases dispatch on FGPlusMatched, so each mode keeps its own operation numbering.
	 */
	public byte work()
	{
		switch (commState)
		{
			case 0: //SOCKET_IDLE
				break;
			case 1:// SOCKET_SENDING :
				if (FGPlusMatched != 0)
				{
					sendFGPlusEmail();
				}
				else
				{
					sendFGEmail();
				}	
				break;
			case 2: //SOCKET_RESPONSE :
				// Read response
				if (FGPlusMatched != 0)
				{
					FGPlusResp();
				}
				else
				{
					FGResp();
				}
					
				break;
			case 3:// SOCKET_CONNECT_RESPONSE:
				// socketTimeoutCount was set when the connect started; once past it, the connect
				// counts as failed.
				if (getTick() <= socketTimeoutCount)
				{
					// A nonzero result means the connect completed; a socket that is then closed
					// still counts as a failure.
					if(TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0)
					{
						if(comm.socket.isClosed() == 1)	
						{
							connectFailed();
						}
						else
						{
							faultCause.copyFromStr(KitConst.str7);		
							changed(KitConst.slotSmtpService_faultCause);
							setBool(KitConst.slotSmtpService_state, (byte)1);
							// -1 makes the first SMTP step wait for the server's opening reply,
							// and the first web step advance straight to the request.
							operation = -1;
							setResponseTimeout(requestTimeout);
							commState = 1;
						}
					}
				}
				else
				{
					connectFailed();
				}
				break;
			case 4:// SOCKET_DNS                          
				// An empty lastResult means the query is still pending, so this case keeps polling
				// until text arrives or responseTimeout passes.
				if (getTick() < responseTimeout)  
				{
					byte length =  (Str_n.length (Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)? (byte)1:(byte)0;
					if (length != 0)
					{
						hostIp.copyFromBuf(svc.lastResult);
						changed(KitConst.slotSmtpService_hostIp);
						faultCause.copyFromStr(KitConst.str7);
						changed(KitConst.slotSmtpService_faultCause);
						dnsreq = 0;
						// On a failed open the attempt is abandoned and retried after
						// emailPollRate; makeTcpConnection has already set faultCause.
						if (makeTcpConnection() != 0)
						{
							setSocketTimeout(socketTimeout);
							commState = 3;
						}
						else
						{
							dnsreq = 1;
							operation = -1;
							commState = SOCKET_IDLE;
							removeTcpConnection();
							nextSend = Sys_n.ticks(Sys.context)/1000000 + 1000L * emailPollRate;
						}
					}
						
				}
				else
				{
					// nextSend is not moved here, so execute() may start a new query on its next
					// call.
					dnsreq = 1;
					faultCause.copyFromStr(KitConst.str53);		
					changed(KitConst.slotSmtpService_faultCause);
					commState = SOCKET_IDLE;
				}
				break;
			default:
				break;
		}
		return 0;
	}

	/**
	 * Builds the web request in buf from the header constants, the body length, two str4 pieces
	 * and the body, then sends it as one message.
	 */
	public void sendEmailRequest()
	{
		buf.clear();
		out.print(KitConst.str55);               
		out.print(KitConst.str56);
		out.print(KitConst.str57);
		out.print(KitConst.str4);

		out.print(KitConst.str58);
		out.print(KitConst.str59);
		out.print(KitConst.str60);
		out.print(KitConst.str61);

		// getPostParams fills recBuf and returns its length, so the body is ready before it is
		// printed below.
		out.print(Sys_n.intStr(getPostParams(), Sys.context));
		out.print(KitConst.str4);
		out.print(KitConst.str4);
		out.print(Buf_n.toStr(recBuf, Sys.context));

		sendFGPlusMessage(Buf_n.toStr(buf, Sys.context));
	}
			
	public void printEscapeGreeting()
	{
		printEscape(Buf_n.toStr(greeting, Sys.context));
	}
	public void printEscapeEmail()
	{
		printEscape(Buf_n.toStr(email.get(), Sys.context));
	}

	/** A refused or timed-out connect: the fault is shown and the next try waits emailPollRate. */
	private void connectFailed()
	{
		faultCause.copyFromStr(KitConst.str54);
		changed(KitConst.slotSmtpService_faultCause);
		setBool(KitConst.slotSmtpService_state, (byte)0);
		dnsreq = 1;
		operation = -1;
		commState = SOCKET_IDLE;
		removeTcpConnection();
		nextSend = Sys_n.ticks(Sys.context)/1000000 + 1000L * emailPollRate;
	}

	/**
	 * Copies text into recOut, writing each '=' as str62 and each '&' as str63 and every other
	 * character unchanged.
	 */
	private void printEscape(StrRef temp)
	{
		for (int i=0;i<Str_n.length(temp, Sys.context);i++)
		{
			int ch = Str_n.get(temp, i, Sys.context);
			if (ch == 61)//'=')
				recOut.print(KitConst.str62);
			else if (ch == 38)//'&')
				recOut.print(KitConst.str63);
			else
				recOut.printChar(ch);
		}
	}

	/**
	 * Rebuilds recBuf as the request body: each label constant is followed by its escaped field
	 * value, the port as decimal text and the recipients from sendRecipient, then the greeting, a
	 * newline (10) and the current body. The attach piece is added only for a non-empty attach
	 * URL. Returns the body length in characters.
	 */
	public int getPostParams()
	{
		recBuf.clear();
		recOut.print(KitConst.str64);
		recOut.print(Buf_n.toStr(hostIp, Sys.context));
		recOut.print(KitConst.str65);
		// The str66 piece is present only when secureConnection is nonzero.
		if (secureConnection != 0)
			recOut.print(KitConst.str66);
		recOut.print(KitConst.str67);
		recOut.print(Sys_n.intStr(port, Sys.context));
		recOut.print(KitConst.str68);
		printEscape(Buf_n.toStr(account, Sys.context));
		recOut.print(KitConst.str69);
		printEscape(Buf_n.toStr(password, Sys.context));
		recOut.print(KitConst.str70);
		printEscape(Buf_n.toStr(from, Sys.context));
		recOut.print(KitConst.str71);
		sendRecipient();
		recOut.print(KitConst.str72);
		printEscape(Buf_n.toStr(subject, Sys.context));
		recOut.print(KitConst.str73);
		printEscapeGreeting();
		recOut.printChar(10);
		printEscapeEmail();
		
		StrRef attachuri = Buf_n.toStr(email.getAttachUrl(), Sys.context);		
		if (Str_n.length(attachuri , Sys.context) > 0)
		{
			recOut.print(KitConst.str74);
			recOut.print(attachuri);
		}
		return Str_n.length(Buf_n.toStr(recBuf, Sys.context), Sys.context);
	}
	/**
	 * Writes the recipient list unescaped between str75 and str77, with each ';' or ',' replaced
	 * by str76; it stops at the first zero byte of recipient.
	 */
	public void sendRecipient()
	{
		byte skip = 0;
		recOut.print(KitConst.str75);
		for (int i = 0; (recipient.get(i) != 0); i++)
		{
			if ( (recipient.get(i) == 59 /*';'*/) || (recipient.get(i) == 44) /*','*/ )
			{
				recOut.print(KitConst.str76);
				skip = 1;
			}
			else
			{
				recOut.write(recipient.get(i));
			}	
		}

		recOut.print(KitConst.str77);
	}


	/**
	 * Frames msg with str78 and str79 and switches to state 2, so the next work() call waits for
	 * the reply.
	 */
	public void sendAsyncMessage(StrRef msg)
	{
		buf.clear();
		out.print(msg);
		out.print(KitConst.str78);
		out.print(KitConst.str79);
		
		comm.sendAsyncMessage(buf.bytes, 0, (buf.size & 0xFFFF), requestTimeout);
		commState = 2;
	}

	/**
	 * Same framing as sendAsyncMessage but leaves commState unchanged, so several lines can go out
	 * before one reply is awaited.
	 */
	public void sendMessage(StrRef msg)
	{	
		buf.clear();
		out.print(msg);
		out.print(KitConst.str78);
		out.print(KitConst.str79);
		comm.sendMessage(buf.bytes, 0, (buf.size & 0xFFFF));	
	}

	public void sendFGPlusMessage(StrRef msg)
	{
		// Sends length + 1 bytes, one past the text.
		comm.sendMessage(Str_n.toBytes(msg, Sys.context), 0, Str_n.length(msg, Sys.context) + 1);
	}

	/**
	 * Stores the reply in respMsg and returns 1 when it is accepted. In SMTP mode a reply starting
	 * with str80 or str81 is refused; in web mode any reply not starting with str82 is refused. A
	 * refused reply is copied into faultCause.
	 */
	public byte isResponseOk()
	{

		respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
		changed(KitConst.slotSmtpService_respMsg);
		byte check = (byte)((FGPlusMatched != 1) && (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str80, Sys.context) != 0 || Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str81, Sys.context) != 0) ? (byte)1: (byte)0) ;
		check |= (byte)((FGPlusMatched != 0 && Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str82, Sys.context) != 1) ? (byte)1: (byte)0);
		if (check == 0)
		{
			faultCause.copyFromStr(KitConst.str7);
			changed(KitConst.slotSmtpService_faultCause);
			return 1;
		}
		faultCause.copyFromStr(Buf_n.toStr(respMsg, Sys.context));
		changed(KitConst.slotSmtpService_faultCause);			
		return 0;
		
	}

	/**
	 * Without an EasyIOPlatform service the flag keeps its previous value, 0 after _iInit.
	 */
	public void checkPlatform()
	{
		EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
		if (platform != null)
		{
			if (Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str83, Sys.context) != 0)
			FGPlusMatched = 1;
			else
				FGPlusMatched = 0;
		}
	}

	/**
	 * Runs the SMTP step named by operation; the response handler advances on an accepted reply or
	 * jumps to 10 on a refusal or timeout. Steps 0 and 1 only count up, steps 4 and 5 send account
	 * and password in base64, step 7 sends one line per recipient, and step 9 writes the headers
	 * and body before awaiting the delivery reply. The deadline is reset after every step.
	 */
	public void sendFGEmail()
	{					
		if (operation == -1)
		{
			// Nothing is sent yet; the server's opening reply is read first.
			commState = 2;
		}
		else if (operation == 0)
		{
			operation++;
		}
		else if (operation == 1)
		{
			operation++;
		}
		else if (operation == 2)
			sendAsyncMessage(KitConst.str84);
		else if (operation == 3)
			sendAsyncMessage(KitConst.str85);
		else if (operation == 4)
			sendAsyncMessage(base64_encode(Buf_n.toStr(account, Sys.context)));
		else if (operation == 5)
			sendAsyncMessage(base64_encode(Buf_n.toStr(password, Sys.context)));
		else if (operation == 6)
			sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(from, Sys.context)));
		else if (operation == 7)
			sendFGRecipient();
		else if (operation == 8)
			sendAsyncMessage(KitConst.str86);
		else if (operation == 9)
		{
			// The date header is written only when a date service exists.
			if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
			sendMessage(BufUtil.concatFrom(Buf_n.toStr(from, Sys.context)));
			sendMessage(BufUtil.concatTo(Buf_n.toStr(recipient, Sys.context)));
			sendMessage(BufUtil.concatReplyTo(Buf_n.toStr(replyTo, Sys.context)));
			sendMessage(BufUtil.concatSubject(Buf_n.toStr(email.getSubject(), Sys.context)));
			sendMessage(KitConst.str4);
			sendMessage(Buf_n.toStr(greeting, Sys.context));
			sendMessage(Buf_n.toStr(email.get(), Sys.context));
			sendMessage(KitConst.str45);
			sendAsyncMessage(KitConst.str87);
			
			lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
			changed(KitConst.slotSmtpService_lastEmailSent);
		}
		else if (operation == 10)
		{
			// Step 10 ends every SMTP dialogue, successful or not, and schedules the next attempt.
			removeTcpConnection();
			commState = SOCKET_IDLE;
			dnsreq = 1;
			nextSend = Sys_n.ticks(Sys.context)/1000000 + 1000L * emailPollRate;
		}

		setResponseTimeout(requestTimeout);
	}

	/**
	 * Web mode: at 0 the whole request is sent and a reply awaited, at 1 the body is recorded as
	 * sent, and at 2 the connection closes and the next attempt is scheduled. The deadline here is
	 * 100000 getTick() units, not requestTimeout.
	 */
	public void sendFGPlusEmail()
	{
		
		//Send Email Request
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
		else if (operation == 2)
		{
			removeTcpConnection();
			commState = SOCKET_IDLE;
			dnsreq = 1;
			nextSend = Sys_n.ticks(Sys.context)/1000000 + 1000L * emailPollRate;
		}
		setResponseTimeout(100000);
	}

	/**
	 * Sends one line per address, splitting at ';' or ','. Each line goes out as soon as its
	 * separator is seen, and the last address after the loop. skip marks that recBuf still holds a
	 * sent line, so the buffer is restarted at the next address character. Example: "a@x;b@y"
	 * sends two lines, the second after the loop.
	 */
	public void sendFGRecipient()
	{
		clearBuff(recBuf);	
		recBuf.clear();

		byte skip = 0;
		recOut.print(KitConst.str13);
		for (int i = 0; (recipient.get(i) != 0); i++)
		{
			if ( (recipient.get(i) == 59 /*';'*/) || (recipient.get(i) == 44) /*','*/ )
			{
				recOut.print(KitConst.str9);
				recOut.print(KitConst.str78);
				recOut.print(KitConst.str79);
				comm.sendAsyncMessage(recBuf.bytes, 0, (recBuf.size & 0xFFFF), requestTimeout);
				commState = 2;
				skip = 1;
			}
			else
			{
				if (skip != 0)
				{
					clearBuff(recBuf);	
					recBuf.clear();
					recOut.print(KitConst.str13);
					skip = 0;
				}
				recOut.write(recipient.get(i));
			}	
		}

		recOut.print(KitConst.str9);
		recOut.print(KitConst.str78);
		recOut.print(KitConst.str79);
		comm.sendAsyncMessage(recBuf.bytes, 0, (recBuf.size & 0xFFFF), requestTimeout);
		commState = 2;
	}

	/**
	 * Step 9 is the delivery reply: only on acceptance is emailSent counted and the email popped,
	 * so a refused or timed-out email stays queued for the next attempt.
	 */
	public void FGResp()
	{
		if (operation == 9)
		{
			if (comm.readSocket() != 0)
			{
				if (isResponseOk() != 0)
				{
					operation++;
					setInt(KitConst.slotSmtpService_emailSent, (emailSent + 1));
					email.pop();
					setQueueStr();
				}
				else
				{
					operation = 10;
				}
				commState = 1;
			}
			else if (getTick() >= responseTimeout)
			{
				faultCause.copyFromStr(KitConst.str88);
				changed(KitConst.slotSmtpService_faultCause);
				operation = 10;
				commState = 1;
			}
		}
		else
		{
			
			// Other steps jump to 10 once responseTimeout passes without a complete reply.
			byte timer = (byte)(getTick() < responseTimeout ? (byte)1: (byte)0) ;

			if (timer != 0)
			{
				if(comm.readSocket() != 0)
				{
					if (isResponseOk() != 0)
					{
						operation++;
					}
					else
					{
						operation = 10;
					}
					commState = 1;
				}
			}
			else
			{
				faultCause.copyFromStr(KitConst.str88);				
				changed(KitConst.slotSmtpService_faultCause);
				operation = 10;
				commState = 1;			
			}
		}
	}

	/**
	 * At step 1 no reply is read; the email is counted as sent and popped at once. Other steps
	 * advance on acceptance or jump to 2, which closes, on refusal or timeout.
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
			
			byte timer = (byte)(getTick() < responseTimeout ? (byte)1: (byte)0) ;

			if (timer != 0)
			{
				if(comm.readSocket() != 0)
				{
					if (isResponseOk() != 0)
					{
						operation++;
					}
					else
					{
						operation = 2;
					}
					commState = 1;
				}
			}
			else
			{
				faultCause.copyFromStr(KitConst.str88);
				changed(KitConst.slotSmtpService_faultCause);
				operation = 2;
				commState = 1;			
			}
		}
	}

	/**
	 * Clears hostIp, then asks DnsService to resolve hostName. Returns 1 when the request is
	 * accepted, or 0 with faultCause set when the service is absent or refuses.
	 */
	public byte DNSQuery()
	{
		hostIp.copyFromStr(KitConst.str7);
		changed(KitConst.slotSmtpService_hostIp);
		if(checkDnsPresent() != 0)
		{
			svc = (DnsService)Sys.app.lookupService(KitConst.typeDnsService);
			byte result = svc.send(Buf_n.toStr(hostName, Sys.context));
			if (result != 0)
			{
				return (byte)1;
			}
			else
			{
				faultCause.copyFromStr(KitConst.str53);
				changed(KitConst.slotSmtpService_faultCause);
				return (byte)0;
			}
		}
		else
		{
			faultCause.copyFromStr(KitConst.str89);
			changed(KitConst.slotSmtpService_faultCause);
			return (byte)0;
		}	
	}

	/**
	 * Opens to the constant address str57 on FGWebPort in web mode, or to hostIp on port in SMTP
	 * mode. Returns 1 only when openSocket succeeds; the caller then waits in state 3.
	 */
	public byte makeTcpConnection()
	{
		if (comm.isClosed() != 1)
			removeTcpConnection();
		StrRef hostip = (FGPlusMatched) != 0 ? KitConst.str57 : Buf_n.toStr(hostIp, Sys.context);
				
		if(assignIpAddress(hostip) != 0)
		{
			// If the earlier close failed, the socket is still open and 0 is returned without a
			// new fault text.
			if(comm.isClosed() != 0)
			{
				int _port = port;
				if (FGPlusMatched != 0)
				{	
					_port = FGWebPort;
				}
				if(comm.openSocket(ipAddr, _port, socketTimeout) != 0)
				{
					faultCause.copyFromStr(KitConst.str7);
					changed(KitConst.slotSmtpService_faultCause);
					return 1;
				}
				else
				{
					faultCause.copyFromStr(KitConst.str90);
					changed(KitConst.slotSmtpService_faultCause);
					setBool(KitConst.slotSmtpService_state, (byte)0);
					return 0;
				}
			}
		}
		else
		{
			faultCause.copyFromStr(KitConst.str91);
			changed(KitConst.slotSmtpService_faultCause);
			setBool(KitConst.slotSmtpService_state, (byte)0);
		}
		return 0;
	}

	/**
	 * A failed close sets faultCause and leaves state at 1, which keeps execute() from starting
	 * new attempts.
	 */
	public void removeTcpConnection()
	{
		if (comm.closeSocket() != 0)
		{
			setBool(KitConst.slotSmtpService_state, (byte)0);
			respMsg.copyFromStr(KitConst.str7);
		}
		else
		{
			faultCause.copyFromStr(KitConst.str92);
			changed(KitConst.slotSmtpService_faultCause);
			setBool(KitConst.slotSmtpService_state, (byte)1);
		}
	}

	/**
	 * Parses ip into ipAddr, which makeTcpConnection opens; returns 1 on success.
	 */
	public byte assignIpAddress(StrRef ip)
	{
		if (ipAddr.parse(ip) != 0)
		{
			ipAddr.set(ipAddr);
			return 1;
		}
		else
			return 0;
	}

	/**
	 * Builds a date-time text in the shared tbuf: day, month name, year, then hours, minutes and
	 * seconds, each value below 10 preceded by str21, then the UTC offset. Returns the empty tbuf
	 * text when no date service exists; the next call overwrites the result.
	 */
	public static StrRef getTimeStamp()
	{
		
		clearBuff(tbuf);		
		tbuf.clear();
		DateTimeServiceStd dateService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp

		tout.print(KitConst.str93);
		if (((dateService.day & 0xFF)) < 10)
			tout.print(KitConst.str21);

		tout.print(KitConst.str7).printInt(dateService.day & 0xFF).print(KitConst.str17);
		// month runs 1 to 12, so it is shifted to index 0 to 11 of the table.
		tout.print(KitConst.str7).print(month[(dateService.month & 0xFF)-1]).print(KitConst.str17);
		tout.print(KitConst.str7).printInt(dateService.year).print(KitConst.str17);

		if (((dateService.hour & 0xFF)) < 10)
			tout.print(KitConst.str21);

		tout.print(KitConst.str7).printInt(dateService.hour & 0xFF).print(KitConst.str18);

		if (((dateService.minute & 0xFF)) < 10)
			tout.print(KitConst.str21);

		tout.print(KitConst.str7).printInt(dateService.minute & 0xFF).print(KitConst.str18);

		if (((dateService.second & 0xFF)) < 10)
			tout.print(KitConst.str21);

		tout.print(KitConst.str7).printInt(dateService.second & 0xFF);
		tout.print(KitConst.str94);

		// The offset is in seconds. Example: -19800 prints str19, then hours 19800/3600 = 5,
		// padded, and minutes (19800 % 3600)/60 = 30.
		int off = dateService.utcOffset;
		if (off < 0) { tout.print(KitConst.str19); off *= -1; }
		else         tout.print(KitConst.str20);

		int offhrs = off / 3600;
		int offmin = (off % 3600)/60;

		if (offhrs < 10)
			tout.print(KitConst.str21);

		tout.print(Sys_n.intStr(offhrs, Sys.context));
		tout.print( KitConst.str18);

		if (offmin < 10)
			tout.print(KitConst.str21);

		tout.print(Sys_n.intStr(offmin, Sys.context));
		tout.print(KitConst.str95);

		return Buf_n.toStr(tbuf, Sys.context);
	}

	/**
	 * Zeroes the first size bytes; callers clear() the buffer afterwards.
	 */
	public static void clearBuff(Buf Buff)
	{
		for (int i = 0;((i < (Buff.size & 0xFFFF)));i++)
		{
			Buff.bytes[i]= (byte)0;
		}
	}

	/**
	 * nextSend and every deadline are kept in this unit.
	 */
	public long getTick()
	{
		return Sys_n.ticks(Sys.context)/1000000;
	}

	public void setResponseTimeout(int seconds)
	{
		responseTimeout = getTick() + seconds;
	}

	public void setSocketTimeout(int seconds)
	{
		socketTimeoutCount = getTick() + seconds;
	}
	
	/**
	 * Packs three bytes into a 24-bit value, b1 highest. Example: 77, 97, 110 give 0x4D616E, whose
	 * 6-bit groups from the top are 19, 22, 5 and 46.
	 */
	public int _base64_encode_triple(int b1, int b2, int b3)
	{
		int triple = (b1 & 0xFF);
		triple <<= 8;							
		triple += (b2 & 0xFF);
		triple <<= 8;									
		triple += (b3 & 0xFF);

		return triple;
	}

	/**
	 * Encodes the text as base64 into encoded64, using str96 as the table indexed by 6-bit groups.
	 * The output length is ((length + 2) / 3) * 4, and over 191 returns null, so inputs up to 141
	 * characters work (141 gives 188, 142 gives 192).
	 */
	public StrRef base64_encode(StrRef pythonstring) 
	{
		Str_n.clear(encoded64, Sys.context);
		int b1 = 0;
		int b2 = 0;
		int b3 = 0;
		int encodedpos = 0;
		int triple = 0;
		int difference;		
		int length = Str_n.length(pythonstring, Sys.context);

		difference = ((length + 2) / 3) * 4;
		if (difference > 191)
			return null;

		int leftover = length;
		// get the triples
		while (leftover >= 3)
		{
			if (leftover >= 3)
			{
				b1 = Str_n.get(pythonstring, length - leftover , Sys.context);
				b2 = Str_n.get(pythonstring, length - leftover + 1, Sys.context);
				b3 = Str_n.get(pythonstring, length - leftover + 2, Sys.context);

				triple = _base64_encode_triple(b1, b2, b3);
				leftover = leftover - 3;
			}
			// Shifts 18, 12, 6 and 0 take the four 6-bit groups from high to low.
			int shift = 18;
			for (int m = 0 ; m < 4; m++)
			{
				Str_n.set(encoded64, encodedpos++,
						Str_n.get(KitConst.str96, ((triple >> shift) & 0x3F), Sys.context), Sys.context);
				shift = shift - 6;
			}
		}			

		if (leftover > 0)
		{
			b1 = 0;
			b2 = 0;
			if (leftover == 1)
				b1 = Str_n.get(pythonstring, length - leftover, Sys.context);
			if (leftover == 2)
			{
				b1 = Str_n.get(pythonstring, length - leftover, Sys.context);
				b2 = Str_n.get(pythonstring, length - leftover + 1, Sys.context);
			}
			b3 = 0;

			triple = _base64_encode_triple(b1, b2, b3);

			int shift = 18;
			for (int m = 0 ; m < 4; m++)
			{
				// Positions beyond leftover are padding: one leftover byte yields two characters
				// and "==", two yield three and "=". Example: "abcd" gives four characters from
				// "abc", then two from "d" and "==".
				if (m > leftover)
				{
					// padding '='
					Str_n.set(encoded64, encodedpos++, 61, Sys.context);
				}
				else
				{
					Str_n.set(encoded64, encodedpos++,
							Str_n.get(KitConst.str96, (triple >> shift & 0x3F), Sys.context), Sys.context);
					shift = shift - 6;
				}
			}
		}

		return encoded64;
	}


	/**
	 * Defaults are port 587, FGWebPort 80, poll rate 5 and both timeouts 5000. dnsreq starts at 1
	 * so the first attempt can run, and FGPlusMatched stays 0 until start() checks the platform.
	 */
	public void _iInit()
	{
	super._iInit();
		this.type = KitConst.typeSmtpService;
		enabled =(byte) 1;
		faultCause._iInit(128);
		hostName._iInit(64);
		hostName.copyFromStr(KitConst.str97);
		hostIp._iInit(32);
		port = 587;
		emailPollRate = 5;
		socketTimeout = 5000;
		requestTimeout = 5000;
		respMsg._iInit(512);
		state = (byte) 0;
		toOffNormal =(byte) 1;
		toNormal = (byte)0;
		emailSent = 0;
		emailDiscarded = 0;
		emailQueue._iInit(12);
		account._iInit(128);
		account.copyFromStr(KitConst.str98);
		password._iInit(128);
		password.copyFromStr(KitConst.str99);
		from._iInit(128);
		from.copyFromStr(KitConst.str100);
		subject._iInit(128);
		subject.copyFromStr(KitConst.str101);
		recipient._iInit(512);
		recipient.copyFromStr(KitConst.str102);
		replyTo._iInit(128);
		replyTo.copyFromStr(KitConst.str103);
		greeting._iInit(512);
		greeting.copyFromStr(KitConst.str104);
		lastEmailSent._iInit(512);
		secureConnection = (byte) 0;
		FGWebPort = 80;
		ipAddr._iInit();
		FGPlusMatched =(byte) 0;
		Str_n._iInit(encoded64, 192, Sys.context);
		commState = SOCKET_IDLE; 
		operation = 0; 
		email._iInit();
		nextSend = 0;
		responseTimeout = 0;
		socketTimeoutCount = 0;
		svc = null;
		dnsreq = 1;
		lastReceived = 0;
	}

	/**
	 * Binds each static stream to its Buf and sizes the shared buffers; this must run before any
	 * message is built.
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
