/*
 * Queues email messages and delivers them over SMTP through a polled, non-blocking state machine.
 * execute starts a DNS lookup of hostName only when the service is enabled, the queue is
 * non-empty, state is not 1, the poll time has passed and dnsreq allows it. work then moves
 * commState from DNS wait to TCP connect to a numbered run of protocol steps in operation, each
 * awaiting a reply checked by isResponseOk. The delivered message is popped once the reply to its
 * body is accepted; a rejected reply or a timeout jumps to closing the connection and
 * rescheduling. The socket, buffers and streams are static and so shared by every instance, while
 * fault text, counters and the queue count are published through slot changes.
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
   * Set to 1 once the TCP connection is verified and to 0 when it fails or closes; execute starts
   * nothing while it is 1.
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
  public IpAddr ipAddr = new IpAddr();
  public static StrRef base64char;
  /**
   * Holds the result of base64_encode; each call overwrites it, so the returned value must be sent
   * before the next encode.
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
   * Index of the protocol step that work runs next: -1 awaits the server's first reply, 0 to 9 are
   * exchange steps, and 10 closes and reschedules.
   */
  public int operation;
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  public static ClientTcpSocket comm = new ClientTcpSocket();
  public static Buf recBuf = new Buf();
  public static BufOutStream recOut = new BufOutStream();
  /**
   * getTimeStamp indexes this with the clock's month minus one, so months 1 to 12 map to entries 0
   * to 11.
   */
  public static StrRef[] month = { KitConst.str29, KitConst.str30, KitConst.str80, KitConst.str32, KitConst.str33, KitConst.str81, KitConst.str82, KitConst.str36, KitConst.str83, KitConst.str38, KitConst.str39, KitConst.str40 };
  public EmailStack email = new EmailStack();
  /**
   * Deadlines and poll times are in getTick units; the poll rate is multiplied by 1000 to match
   * that unit.
   */
  public long nextSend;
  public long responseTimeout;
  public long socketTimeoutCount;
  public DnsService svc;
  /**
   * Nonzero while a new DNS lookup may start; cleared when a lookup succeeds, so execute stays
   * idle for the rest of the session.
   */
  public byte dnsreq;
  
  public void start()
  {
    setQueueStr();
    // The first attempt waits one full poll period; with the default rate of 5 this is getTick() +
    // 5000.
    nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long)emailPollRate * 1000);
  }
  
  public void execute()
  {
    if ((enabled ^ 0x1) != 0) {
      return;
    }
    if (((email.isEmpty()) ^ 0x1) != 0) {
      if ((state ^ 0x1) != 0) {
        // Passes only when the current tick is strictly greater than nextSend.
        if (((Sys_n.ticks(Sys.context) / 1000000L > nextSend ? 0 : 1) ^ 0x1) != 0) {
          if (dnsreq != 0) {
            // A lookup is already pending, so a second query is not sent.
            if ((commState != 4 ? 0 : 1) != 0) {
              return;
            }
            if (DNSQuery() != 0)
            {
              // work's case 4 waits for the DNS result until this deadline.
              setResponseTimeout(((Integer)Integer.valueOf(requestTimeout)).intValue());
              commState = 4;
            }
            else
            {
              dnsreq = 1;
              

              commState = 0;
              // On a failed query the next attempt waits another poll period.
              nextSend = ((Sys_n.ticks(Sys.context) / 1000000L + (long)emailPollRate * 1000));
            }
          }
        }
      }
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  public void send(Buf pMessage, Buf pSubject)
  {
    // When the queue is full, one entry is popped and counted as discarded before the new message
    // is pushed, so the queue never grows past stacksize.
    if ((email.size >= email.stacksize ? 0 : 1) == 0)
    {
      email.pop();
      setInt(KitConst.slotSmtpService_emailDiscarded, emailDiscarded + 1);
    }
    email.push(pMessage, pSubject);
    setQueueStr();
  }
  
  public void test(Buf pMessage)
  {
    send(pMessage, subject);
  }
  
  public void resetEmailCount()
  {
    setInt(KitConst.slotSmtpService_emailSent, 0);
    setInt(KitConst.slotSmtpService_emailDiscarded, 0);
  }
  
  public void clearEmailQueue()
  {
    // Dropping to idle before closing keeps work from running further steps on the closed socket.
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
    clearBuff(emailQueue);
    emailQueue.clear();
    emailQueue.copyFromStr(Sys_n.intStr(email.size, Sys.context));
    // The byte at size-1 becomes '/' (47), then '2' (50), '0' (48) and a zero byte are appended;
    // if the copy counts its terminator in size, 3 queued messages read "3/20".
    emailQueue.bytes[((emailQueue.size & 0xFFFF) - 1)] = 47;
    int len = (emailQueue.size & 0xFFFF);emailQueue.size = ((short)(len + 1));emailQueue.bytes[len] = 50;
    len = (emailQueue.size & 0xFFFF);emailQueue.size = ((short)(len + 1));emailQueue.bytes[len] = 48;
    len = (emailQueue.size & 0xFFFF);emailQueue.size = ((short)(len + 1));emailQueue.bytes[len] = 0;
    
    changed(KitConst.slotSmtpService_emailQueue);
  }
  
  public static byte checkDatePresent()
  {
    return Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null ? (byte)0 : (byte)1;
  }
  
  public static byte checkDnsPresent()
  {
    return Sys.app.lookupService(KitConst.typeDnsService) == null ? (byte)0 : (byte)1;
  }
  
  // commState: 0 idle, 1 sending, 2 waiting for response, 3 waiting for connect, 4 waiting for DNS
  public byte work()
  {
    switch (commState)
    {
    case 0: 
      return 0;
    case 1: 
      // Step -1 sends nothing and only waits for the server's opening reply.
      if ((operation != -1 ? 0 : 1) != 0) {
        commState = 2;
      } else if ((operation != 0 ? 0 : 1) != 0) {
        operation += 1;
      } else if ((operation != 1 ? 0 : 1) != 0) {
        operation += 1;
      } else if ((operation != 2 ? 0 : 1) != 0) {
        sendAsyncMessage(KitConst.str55);
      } else if ((operation != 3 ? 0 : 1) != 0) {
        sendAsyncMessage(KitConst.str56);
      } else if ((operation != 4 ? 0 : 1) != 0) {
        // Steps 4 and 5 send the account and password base64-encoded; base64_encode returns null
        // for inputs longer than 141 characters.
        sendAsyncMessage(base64_encode(Buf_n.toStr(account, Sys.context)));
      } else if ((operation != 5 ? 0 : 1) != 0) {
        sendAsyncMessage(base64_encode(Buf_n.toStr(password, Sys.context)));
      } else if ((operation != 6 ? 0 : 1) != 0) {
        sendAsyncMessage(BufUtil.concatAccount(Buf_n.toStr(from, Sys.context)));
      } else if ((operation != 7 ? 0 : 1) != 0) {
        sendRecipient();
      } else if ((operation != 8 ? 0 : 1) != 0) {
        sendAsyncMessage(KitConst.str57);
      } else if ((operation != 9 ? 0 : 1) != 0) {
        // Step 9 writes the date header (when a clock service exists), the other headers and the
        // body without waiting; only the final async line waits, and its reply decides whether the
        // message counts as sent.
        if (checkDatePresent() != 0) sendMessage(BufUtil.trimDate((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)));
        sendMessage(BufUtil.concatFrom(Buf_n.toStr(from, Sys.context)));
        sendMessage(BufUtil.concatTo(Buf_n.toStr(recipient, Sys.context)));
        sendMessage(BufUtil.concatReplyTo(Buf_n.toStr(replyTo, Sys.context)));
        sendMessage(BufUtil.concatSubject(Buf_n.toStr(email.getSubject(), Sys.context)));
        sendMessage(KitConst.str4);
        sendMessage(Buf_n.toStr(greeting, Sys.context));
        sendMessage(Buf_n.toStr(email.get(), Sys.context));
        sendMessage(KitConst.str45);
        sendAsyncMessage(KitConst.str58);
        // Records the body before its reply arrives, so it shows the last message attempted even
        // if the reply later rejects it.
        lastEmailSent.copyFromStr(Buf_n.toStr(email.get(), Sys.context));
        changed(KitConst.slotSmtpService_lastEmailSent);
      } else if ((operation != 10 ? 0 : 1) != 0)
      {
        removeTcpConnection();
        
        commState = 0;
        dnsreq = 1;
        


        // After a session the next attempt waits one poll period, even if more messages are
        // queued.
        nextSend = ((Sys_n.ticks(Sys.context) / 1000000L + (long)emailPollRate * 1000));
      }
      // Each pass through case 1, step 10 included, restarts the reply deadline.
      setResponseTimeout(((Integer)Integer.valueOf(requestTimeout)).intValue());
      break;
    case 2: 
      if ((getTick() >= responseTimeout ? 0 : 1) != 0)
      {
        // readSocket returning 0 means no reply yet, so the state is checked again on the next
        // call.
        if (comm.readSocket() != 0)
        {
          if (isResponseOk() != 0)
          {
            // Only the accepted reply to step 9 counts the message as sent and removes it from the
            // queue.
            if ((operation != 9 ? 0 : 1) != 0)
            {
              setInt(KitConst.slotSmtpService_emailSent, emailSent + 1);
              email.pop();
              setQueueStr();
            }
            operation += 1;
          }
          else
          {
            // Any rejected reply skips the remaining steps and goes straight to closing.
            operation = 10;
          }
          commState = 1;
        }
      }
      else
      {
        faultCause.copyFromStr(KitConst.str59);
        changed(KitConst.slotSmtpService_faultCause);
        operation = 10;
        commState = 1;
      }
      break;
    case 3: 
      if ((getTick() >= socketTimeoutCount ? 0 : 1) != 0)
      {
        // Until verifySocket reports the connection, each call just polls again.
        if (comm.verifySocket() != 0)
        {
          faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotSmtpService_faultCause);
          setBool(KitConst.slotSmtpService_state, (byte)1);
          operation = -1;
          setResponseTimeout(((Integer)Integer.valueOf(requestTimeout)).intValue());
          commState = 2;
        }
      }
      else
      {
        // The connect timed out: close, mark the state off and retry after one poll period.
        faultCause.copyFromStr(KitConst.str54);
        changed(KitConst.slotSmtpService_faultCause);
        setBool(KitConst.slotSmtpService_state, (byte)0);
        operation = -1;
        


        dnsreq = 1;
        commState = 0;
        removeTcpConnection();
        nextSend = (Sys_n.ticks(Sys.context) / 1000000L + (long)emailPollRate * 1000);
      }
      break;
    case 4: 
      if ((getTick() >= responseTimeout ? 0 : 1) != 0)
      {
        // An empty lastResult means the lookup has not answered yet.
        if ((Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0 ? 1 : 0) != 0)
        {
          hostIp.copyFromBuf(svc.lastResult);
          changed(KitConst.slotSmtpService_hostIp);
          faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotSmtpService_faultCause);
          dnsreq = 0;
          if (makeTcpConnection() != 0)
          {
            setSocketTimeout(((Integer)Integer.valueOf(socketTimeout)).intValue());
            

            commState = 3;
          }
          else
          {
            // A failed connect restores dnsreq so the next poll starts a new lookup.
            dnsreq = 1;
            
            operation = -1;
            commState = 0;
            removeTcpConnection();
            nextSend = ((Sys_n.ticks(Sys.context) / 1000000L + (long)emailPollRate * 1000));
          }
        }
      }
      else
      {
        // nextSend is left unchanged here, so execute may query again on its next pass.
        dnsreq = 1;
        
        faultCause.copyFromStr(KitConst.str53);
        changed(KitConst.slotSmtpService_faultCause);
        commState = 0;
      }
      break;
    }
    return 0;
  }
  
  public void sendRecipient()
  {
    clearBuff(recBuf);
    recBuf.clear();
    boolean commaFound = false;
    recOut.print(KitConst.str13);
    // Scans recipient up to its first zero byte, sending one recipient line per address.
    for (int i = 0; (recipient.get(i) == 0 ? 0 : 1) != 0; i++) {
      // ';' and ',' separate recipients
      if ((recipient.get(i) != 59) && (recipient.get(i) != 44))
      {
        if (commaFound)
        {
          clearBuff(recBuf);
          recBuf.clear();
          recOut.print(KitConst.str13);
          commaFound = false;
        }
        recOut.write(recipient.get(i));
      }
      else
      {
        // A separator ends the current address, which is sent on its own; "a@x;b@y" yields two
        // sends, the second after the loop.
        recOut.print(KitConst.str9);
        recOut.print(KitConst.str60);
        recOut.print(KitConst.str61);
        comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, requestTimeout);
        commState = 2;
        commaFound = true;
      }
    }
    recOut.print(KitConst.str9);
    recOut.print(KitConst.str60);
    recOut.print(KitConst.str61);
    comm.sendAsyncMessage(recBuf.bytes, 0, recBuf.size & 0xFFFF, requestTimeout);
    commState = 2;
  }
  
  /**
   * Sends one terminated line and sets commState to 2 so work waits for its reply.
   */
  public void sendAsyncMessage(StrRef msg)
  {
    buf.clear();
    out.print(msg);
    out.print(KitConst.str60);
    out.print(KitConst.str61);
    comm.sendAsyncMessage(buf.bytes, 0, buf.size & 0xFFFF, requestTimeout);
    commState = 2;
  }
  
  /**
   * Sends one terminated line without waiting; commState is left unchanged.
   */
  public void sendMessage(StrRef msg)
  {
    buf.clear();
    out.print(msg);
    out.print(KitConst.str60);
    out.print(KitConst.str61);
    comm.sendMessage(buf.bytes, 0, buf.size & 0xFFFF);
  }
  
  public byte isResponseOk()
  {
    // Copies the reply into respMsg and publishes it, whether or not it is accepted.
    respMsg.copyFromStr(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
    changed(KitConst.slotSmtpService_respMsg);
    // The reply is accepted only if it starts with neither str62 nor str63; otherwise its text
    // becomes faultCause.
    if (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str62, Sys.context) == 0) {
      if (Str_n.startsWith(Buf_n.toStr(respMsg, Sys.context), KitConst.str63, Sys.context) == 0)
      {
        faultCause.copyFromStr(KitConst.str7);
        changed(KitConst.slotSmtpService_faultCause);
        return 1;
      }
    }
    faultCause.copyFromStr(Buf_n.toStr(respMsg, Sys.context));
    changed(KitConst.slotSmtpService_faultCause);
    return 0;
  }
  
  public byte DNSQuery()
  {
    hostIp.copyFromStr(KitConst.str7);
    changed(KitConst.slotSmtpService_hostIp);
    // Without a DNS service no lookup can run, so execute falls back to waiting a poll period.
    if ((checkDnsPresent() ^ 0x1) != 0)
    {
      faultCause.copyFromStr(KitConst.str64);
      changed(KitConst.slotSmtpService_faultCause);
      return 0;
    }
    svc = ((DnsService)Sys.app.lookupService(KitConst.typeDnsService));
    // Returns 1 once the query is sent; the result is read later from svc.lastResult in work.
    if (svc.send(Buf_n.toStr(hostName, Sys.context)) != 0) {
      return 1;
    }
    faultCause.copyFromStr(KitConst.str53);
    changed(KitConst.slotSmtpService_faultCause);
    return 0;
  }
  
  public byte makeTcpConnection()
  {
    // Any open socket is closed first so a new session starts from a closed socket.
    if ((comm.isClosed() ^ 0x1) != 0) {
      removeTcpConnection();
    }
    // hostIp must parse as an address; a failed parse sets fault str66 and state 0.
    if (assignIpAddress(Buf_n.toStr(hostIp, Sys.context)) != 0) {
      // If the socket is still open after the close attempt, nothing is opened and 0 is returned
      // without setting a fault.
      if (comm.isClosed() != 0) {
        if (comm.openSocket(ipAddr, ((Integer)Integer.valueOf(port)).intValue(), ((Integer)Integer.valueOf(socketTimeout)).intValue()) != 0)
        {
          faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotSmtpService_faultCause);
          return 1;
        }
        faultCause.copyFromStr(KitConst.str65);
        changed(KitConst.slotSmtpService_faultCause);
        setBool(KitConst.slotSmtpService_state, (byte)0);
        return 0;
      }
    } else {
      faultCause.copyFromStr(KitConst.str66);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte)0);
    }
    return 0;
  }
  
  public void removeTcpConnection()
  {
    // A failed close leaves state at 1, which keeps execute from starting new sessions.
    if (comm.closeSocket() != 0)
    {
      setBool(KitConst.slotSmtpService_state, (byte)0);
      respMsg.copyFromStr(KitConst.str7);
    }
    else
    {
      faultCause.copyFromStr(KitConst.str67);
      changed(KitConst.slotSmtpService_faultCause);
      setBool(KitConst.slotSmtpService_state, (byte)1);
    }
  }
  
  public byte assignIpAddress(StrRef str)
  {
    if ((ipAddr.parse(str) ^ 0x1) != 0) {
      return 0;
    }
    ipAddr.set(ipAddr);
    return 1;
  }
  
  public static StrRef getTimeStamp()
  {
    clearBuff(tbuf);
    tbuf.clear();
    
    DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without a clock service an empty string is returned.
    if (checkDatePresent() == 0) return Buf_n.toStr(tbuf, Sys.context); // no clock: no timestamp
    

    tout.print(KitConst.str68);
    // Day, hour, minute and second below 10 get str21 printed before them as padding.
    if (((dateTimeServiceStd.day & 0xFF) < 10 ? 1 : 0) != 0) {
      tout.print(KitConst.str21);
    }
    tout.print(KitConst.str7).printInt(dateTimeServiceStd.day & 0xFF).print(KitConst.str17);
    

    tout.print(KitConst.str7).print(month[((dateTimeServiceStd.month & 0xFF) - 1)]).print(KitConst.str17);
    tout.print(KitConst.str7).printInt(dateTimeServiceStd.year).print(KitConst.str17);
    if (((dateTimeServiceStd.hour & 0xFF) < 10 ? 1 : 0) != 0) {
      tout.print(KitConst.str21);
    }
    tout.print(KitConst.str7).printInt(dateTimeServiceStd.hour & 0xFF).print(KitConst.str18);
    if (((dateTimeServiceStd.minute & 0xFF) < 10 ? 1 : 0) != 0) {
      tout.print(KitConst.str21);
    }
    tout.print(KitConst.str7).printInt(dateTimeServiceStd.minute & 0xFF).print(KitConst.str18);
    if (((dateTimeServiceStd.second & 0xFF) < 10 ? 1 : 0) != 0) {
      tout.print(KitConst.str21);
    }
    tout.print(KitConst.str7).printInt(dateTimeServiceStd.second & 0xFF);
    tout.print(KitConst.str69);
    // utcOffset is in seconds; for -19800 str19 is printed, then 19800 gives 5 hours and 30
    // minutes, both padded to two digits.
    int os = dateTimeServiceStd.utcOffset;
    if ((os < 0 ? 1 : 0) != 0)
    {
      tout.print(KitConst.str19);
      os *= -1;
    }
    else
    {
      tout.print(KitConst.str20);
    }
    int hours = os / 3600;
    int minutes = os % 3600 / 60;
    if ((hours < 10 ? 1 : 0) != 0) {
      tout.print(KitConst.str21);
    }
    tout.print(Sys_n.intStr(hours, Sys.context));
    tout.print(KitConst.str18);
    if ((minutes < 10 ? 1 : 0) != 0) {
      tout.print(KitConst.str21);
    }
    tout.print(Sys_n.intStr(minutes, Sys.context));
    tout.print(KitConst.str70);
    
    return Buf_n.toStr(tbuf, Sys.context);
  }
  
  public static void clearBuff(Buf x)
  {
    // Zeroes bytes 0 to size-1 so no stale text remains after shorter content.
    int size = x.size & 0xFFFF;
    for (int j = 0; (j >= size ? 0 : 1) != 0; j++) {
      x.bytes[j] = 0;
    }
  }
  
  /**
   * Scales the system tick count down by one million; every deadline here uses this unit.
   */
  public long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  public void setResponseTimeout(int timeout)
  {
    responseTimeout = (getTick() + timeout);
  }
  
  public void setSocketTimeout(int timeout)
  {
    socketTimeoutCount = (getTick() + timeout);
  }
  

  public int _base64_encode_triple(int u0, int u1, int u2)
  {
    // Packs three bytes into 24 bits as u0<<16 | u1<<8 | u2, masking each to 8 bits first.
    u0 &= 0xFF;u0 <<= 8;u0 |= (u1 &= 0xFF);u0 <<= 8;u0 |= (u2 &= 0xFF);
    return u0;
  }
  
  public StrRef base64_encode(StrRef src)
  {
    Str_n.clear(encoded64, Sys.context);
    
    int j = 0;
    


    int out = 0;
    int src_len = Str_n.length(src, Sys.context);
    int remain = src_len;
    // encoded output must fit in encoded64
    if (((src_len + 2) / 3 * 4 > 191 ? 1 : 0) != 0) {
      return null;
    }
    // Each full group of three bytes yields four 6-bit indexes into str71, taken from bit 18 down
    // to bit 0.
    while ((remain < 3 ? 0 : 1) != 0)
    {
      int triple = _base64_encode_triple(
        Str_n.get(src, src_len - remain, Sys.context), 
        Str_n.get(src, src_len - remain + 1, Sys.context), 
        Str_n.get(src, src_len - remain + 2, Sys.context));
      remain -= 3;
      int s = 18;
      for (j = 0; (j < 4 ? 1 : 0) != 0; j++)
      {
        Str_n.set(encoded64, out++, Str_n.get(KitConst.str71, triple >> s & 0x3F, Sys.context), Sys.context);
        s -= 6;
      }
    }
    // One or two leftover bytes are zero-padded to a triple; a single byte 77 packs to 77<<16,
    // giving indexes 19 and 16 followed by two '=' pad chars.
    if ((remain <= 0 ? 0 : 1) != 0)
    {
      int second = 0;
      int value = 0;
      if ((remain != 1 ? 0 : 1) != 0) {
        value = Str_n.get(src, src_len - remain, Sys.context);
      }
      if ((remain != 2 ? 0 : 1) != 0)
      {
        value = Str_n.get(src, src_len - remain, Sys.context);
        second = Str_n.get(src, src_len - remain + 1, Sys.context);
      }
      int triple = _base64_encode_triple(value, second, 0);
      int s = 18;
      for (j = 0; (j < 4 ? 1 : 0) != 0; j++)
      {
        // Output positions past the leftover count become '=' (61): two for one leftover byte, one
        // for two.
        if ((j <= remain ? 0 : 1) != 0)
        {
          Str_n.set(encoded64, out++, (char)61, Sys.context);
        }
        else
        {
          Str_n.set(encoded64, out++, Str_n.get(KitConst.str71, triple >> s & 0x3F, Sys.context), Sys.context);
        }
        s -= 6;
      }
    }
    return encoded64;
  }
  
  public void _iInit()
  {
    super._iInit();
    type = teltaria.vm.easyioFGMail.KitConst.typeSmtpService;
    enabled = ((byte)1);
    faultCause._iInit(128);
    hostName._iInit(64);
    hostName.copyFromStr(KitConst.str72);
    hostIp._iInit(32);
    // Defaults: port 587, a poll period of 5 (5000 ticks once scaled), and 5000-tick socket and
    // reply timeouts.
    port = 587;
    emailPollRate = 5;
    socketTimeout = 5000;
    requestTimeout = 5000;
    respMsg._iInit(512);
    state = 0;
    toOffNormal = ((byte)1);
    toNormal = 0;
    emailSent = 0;
    emailDiscarded = 0;
    emailQueue._iInit(12);
    account._iInit(128);
    account.copyFromStr(KitConst.str73);
    password._iInit(128);
    password.copyFromStr(KitConst.str74);
    from._iInit(128);
    from.copyFromStr(KitConst.str75);
    subject._iInit(128);
    subject.copyFromStr(KitConst.str76);
    recipient._iInit(512);
    recipient.copyFromStr(KitConst.str77);
    replyTo._iInit(128);
    replyTo.copyFromStr(KitConst.str78);
    greeting._iInit(512);
    greeting.copyFromStr(KitConst.str79);
    lastEmailSent._iInit(512);
    ipAddr._iInit();
    Str_n._iInit(encoded64, 192, Sys.context);
    commState = 0;
    operation = 0;
    email._iInit();
    nextSend = 0L;
    responseTimeout = 0L;
    socketTimeoutCount = 0L;
    svc = null;
    // Starting with dnsreq set lets the first execute pass begin a lookup.
    dnsreq = 1;
  }
  
  public static void _sInit()
  {
    // Binds each static stream to its static buffer, so printing to tout, out or recOut fills
    // tbuf, buf or recBuf.
    tbuf._iInit(128);
    tout._iInit(tbuf);
    buf._iInit(512);
    out._iInit(buf);
    comm._iInit();
    recBuf._iInit(256);
    recOut._iInit(recBuf);
  }
}
