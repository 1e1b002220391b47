/*
 * Resolves a host name to an IPv4 address over UDP without blocking. send either accepts an
 * address literal at once, or builds a DNS query, sends it to the preferDns server and marks a
 * reply as pending. work must then be polled until it collects a matching reply or the timeout
 * passes. Progress and results are published in lastQuery, lastResult and faultCause, each
 * followed by changed on its slot. tranId ties every reply to the query that caused it.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DnsService
    extends Service
{
    /**
     * Set to one of str40 to str43 on a failure. Reset to str5 when a literal is accepted or a
     * valid reply arrives.
     */
    public Buf faultCause = new Buf();
    public Buf preferDns = new Buf();
    public Buf alterDns = new Buf();
    /**
     * Added to the send tick to form responseTimeout, in the units getTick returns; 2000 by
     * default.
     */
    public int timeout;
    public Buf lastQuery = new Buf();
    public Buf lastResult = new Buf();
    public teltaria.vm.inet.IpAddr ipAddr = new teltaria.vm.inet.IpAddr();
    public teltaria.vm.inet.UdpSocket socket = new teltaria.vm.inet.UdpSocket();
    public teltaria.vm.inet.UdpDatagram datagram = new teltaria.vm.inet.UdpDatagram();
    /**
     * 512-byte receive buffer that readSocket and getResponseValue parse in place.
     */
    public Buf in = new Buf();
    public Buf outPacket = new Buf();
    public BufOutStream out = new BufOutStream();
    public byte isPortOpen;
    public Buf bufDns = new Buf();
    public BufOutStream outDns = new BufOutStream();

    public static int port;

    public long sentTime;
    public long responseTimeout;
    public int tranId;

    public static int SOCKET_IDLE;
    public static int SOCKET_RESPONSE;
    /**
     * 0 means idle, and work then does nothing. 1 means a query is outstanding.
     */
    public int socketState;


    /**
     * Starts a lookup from a buffer's text. The result of send is discarded, so callers must watch
     * lastResult and faultCause.
     */
    public void retrieve(Buf buf)
    {
        this.send(Buf_n.toStr(buf, Sys.context));
    }



    public void changed(Slot slot)
    {
        super.changed(slot);
    }


    public void start()
    {
    }

    public void stop()
    {
        this.closePort();
    }



    /**
     * Opens the socket if it is closed, then binds local port 53. isPortOpen is set only after
     * both steps succeed.
     */
    public byte openPort(byte bind)
    {
        if ((this.socket.isClosed() != 0) && ((teltaria.vm.inet.UdpSocket_n.open(this.socket, Sys.context) ^ 1)) != 0) 
        {
            this.faultCause.copyFromStr(KitConst.str40);
            changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_faultCause);
            return 0;
        }

        if (((teltaria.vm.inet.UdpSocket_n.bind(this.socket, 53, Sys.context) ^ 1)) != 0) 
        {
            this.faultCause.copyFromStr(KitConst.str41);
            changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_faultCause);
            return 0;
        }

        this.isPortOpen = 1;
        return 1;
    }



    /**
     * Acts only when this service opened the port and the socket is still open, so a second call
     * does nothing.
     */
    public void closePort()
    {
        if ((this.isPortOpen != 0) && (((this.socket.isClosed() ^ 1)) != 0)) 
        {
            teltaria.vm.inet.UdpSocket_n.close(this.socket, Sys.context);
            this.isPortOpen = 0;
        }

    }




    /**
     * Meant to be polled. Each call makes at most one receive attempt and always returns 0.
     */
    public byte work()
    {
        switch (this.socketState)
        {
        case 0: 
            return 0;

        case 1: 
            // Before the deadline, a reply that passes readSocket ends the lookup: the fault is
            // cleared, the port closed and the address extracted. A rejected datagram is dropped,
            // and the next poll tries again.
            if (((((DnsService.getTick() >= this.responseTimeout) ? 0 : 1))) != 0) 
            {
                if (this.readSocket() != 0) 
                {
                    this.faultCause.copyFromStr(KitConst.str5);
                    changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_faultCause);
                    this.closePort();
                    this.getResponseValue();
                    this.socketState = 0;
                }


            }
            else
            {
                // Past the deadline the lookup fails with str42 and lastResult is reset. Returning
                // to state 0 lets a new send start.
                this.faultCause.copyFromStr(KitConst.str42);
                changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_faultCause);
                this.lastResult.copyFromStr(KitConst.str5);
                changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_lastResult);
                this.closePort();
                this.socketState = 0;
            }

            return 0;
        }

        return 0;
    }

        /**
         * Returns 1 when the lookup finished at once or a query went out. Returns 0 when the port
         * or the preferDns address is unusable, or the send fails.
         */
        public byte send(StrRef host)
    {
        // A host that already parses as an address is its own result. No query is sent and
        // socketState is left unchanged.
        if (((this.ipAddr.parse(host))) != 0) 
        {
            this.faultCause.copyFromStr(KitConst.str5);
            changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_faultCause);
            this.lastQuery.copyFromStr(host);
            changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_lastQuery);
            this.lastResult.copyFromStr(host);
            changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_lastResult);
            return 1;
        }


        // An open port is reused. It closes again when a reply or a timeout ends the lookup.
        if (((this.isPortOpen ^ 1)) != 0) 
        {
            this.openPort((byte) 1);
        }


        // Only preferDns is queried. On success the datagram is aimed at that server on port 53.
        if (((this.ipAddr.parse(Buf_n.toStr(this.preferDns, Sys.context))) != 0) && (this.isPortOpen != 0)) 
        {
            this.ipAddr.set(this.ipAddr);
            this.datagram.addr = this.ipAddr;
            this.datagram.port = 53;
            if (this.sendMessage(host) != 0) 
            {
                this.socketState = 1;
                return 1;
            }

        }


        return 0;
    }

    public byte sendMessage(StrRef host)
    {
        this.lastQuery.copyFromStr(host);
        changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_lastQuery);
        this.lastResult.copyFromStr(KitConst.str5);
        changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_lastResult);

        // Sets the deadline for work: for example, sent at tick 5000 with timeout 2000 gives
        // responseTimeout 7000.
        this.sentTime = DnsService.getTick();
        this.responseTimeout = (this.sentTime + this.timeout);

        int bufLen = Str_n.length(host, Sys.context);
        // getId advances tranId, which readSocket later compares with the reply's ID.
        int transId = this.getId();

        this.outPacket.clear();

        // header: transaction id, recursion desired, one question
        this.out.write((transId & 65280) >> 8);

        this.out.write(transId & 255);

        this.out.write(1);

        this.out.write(0);

        this.out.write(0);

        this.out.write(1);

        this.out.write(0);

        this.out.write(0);

        this.out.write(0);

        this.out.write(0);

        this.out.write(0);

        this.out.write(0);

        // question name: each dot-separated label is preceded by its length
        int index = 0;
        int _end = 0;
        int i = 0;
        while ((((i >= Str_n.length(host, Sys.context)) ? 0 : 1)) != 0) 
        {
            // At position 0, the length of the first label is written before its first character.
            // At each later dot, the dot itself is replaced by the length of the next label.
            // Example: ab.c becomes 2 a b 1 c, then the 0 terminator.
            if ((((i != 0) ? 0 : 1)) != 0)
            {
                int len = 0;
                // Scanning stops at a dot or a 0 character, so a host with no dots is written as
                // one label of its full length.
                while ((((Str_n.get(host, index, Sys.context) == 46) ? 0 : 1)) != 0 && Str_n.get(host, index, Sys.context) != 0) 
                {
                    index = (index + 1);
                    len = (len + 1);
                }

                this.out.write(len);

                this.out.write(Str_n.get(host, i, Sys.context));
            }
            else if ((Str_n.get(host, i, Sys.context) == 46) && (i > 0)) 
            {
                index = i;
                int len = 0;
                // Counts the characters after this dot, up to the next dot or 0.
                while ((((Str_n.get(host, index, Sys.context) == 0) ? 0 : 1)) != 0) 
                {
                    index = (index + 1);
                    if ((Str_n.get(host, index, Sys.context) == 46) || (Str_n.get(host, index, Sys.context) == 0)) 
                    {
                        break;
                    }
                    len = (len + 1);
                }

                this.out.write(len);
            }
            else
            {
                this.out.write(Str_n.get(host, i, Sys.context));
            }

            i = (i + 1);
        }

        // name terminator, type A, class IN
        this.out.write(0);

        this.out.write(0);

        this.out.write(1);

        this.out.write(0);

        this.out.write(1);

        // Length is 12 header bytes, plus the name (host length + 2), plus 4 bytes of type and
        // class, i.e. host length + 18. For ab.c that gives 22.
        this.datagram.len = ((bufLen + 5) + 13);
        this.datagram.buf = this.outPacket.bytes;

        if (((teltaria.vm.inet.UdpSocket_n.send(this.socket, this.datagram, Sys.context) ^ 1)) != 0) 
        {
            this.faultCause.copyFromStr(KitConst.str43);
            changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_faultCause);
            return 0;
        }

        return 1;
    }

    /**
     * Returns 1 only for a datagram received now that passes every check below. 0 covers both no
     * data and a rejected packet.
     */
    public byte readSocket()
    {
        // Offers the whole in buffer. getResponseValue later treats datagram.len as the received
        // length.
        this.datagram.len = ((int)((int)(this.in.bytesLen & 65535)));
        this.datagram.buf = this.in.bytes;
        if (((teltaria.vm.inet.UdpSocket_n.receive(this.socket, this.datagram, Sys.context))) != 0) 
        {
            // a response must come from port 53 and carry at least the 12-byte header
            if ((this.datagram.len < 12) || (this.datagram.port != 53)) 
            {
                return 0;
            }

            // the response must answer the query that was sent
            int respId = (((this.in.bytes[0] & 255) << 8) | (this.in.bytes[1] & 255));
            if (respId != this.tranId) 
            {
                return 0;
            }

            return 1;
        }

        return 0;
    }


    /**
     * If no usable A record is found, nothing is printed, and lastResult receives the cleared
     * bufDns contents.
     */
    public StrRef getResponseValue()
    {
        this.bufDns.clear();
        this.clearBuff();
        // the address is taken from the first A record of a successful response
        int i = -1;
        // Capping len at the buffer size keeps every index below inside in.bytes.
        int len = this.datagram.len;
        if (len > this.in.bytes.length) 
        {
            len = this.in.bytes.length;
        }
        // The low four bits of byte 3 are the response code, and only 0 is parsed. Bytes 6 and 7
        // hold the answer count.
        if ((len >= 12) && ((this.in.bytes[3] & 15) == 0)) 
        {
            int count = (((this.in.bytes[6] & 255) << 8) | (this.in.bytes[7] & 255));
            // Skips the question name plus its 4 type and class bytes to reach the first answer.
            int pos = (this.skipName(12, len) + 4);
            while ((count > 0) && (pos < len)) 
            {
                pos = this.skipName(pos, len);
                // Each answer needs 10 fixed bytes after its name: type at offset 0, class, a
                // 4-byte TTL, and the data length at offset 8.
                if ((pos + 10) > len) 
                {
                    break;
                }
                int rtype = (((this.in.bytes[pos] & 255) << 8) | (this.in.bytes[pos + 1] & 255));
                int rlen = (((this.in.bytes[pos + 8] & 255) << 8) | (this.in.bytes[pos + 9] & 255));
                pos = (pos + 10);
                // Only a type 1 record with 4 data bytes is taken. Other records are skipped by
                // their data length, and count bounds the loop.
                if ((rtype == 1) && (rlen == 4) && ((pos + 4) <= len)) 
                {
                    i = pos;
                    break;
                }
                pos = (pos + rlen);
                count = (count - 1);
            }
        }
        int j = 0;
        // Setting j to 4 skips printing when no record was found.
        if ((i < 0) || ((i + 4) > this.in.bytes.length)) 
        {
            j = 4;
        }
        while ((((j >= 4) ? 0 : 1)) != 0) 
        {
            // Prints the four octets as unsigned decimals, with str44 after each of the first
            // three.
            this.outDns.print(KitConst.str5).printInt((int)((int)(this.in.bytes[(j + i)] & 255) & 255));
            if (((((j >= 3) ? 0 : 1))) != 0) 
            {
                this.outDns.print(KitConst.str44);
            }

            j = (j + 1);
        }

        this.lastResult.copyFromStr(Buf_n.toStr(this.bufDns, Sys.context));
        changed(teltaria.vm.easyioFGMail.KitConst.slotDnsService_lastResult);

        return Buf_n.toStr(this.bufDns, Sys.context);
    }


    /**
     * Returns the position just past a name. A 0 byte ends the name, a byte with both top bits set
     * starts a 2-byte pointer, and any other byte is a label length. Example: 2 a b 1 c 0 at 12
     * returns 18. Running past len returns len, which stops both callers.
     */
    private int skipName(int pos, int len)
    {
        while (pos < len) 
        {
            int b = (this.in.bytes[pos] & 255);
            if (b == 0) 
            {
                return (pos + 1);
            }
            if ((b & 192) == 192) 
            {
                return (pos + 2);
            }
            pos = (pos + b + 1);
        }
        return len;
    }


    public void clearBuff()
    {
        int i = 0;
        while ((((i >= 16) ? 0 : 1)) != 0) 
        {
            this.bufDns.bytes[i]= 0;
            i = (i + 1);
        }
    }



    /**
     * Divides Sys_n.ticks by 1,000,000. sentTime, responseTimeout and timeout all use these units.
     */
    public static long getTick()
    {
        return (Sys_n.ticks(Sys.context) / 1000000L);
    }



    /**
     * Cycles from 1 to 255: the first call after _iInit gives 1, and the call after 255 wraps back
     * to 1. So the ID's high byte is always 0 and 0 is never sent.
     */
    public int getId()
    {
        if (((((this.tranId < 255) ? 0 : 1))) != 0) 
        {
            this.tranId = 1;
        }
        else
        {
            this.tranId = (this.tranId + 1);
        }


        return this.tranId;
    }




    /**
     * Attaches out to outPacket and outDns to bufDns, which sendMessage and getResponseValue write
     * through, and sets the defaults.
     */
    public void _iInit()
    {
        super._iInit();
        this.type = teltaria.vm.easyioFGMail.KitConst.typeDnsService;
        this.faultCause._iInit(128);
        this.preferDns._iInit(16);
        this.preferDns.copyFromStr(KitConst.str45);
        this.alterDns._iInit(16);
        this.alterDns.copyFromStr(KitConst.str46);
        this.timeout = 2000;
        this.lastQuery._iInit(32);
        this.lastQuery.copyFromStr(KitConst.str5);
        this.lastResult._iInit(32);
        this.lastResult.copyFromStr(KitConst.str5);
        this.ipAddr._iInit();
        this.socket._iInit();
        this.datagram._iInit();
        this.in._iInit(512);
        this.outPacket._iInit(512);
        this.out._iInit(this.outPacket);
        this.bufDns._iInit(16);
        this.outDns._iInit(this.bufDns);
        this.sentTime = 0L;
        this.responseTimeout = 0L;
        this.tranId = 0;
        this.socketState = 0;
    }
}
