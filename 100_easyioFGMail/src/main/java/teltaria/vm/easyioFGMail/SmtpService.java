/*
 * Sends queued emails over TCP by running a mail-submission command dialog as a state machine that
 * advances on repeated calls. send() pushes messages onto a bounded EmailStack. Once the poll time
 * has passed, execute() asks the DnsService to resolve hostName. work() then moves through
 * commState 4 (DNS wait) and 3 (connecting), then alternates 1 (send the next command) and 2
 * (await the reply) as operation steps from -1 to 10. Failures and timeouts record faultCause and
 * either jump to operation 10 or return to idle, and the socket, send buffers and their streams
 * are static, so all instances share them.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SmtpService extends Service {
	/**
	 * Gate for execute: any value other than 1 stops new send cycles from starting.
	 */
	public byte enabled;
	/**
	 * Text of the most recent error; success paths overwrite it with str5 and call changed so the
	 * slot is refreshed.
	 */
	public Buf faultCause = new Buf();
	/**
	 * Name handed to DnsService.send by DNSQuery; defaults to str64.
	 */
	public Buf hostName = new Buf();
	/**
	 * Address text taken from the DNS result and parsed by assignIpAddress; DNSQuery resets it
	 * before each lookup.
	 */
	public Buf hostIp = new Buf();
	public int port;
	/**
	 * Delay between send cycles; multiplied by 1000 before being added to getTick, so the default
	 * 5 gives 5000 tick units.
	 */
	public int emailPollRate;
	/**
	 * Added to getTick as the connect deadline checked in state 3, and also passed to openSocket.
	 */
	public int socketTimeout;
	/**
	 * Added to getTick as the deadline for each reply and for the DNS lookup, and passed with
	 * every asynchronous send.
	 */
	public int requestTimeout;
	/**
	 * Last reply received, copied from the socket by isResponseOk.
	 */
	public Buf respMsg = new Buf();
	/**
	 * Set to 1 when the socket connects and to 0 when it closes or connecting fails; execute
	 * starts no new cycle while it is 1.
	 */
	public byte state;
	public byte toOffNormal;
	public byte toNormal;
	/**
	 * Incremented through setInt once per email handed over in operation 9; reset by
	 * resetEmailCount.
	 */
	public int emailSent;
	public int emailDiscarded;
	/**
	 * Queue length as text, rebuilt by setQueueStr after every push, pop or clear.
	 */
	public Buf emailQueue = new Buf();
	public Buf account = new Buf();
	public Buf password = new Buf();
	public Buf subject = new Buf();
	/**
	 * One or more addresses separated by ';' or ','; sendRecipient reads it up to its first zero
	 * byte.
	 */
	public Buf recipient = new Buf();
	public Buf replyTo = new Buf();
	public Buf greeting = new Buf();
	public Buf lastEmailSent = new Buf();
	public IpAddr ipAddr = new IpAddr();
	public static StrRef base64char;
	/**
	 * Shared result of base64_encode; each call overwrites it, so the caller must use it before
	 * the next call.
	 */
	public StrRef encoded64 = StrRef.make(192);
	public static Buf tbuf = new Buf();
	public static teltaria.vm.sys.BufOutStream tout = new teltaria.vm.sys.BufOutStream();
	public static int SOCKET_IDLE;
	public static int SOCKET_SENDING;
	public static int SOCKET_RESPONSE;
	public static int SOCKET_CONNECT_RESPONSE;
	public static int SOCKET_DNS;
	public static int SOCKET_CONNECT;
	// 0 idle, 1 sending, 2 awaiting response, 3 connecting, 4 awaiting DNS result
	public int commState;
	/**
	 * Step of the mail dialog that case 1 of work sends next; -1 means waiting for the server's
	 * first reply after connecting, and 10 means close.
	 */
	public int operation;
	/**
	 * buf, out and comm are static and shared by every instance; the send helpers clear buf before
	 * each message.
	 */
	public static Buf buf = new Buf();
	public static teltaria.vm.sys.BufOutStream out = new teltaria.vm.sys.BufOutStream();
	public static byte[] in = new byte[261];
	public static int MAX_BUF_LEN;
	public static teltaria.vm.easyioFGMail.ClientTcpSocket comm = new teltaria.vm.easyioFGMail.ClientTcpSocket();
	public static Buf recBuf = new Buf();
	public static teltaria.vm.sys.BufOutStream recOut = new teltaria.vm.sys.BufOutStream();
	/**
	 * Month names indexed by month minus 1, so getTimeStamp expects months 1 to 12.
	 */
	public static StrRef[] month = {
			KitConst.str25,
			KitConst.str26,
			KitConst.str71,
			KitConst.str28,
			KitConst.str29,
			KitConst.str72,
			KitConst.str73,
			KitConst.str32,
			KitConst.str74,
			KitConst.str34,
			KitConst.str35,
			KitConst.str36
	};
	/**
	 * Pending messages with their subjects; work sends the entry returned by get and getSubject
	 * and pops it once operation 9 has gone out.
	 */
	public teltaria.vm.easyioFGMail.EmailStack email = new teltaria.vm.easyioFGMail.EmailStack();
	/**
	 * Earliest getTick value at which execute may start the next cycle.
	 */
	public long nextSend;
	/**
	 * Deadline for states 2 and 4, set by setResponseTimeout.
	 */
	public long responseTimeout;
	public long socketTimeoutCount;
	/**
	 * DnsService found by DNSQuery; state 4 polls its lastResult.
	 */
	public DnsService svc;
	/**
	 * When 1, execute may start a DNS lookup; it drops to 0 once an address is resolved and
	 * returns to 1 when the cycle ends or fails, so only one cycle runs at a time.
	 */
	public byte dnsreq;

	/**
	 * Publishes the queue count and delays the first cycle by one poll interval.
	 */
	public void start() {
		setQueueStr();
		nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000);
	}

	/**
	 * Starts a cycle only when enabled, the queue is non-empty, the service is not connected, the
	 * poll time has passed and dnsreq allows it. An accepted query moves to state 4 with a
	 * requestTimeout deadline; a refused one stays idle and waits another poll interval.
	 */
	public void execute() {
		if (enabled != 1)
			return;
		if (email.isEmpty() != 1 && state != 1
				&& Sys_n.ticks(Sys.context) / 1000000L > nextSend && dnsreq != 0) {
			// A lookup already in progress is left for work to finish.
			if (commState == 4)
				return;
			if (DNSQuery() != 0) {
				setResponseTimeout(requestTimeout);
				commState = 4;
			} else {
				dnsreq = 1;
				commState = 0;
				nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000);
			}
		}
	}

	public void changed(Slot slot) {
		super.changed(slot);
	}

	/**
	 * Adds a message to the queue, dropping an entry first when the stack is full; emailDiscarded
	 * counts such drops.
	 */
	public void send(Buf message, Buf messageSubject) {
		// drop the oldest queued email when the stack is full
		if (email.size >= email.stacksize) {
			email.pop();
			((Component) this).setInt(KitConst.slotSmtpService_emailDiscarded, emailDiscarded + 1);
		}
		email.push(message, messageSubject);
		setQueueStr();
	}

	/**
	 * Queues a message under the configured subject.
	 */
	public void test(Buf message) {
		send(message, subject);
	}

	public void resetEmailCount() {
		((Component) this).setInt(KitConst.slotSmtpService_emailSent, 0);
		((Component) this).setInt(KitConst.slotSmtpService_emailDiscarded, 0);
	}

	/**
	 * Abandons any send in progress: returns to idle, closes the socket, empties the queue and
	 * re-allows a DNS lookup, so the next execute starts fresh.
	 */
	public void clearEmailQueue() {
		commState = 0;
		removeTcpConnection();
		email.removeAll();
		setQueueStr();
		dnsreq = 1;
		faultCause.copyFromStr(KitConst.str5);
		changed(KitConst.slotSmtpService_faultCause);
	}

	/**
	 * Zeroes and refills emailQueue with the queue size as text. It then overwrites the last byte
	 * counted in size with '/' and appends '2', '0' and a zero byte.
	 */
	public void setQueueStr() {
		clearBuff(emailQueue);
		emailQueue.clear();
		emailQueue.copyFromStr(Sys_n.intStr(email.size, Sys.context));
		emailQueue.bytes[(emailQueue.size & 0xFFFF) - 1] = (byte) 47;
		byte[] bytes = emailQueue.bytes;
		Buf recv = emailQueue;
		bytes[(recv.size++ & 0xFFFF)] = (byte) 50;
		byte[] bytes1 = emailQueue.bytes;
		Buf recv1 = emailQueue;
		bytes1[(recv1.size++ & 0xFFFF)] = (byte) 48;
		byte[] bytes2 = emailQueue.bytes;
		Buf recv2 = emailQueue;
		bytes2[(recv2.size++ & 0xFFFF)] = 0;
		changed(KitConst.slotSmtpService_emailQueue);
	}

	/**
	 * Returns 1 when the app holds a DateTimeServiceStd; work skips the date line and getTimeStamp
	 * returns nothing when there is none.
	 */
	public static byte checkDatePresent() {
		return Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null ? (byte) 0 : (byte) 1;
	}

	/**
	 * Returns 1 when a DnsService is present; otherwise DNSQuery fails with str58.
	 */
	public static byte checkDnsPresent() {
		return Sys.app.lookupService(KitConst.typeDnsService) == null ? (byte) 0 : (byte) 1;
	}

	/**
	 * Advances the dialog by one step per call and returns 0 on every path, so progress happens
	 * only through repeated calls.
	 */
	public byte work() {
		switch (commState) {
			case 0: {
				return 0;
			}
			// Case 1 sends the command for the current operation, and sendAsyncMessage switches to
			// state 2 to await the reply, which advances operation by one on success. Operations 0
			// and 1 also increment operation before the reply, so a successful reply to step 0
			// moves on to step 2.
			case 1: {
				if (operation == -1) {
					commState = 2;
				} else if (operation == 0) {
					sendAsyncMessage(KitConst.str48);
					operation++;
				} else if (operation == 1) {
					sendAsyncMessage(KitConst.str49);
					operation++;
				} else if (operation == 2) {
					sendAsyncMessage(KitConst.str48);
				} else if (operation == 3) {
					sendAsyncMessage(KitConst.str50);
				} else if (operation == 4) {
					// Account and password go out base64-encoded in operations 4 and 5.
					sendAsyncMessage(base64_encode(Buf_n.toStr(account, Sys.context)));
				} else if (operation == 5) {
					sendAsyncMessage(base64_encode(Buf_n.toStr(password, Sys.context)));
				} else if (operation == 6) {
					sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(account, Sys.context)));
				} else if (operation == 7) {
					sendRecipient();
				} else if (operation == 8) {
					sendAsyncMessage(KitConst.str51);
				} else if (operation == 9) {
					// Operation 9 writes the headers, greeting and body with plain sendMessage
					// calls and ends with one asynchronous command; the body is also kept in
					// lastEmailSent.
					if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate((DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
					sendMessage(BufUtil.concatFrom(Buf_n.toStr(account, Sys.context)));
					sendMessage(BufUtil.concatTo(Buf_n.toStr(recipient, Sys.context)));
					sendMessage(BufUtil.concatReplyTo(Buf_n.toStr(replyTo, Sys.context)));
					sendMessage(BufUtil.concatSubject(Buf_n.toStr(email.getSubject(), Sys.context)));
					sendMessage(Buf_n.toStr(greeting, Sys.context));
					sendMessage(Buf_n.toStr(email.get(), Sys.context));
					sendMessage(KitConst.str41);
					sendAsyncMessage(KitConst.str52);
					lastEmailSent.copyFromStr(
							Buf_n.toStr(email.get(), Sys.context));
					changed(KitConst.slotSmtpService_lastEmailSent);
				} else if (operation == 10) {
					removeTcpConnection();
					commState = 0;
					dnsreq = 1;
					nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000);
				}

				// Every pass through case 1, including operation 10, restarts the reply deadline.
				setResponseTimeout(requestTimeout);

				return 0;
			}
			// Case 2 waits for a reply. After operation 9, the email is counted and popped without
			// reading a reply, and operation 10 follows. A timeout records str53, and a rejected
			// reply goes straight to operation 10, which closes the socket.
			case 2: {
				if (operation == 9) {
					operation++;
					((Component) this).setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
					email.pop();
					setQueueStr();
					commState = 1;
				} else if (getTick() >= responseTimeout) {
					faultCause.copyFromStr(KitConst.str53);
					changed(KitConst.slotSmtpService_faultCause);
					operation = 10;
					commState = 1;
				} else if (comm.readSocket() != 0) {
					if (isResponseOk() != 0)
						operation++;
					else
						operation = 10;
					commState = 1;
				}

				return 0;
			}
			// Case 3 waits for the connection. Once socketTimeoutCount has passed, the cycle is
			// abandoned and rescheduled; once verifySocket succeeds, operation -1 awaits the
			// server's first reply in state 2.
			case 3: {
				if (getTick() >= socketTimeoutCount) {
					faultCause.copyFromStr(KitConst.str47);
					changed(KitConst.slotSmtpService_faultCause);
					((Component) this).setBool(KitConst.slotSmtpService_state, (byte) 0);
					operation = -1;
					commState = 0;
					dnsreq = 1;
					removeTcpConnection();
					nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000);
				} else if (comm.verifySocket() != 0) {
					faultCause.copyFromStr(KitConst.str5);
					changed(KitConst.slotSmtpService_faultCause);
					((Component) this).setBool(KitConst.slotSmtpService_state, (byte) 1);
					operation = -1;
					setResponseTimeout(requestTimeout);
					commState = 2;
				}

				return 0;
			}
			// Case 4 waits for the DNS result. A timeout returns to idle with dnsreq 1 but leaves
			// nextSend unchanged, so execute may query again on its next run.
			case 4: {
				if (getTick() >= responseTimeout) {
					dnsreq = 1;
					faultCause.copyFromStr(KitConst.str46);
					changed(KitConst.slotSmtpService_faultCause);
					commState = 0;
				} else {
					// Keeps waiting while lastResult is empty.
					if (Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context),
							Sys.context) <= 0)
						return 0;
					hostIp.copyFromBuf(svc.lastResult);
					changed(KitConst.slotSmtpService_hostIp);
					faultCause.copyFromStr(KitConst.str5);
					changed(KitConst.slotSmtpService_faultCause);
					dnsreq = 0;
					// A failed connect ends the cycle and waits one poll interval.
					if (makeTcpConnection() != 0) {
						setSocketTimeout(socketTimeout);
						commState = 3;
					} else {
						dnsreq = 1;
						operation = -1;
						commState = 0;
						removeTcpConnection();
						nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long) emailPollRate * 1000);
					}

					return 0;
				}

				return 0;
			}
		}

		return 0;
	}

	/**
	 * Builds each recipient command in recBuf as str12, the address, then str8, str54 and str55,
	 * and sends it asynchronously. For example, "a@x;b@y" sends one command for a@x at the ';' and
	 * one for b@y after the loop.
	 */
	public void sendRecipient() {
		clearBuff(recBuf);
		recBuf.clear();
		int increase = 0;
		((OutStream) recOut).print(KitConst.str12);
		// ';' and ',' separate recipients; each one is sent as its own command
		for (int i = 0; recipient.get(i) != 0; ++i) {
			if (recipient.get(i) == 59 || recipient.get(i) == 44) {
				((OutStream) recOut).print(KitConst.str8);
				((OutStream) recOut).print(KitConst.str54);
				((OutStream) recOut).print(KitConst.str55);
				comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, requestTimeout);
				commState = 2;
				increase = 1;
				continue;
			}

			// The buffer is reset only at the first address byte after a separator, so the prefix
			// is written once per address.
			if (increase != 0) {
				clearBuff(recBuf);
				recBuf.clear();
				((OutStream) recOut).print(KitConst.str12);
				increase = 0;
			}

			recOut.write(recipient.get(i));
		}

		((OutStream) recOut).print(KitConst.str8);
		((OutStream) recOut).print(KitConst.str54);
		((OutStream) recOut).print(KitConst.str55);
		comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, requestTimeout);
		commState = 2;
	}

	/**
	 * Sends a command that expects a reply: the text plus str54 and str55 is assembled in the
	 * shared buf, and commState becomes 2.
	 */
	public void sendAsyncMessage(StrRef message) {
		buf.clear();
		((OutStream) out).print(message);
		((OutStream) out).print(KitConst.str54);
		((OutStream) out).print(KitConst.str55);
		comm.sendAsyncMessage(buf.bytes, 0, buf.size & 0xFFFF, requestTimeout);
		commState = 2;
	}

	/**
	 * Writes a line without awaiting a reply or changing commState; used for the message headers
	 * and body.
	 */
	public void sendMessage(StrRef message) {
		buf.clear();
		((OutStream) out).print(message);
		((OutStream) out).print(KitConst.str54);
		((OutStream) out).print(KitConst.str55);
		comm.sendMessage(buf.bytes, 0, buf.size & 0xFFFF);
	}

	/**
	 * Publishes the reply in respMsg. A reply starting with neither str56 nor str57 counts as
	 * success and clears faultCause; otherwise the reply text becomes the fault.
	 */
	public byte isResponseOk() {
		respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
		changed(KitConst.slotSmtpService_respMsg);
		if (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str56, Sys.context) == 0
				&& Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str57,
						Sys.context) == 0) {
			faultCause.copyFromStr(KitConst.str5);
			changed(KitConst.slotSmtpService_faultCause);
			return 1;
		}
		faultCause.copyFromStr(Buf_n.toStr(respMsg, Sys.context));
		changed(KitConst.slotSmtpService_faultCause);
		return 0;
	}

	/**
	 * Clears hostIp and asks DnsService to resolve hostName; returns 1 only if the request was
	 * accepted, leaving the result to be polled in state 4.
	 */
	public byte DNSQuery() {
		hostIp.copyFromStr(KitConst.str5);
		changed(KitConst.slotSmtpService_hostIp);
		if (checkDnsPresent() != 0) {
			svc = (DnsService) Sys.app.lookupService(KitConst.typeDnsService);

			if (svc.send(Buf_n.toStr(hostName, Sys.context)) != 0)
				return 1;
			faultCause.copyFromStr(KitConst.str46);
			changed(KitConst.slotSmtpService_faultCause);
			return 0;
		}
		faultCause.copyFromStr(KitConst.str58);
		changed(KitConst.slotSmtpService_faultCause);
		return 0;
	}

	/**
	 * Closes any open socket, parses hostIp and connects to it on port, returning 1 when
	 * openSocket accepts. If the socket is still open after the close attempt, it returns 0
	 * without setting a fault.
	 */
	public byte makeTcpConnection() {
		if (comm.isClosed() != 1)
			removeTcpConnection();
		if (assignIpAddress(Buf_n.toStr(hostIp, Sys.context)) != 0) {
			if (comm.isClosed() != 0) {
				if (comm.openSocket(ipAddr, port, socketTimeout) != 0) {
					faultCause.copyFromStr(KitConst.str5);
					changed(KitConst.slotSmtpService_faultCause);
					return 1;
				}

				faultCause.copyFromStr(KitConst.str59);
				changed(KitConst.slotSmtpService_faultCause);
				((Component) this)
						.setBool(KitConst.slotSmtpService_state, (byte) 0);
				return 0;
			}
		} else {
			faultCause.copyFromStr(KitConst.str60);
			changed(KitConst.slotSmtpService_faultCause);
			((Component) this)
					.setBool(KitConst.slotSmtpService_state, (byte) 0);
		}

		return 0;
	}

	/**
	 * A successful close marks the service disconnected; if closing fails, state is set to 1 and
	 * faultCause gets str61.
	 */
	public void removeTcpConnection() {
		if (comm.closeSocket() != 0) {
			((Component) this).setBool(KitConst.slotSmtpService_state, (byte) 0);
			respMsg.copyFromStr(KitConst.str5);
		} else {
			faultCause.copyFromStr(KitConst.str61);
			changed(KitConst.slotSmtpService_faultCause);
			((Component) this).setBool(KitConst.slotSmtpService_state, (byte) 1);
		}
	}

	/**
	 * Returns 1 when address parses into ipAddr, 0 otherwise.
	 */
	public byte assignIpAddress(StrRef address) {
		if (ipAddr.parse(address) != 0) {
			ipAddr.set(ipAddr);
			return 1;
		}
		return 0;
	}

	/**
	 * Formats the DateTimeServiceStd date and time into the shared tbuf: day, month name and year
	 * separated by str16, then hour, minute and second separated by str17.
	 */
	public static StrRef getTimeStamp() {
		clearBuff(tbuf);
		tbuf.clear();
		DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
		tout.print(KitConst.str62);
		tout.print(KitConst.str5).printInt(dt.day & 0xFF).print(KitConst.str16);
		tout.print(KitConst.str5).print(month[(dt.month & 0xFF) - 1]).print(KitConst.str16);
		tout.print(KitConst.str5).printInt(dt.year).print(KitConst.str16);
		tout.print(KitConst.str5).printInt(dt.hour & 0xFF).print(KitConst.str17);
		tout.print(KitConst.str5).printInt(dt.minute & 0xFF).print(KitConst.str17);
		tout.print(KitConst.str5).printInt(dt.second & 0xFF);

		return Buf_n.toStr(tbuf, Sys.context);
	}

	/**
	 * Zeroes the bytes up to the current size so no old content survives past the end of what is
	 * written next; callers then reset the size with clear.
	 */
	public static void clearBuff(Buf target) {
		int size = target.size & 0xFFFF;
		for (int i = 0; i < size; ++i)
			target.bytes[i] = 0;
	}

	/**
	 * Current ticks divided by 1,000,000; all deadlines and nextSend use this unit.
	 */
	public long getTick() {
		return Sys_n.ticks(Sys.context) / 1000000L;
	}

	public void setResponseTimeout(int timeout) {
		responseTimeout = (getTick() + timeout);
	}

	public void setSocketTimeout(int timeout) {
		socketTimeoutCount = (getTick() + timeout);
	}

	/**
	 * Packs three bytes into one 24-bit value with the first in the top 8 bits; for example, 1, 2,
	 * 3 give 0x010203.
	 */
	public int _base64_encode_triple(int first, int second, int third) {
		return (((first & 255) << 8) + (second & 255) << 8) + (third & 255);
	}

	/**
	 * Encodes source into encoded64, four characters per three input bytes, using str63 as the
	 * 64-entry table. It returns null when the output would exceed 191 characters: 141 input bytes
	 * need 188 and pass, while 142 need 192 and fail.
	 */
	public StrRef base64_encode(StrRef source) {
		Str_n.clear(encoded64, Sys.context);
		int enclen = 0;
		int targetlen = Str_n.length(source, Sys.context);
		int i = targetlen;
		if ((targetlen + 2) / 3 * 4 > 191)
			return null;
		while (i >= 3) {
			int tmp = _base64_encode_triple(
					Str_n.get(source, targetlen - i,
							Sys.context),
					Str_n.get(source, targetlen - i + 1,
							Sys.context),
					Str_n.get(source, targetlen - i + 2,
							Sys.context));
			i -= 3;
			// Shifts of 18, 12, 6 and 0 take the four 6-bit fields from the top down.
			for (int j = 18, k = 0; k < 4; j -= 6, k++) {
				Str_n.set(encoded64, enclen++,
						Str_n.get(KitConst.str63, tmp >> j & 63, Sys.context),
						Sys.context);
			}
		}
		// remaining 1 or 2 bytes, padded with '='
		if (i > 0) {
			int byte_0 = 0;
			int byte_1 = 0;
			int byte_2 = 0;
			if (i == 1)
				byte_0 = Str_n.get(source, targetlen - i, Sys.context);
			if (i == 2) {
				byte_0 = Str_n.get(source, targetlen - i, Sys.context);
				byte_1 = Str_n.get(source, targetlen - i + 1, Sys.context);
			}
			int tmp = _base64_encode_triple(byte_0, byte_1, byte_2);
			for (int k = 18, j = 0; j < 4; k -= 6, j++) {
				// Positions past i become '=': one leftover byte gives two characters and two '=',
				// and two leftover bytes give three characters and one '='.
				if (j > i) {
					Str_n.set(encoded64, enclen++, 61, Sys.context);
				} else {
					Str_n.set(encoded64, enclen++,
							Str_n.get(KitConst.str63, tmp >> k & 63, Sys.context),
							Sys.context);
				}
			}
		}

		return encoded64;
	}

	/**
	 * Sets defaults: port 587, a poll rate of 5, 5000 for both timeouts, the buffer capacities,
	 * and dnsreq 1 so the first execute may start a lookup.
	 */
	public void _iInit() {
		super._iInit();
		((Component) this).type = KitConst.typeSmtpService;
		enabled = 1;
		faultCause._iInit(128);
		hostName._iInit(32);
		hostName.copyFromStr(KitConst.str64);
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
		account.copyFromStr(KitConst.str65);
		password._iInit(128);
		password.copyFromStr(KitConst.str66);
		subject._iInit(128);
		subject.copyFromStr(KitConst.str67);
		recipient._iInit(512);
		recipient.copyFromStr(KitConst.str68);
		replyTo._iInit(128);
		replyTo.copyFromStr(KitConst.str69);
		greeting._iInit(512);
		greeting.copyFromStr(KitConst.str70);
		lastEmailSent._iInit(512);
		ipAddr._iInit();
		Str_n._iInit(encoded64, 192, Sys.context);
		commState = 0;
		operation = 0;
		email._iInit();
		nextSend = 0;
		responseTimeout = 0;
		socketTimeoutCount = 0;
		svc = null;
		dnsreq = 1;
	}

	/**
	 * Binds each static stream to its static buffer (tout to tbuf, out to buf, recOut to recBuf);
	 * this must run before any send or timestamp.
	 */
	public static void _sInit() {
		tbuf._iInit(128);
		tout._iInit(tbuf);
		buf._iInit(512);
		out._iInit(buf);
		comm._iInit();
		recBuf._iInit(256);
		recOut._iInit(recBuf);
	}

}
