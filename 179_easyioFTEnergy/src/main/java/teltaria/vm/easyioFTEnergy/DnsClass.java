/*
 * Resolves a host name to an IPv4 address by sending one DNS A-record query over UDP and polling
 * for the reply without blocking. A caller runs _iInit, calls send() with the name and a server
 * address, then calls work() repeatedly until socketState returns to 0. work() reads the reply, or
 * gives up at the deadline, and closes the socket. The outcome is left in lastResult and
 * faultCause. The packet buffers, the datagram and ipAddr are single shared instances, so only one
 * query can be in flight at a time.
 */
package teltaria.vm.easyioFTEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

@SuppressWarnings("all")
public class DnsClass {

    // Config:
    public Buf faultCause = new Buf(); // fault message
    public Buf preferDns = new Buf();
    public Buf alterDns = new Buf();
    public int timeout; // timeout for dns query, in milliseconds
    public Buf lastQuery = new Buf(); // last ip or host name queried
    public Buf lastResult = new Buf(); // last result obtained from ip or host name queried
    public byte debug;

    // Intermediates:

    public IpAddr ipAddr = new IpAddr();

    public UdpSocket socket = new UdpSocket();

    public UdpDatagram datagram = new UdpDatagram();

    /**
     * Receive buffer; readSocket offers its whole capacity to each receive and getResponseValue
     * parses the reply from it.
     */
    public Buf in = new Buf();

    /**
     * Holds the outgoing query as out writes into it; its bytes become the datagram payload.
     */
    public Buf outPacket = new Buf();

    public BufOutStream out = new BufOutStream();

    /**
     * Set to 1 only after openPort binds, and reset only when closePort actually closes the
     * socket.
     */
    public byte isPortOpen;

    /**
     * Text of the resolved address; its 16 bytes fit the longest dotted form (15 characters) plus
     * a terminator.
     */
    public Buf bufDns = new Buf();

    public BufOutStream outDns = new BufOutStream();

    public static int port;

    public long sentTime;

    /**
     * Deadline in getTick() units: sentTime plus timeout.
     */
    public long responseTimeout;

    /**
     * Identifier of the most recent query, advanced by getId and compared with replies by isReply.
     */
    public int tranId;

    public static int SOCKET_IDLE;

    public static int SOCKET_RESPONSE;

    /**
     * 0 when idle, 1 while waiting for a reply; only send() sets 1 and only work() returns it to
     * 0.
     */
    public int socketState;

    ///////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////

    public void stop() {
	closePort();
    }

    /**
     * Opens the socket if it is closed and binds it to local port 53; returns 1 with isPortOpen
     * set, or 0 with faultCause set.
     */
    public byte openPort(byte busy) {
	if (socket.isClosed() != 0) {
	    if (UdpSocket_n.open(socket, Sys.context) == 0) {
		faultCause.copyFromStr(KitConst.ERR_OPEN_SOCKET);
		return 0;
	    }
	}
	if (UdpSocket_n.bind(socket, 53, Sys.context) == 0) {
	    faultCause.copyFromStr(KitConst.ERR_BIND_PORT);
	    return 0;
	}
	isPortOpen = 1;
	return 1;
    }
    /*
     * Closes the socket if it was opened
     */

    public void closePort() {
	if (isPortOpen != 0) {
	    if (socket.isClosed() == 0) {
		UdpSocket_n.close(socket, Sys.context);
		isPortOpen = 0;
	    }
	}
    }

    ///////////////////////////////////////////////////////////////////////
    // Dns Query
    ///////////////////////////////////////////////////////////////////////
    public byte work() {

	// Advances the query by one step; it always returns 0, so callers learn the outcome through
	// socketState, lastResult and faultCause.
	switch (socketState) {
	    case 0:
		return 0;
	    case 1:
		// Before the deadline, a datagram that is empty or fails isReply is ignored and polling
		// continues on the next call.
		if (!(getTick() >= responseTimeout)) {
		    if (readSocket() != 0 && isReply() != 0) {
			faultCause.copyFromStr(KitConst.EMPTY);
			closePort();
			getResponseValue();
			socketState = 0;
		    }
		} else {
		    // On timeout lastResult is emptied, so an earlier answer is never reported as this
		    // query's result.
		    faultCause.copyFromStr(KitConst.ERR_QUERY_TIMEOUT);
		    lastResult.copyFromStr(KitConst.EMPTY);
		    closePort();
		    socketState = 0;
		}
		return 0;

	    default:
		return 0;
	}
    }

    /*
     * namebuf - host name to query, serverBuff - address of the DNS server
     */
    public byte send(StrRef namebuf, StrRef serverBuff) {
	// validate if namebuf is an ip address, do not send.
	if (ipAddr.parse(namebuf) != 0) {
	    // preserve last operation
	    faultCause.copyFromStr(KitConst.EMPTY);
	    // A literal IP needs no lookup: it becomes its own result, and socketState is left
	    // unchanged, so work() has nothing to do.
	    lastQuery.copyFromStr(namebuf);
	    lastResult.copyFromStr(namebuf);
	    return 1;
	}

	if (isPortOpen == 0) {
	    // The socket is opened on demand and stays open until work() finishes the query.
	    openPort((byte) 1);
	}

	if (isPortOpen == 0) {
	    // Already fault by openPort()
	    return 0;
	}

	// parse server name into IP
	if (ipAddr.parse(serverBuff) == 0) {
	    // Produces a message with the unparseable server text wrapped in quotes.
	    faultCause.copyFromStr(KitConst.ERR_PARSE_DNS);
	    faultCause.concat(serverBuff);
	    faultCause.concat(KitConst.QUOTE);
	    return 0;
	}

	// Send message to server
	ipAddr.set(ipAddr);
	// datagram holds a reference to the ipAddr object itself, not a copy.
	datagram.addr = ipAddr;
	datagram.port = 53;

	if (sendMessage(namebuf) != 0) {
	    socketState = 1;
	    return 1;
	}
	// faultCause has been set by sendMessage()
	return 0;
    }

    /* 
     * Builds and sends the query, called by send()
     */
    public byte sendMessage(StrRef namebuf) {

	// The query is recorded and the result blanked before sending, so a failed send leaves
	// lastResult empty.
	lastQuery.copyFromStr(namebuf);
	lastResult.copyFromStr(KitConst.EMPTY);

	this.sentTime = getTick();
	this.responseTimeout = sentTime + this.timeout;
	int temp = 0;
	int i;

	int length = Str_n.length(namebuf, Sys.context);
	// Add the query ID(Transaction ID), 2bytes
	int getId = getId();
	// Clears outPacket, which out writes into, before the 12-byte header is written.
	outPacket.clear();
	// The ID is written high byte first, as the DNS header requires.
	out.write((getId & 0xFF00) >> 8);
	out.write((getId & 0xFF));

	// Flags: recursion desired
	out.write(0x01);
	out.write(0x00);

	// Questions  
	out.write(0x00);
	out.write(0x01);

	// Answer, authority and additional record counts
	out.write(0x00);
	out.write(0x00);
	out.write(0x00);
	out.write(0x00);
	out.write(0x00);
	out.write(0x00);

	// encode the name as length-prefixed labels, e.g. 5gmail3com
	int k1 = 0;
	// For gmail.com: at i=0 the run up to the first dot gives 5, which is written before 'g'; the
	// dot at i=5 becomes 3, the length of the rest; other characters are copied. The result is
	// 5gmail3com, then the 0 terminator.
	for (i = 0; !(i >= Str_n.length(namebuf, Sys.context)); i++) {
	    if (!(i != 0)) {
		temp = 0; // length of the first label
		while (!(Str_n.get(namebuf, k1, Sys.context) == '.') && Str_n.get(namebuf, k1, Sys.context) != 0) {
		    k1++;
		    temp++;
		}
		out.write(temp);
		out.write(Str_n.get(namebuf, i, Sys.context));
	    } else if (Str_n.get(namebuf, i, Sys.context) == '.' && i > 0) {
		// the dot is replaced by the length of the next label
		temp = 0;
		k1 = i;
		while (!(Str_n.get(namebuf, k1, Sys.context) == 0)) {
		    k1++;
		    if ((Str_n.get(namebuf, k1, Sys.context) == '.') || (Str_n.get(namebuf, k1, Sys.context) == 0)) {
			break;
		    }
		    temp++;
		}
		out.write(temp);
	    } else {
		// copy the character
		out.write(Str_n.get(namebuf, i, Sys.context));
	    }
	}
	out.write(0x00); 

	// Query Type: A, Class: IN
	out.write(0x00);
	out.write(0x01);
	out.write(0x00);
	out.write(0x01);

	// 12 header bytes, the name length plus 2 (a leading length byte and the terminator), and 4
	// for type and class. For gmail.com, 9 characters give 27.
	datagram.len = length + 5 + 13;
	datagram.buf = outPacket.bytes;

	if (UdpSocket_n.send(socket, datagram, Sys.context) == 0) {
	    faultCause.copyFromStr(KitConst.ERR_QUERY_DNS);
	    return 0;
	}

	if (debug != 0) {
	    // Dumps the bytes in hex, with a line break after every 16 and a wider gap after every 8.
	    for (i = 0; !(i >= datagram.len); i++) {
		Sys.out.print(KitConst.SENT_HEADER);
		Sys.out.printHex(outPacket.bytes[i] & 0xFF);
		Sys.out.print(KitConst.SPACE);

		if (!((i + 1) % 16 != 0)) {
		    Sys.out.nl();
		} else {
		    if (!((i + 1) % 8 != 0)) {
			Sys.out.print(KitConst.DOUBLE_SPACE);
		    }
		}
	    }
	    Sys.out.nl();
	}

	return 1;
    }

    public byte readSocket() {
	// Offers the full capacity of in; the length tested below is the value receive leaves in
	// datagram.len.
	datagram.len = (in.bytesLen & 0xFFFF);
	datagram.buf = in.bytes;
	if (UdpSocket_n.receive(socket, datagram, Sys.context) != 0) {
	    if (debug != 0) {
		for (int i = 0; !(i >= datagram.len); i++) {
		    Sys.out.print(KitConst.RECEIVED_HEADER);
		    Sys.out.printHex(in.bytes[i] & 0xFF);
		    Sys.out.print(KitConst.SPACE);

		    if (!((i + 1) % 16 != 0)) {
			Sys.out.nl();
		    } else {
			if (!((i + 1) % 8 != 0)) {
			    Sys.out.print(KitConst.DOUBLE_SPACE);
			}
		    }
		}
	    }

	    if (datagram.len > 0) {
		return 1;
	    } else {
		return 0;
	    }
	} else {
	    return 0;
	}

    }

    public StrRef getResponseValue() {
	bufDns.clear();

	// Zeroes all 16 bytes of bufDns, so a result shorter than the previous one keeps no stale
	// characters.
	clearBuff();

	int len = datagram.len;
	// Clamps the length to the buffer so the scan cannot run past in.
	if (len > in.bytes.length) {
	    len = in.bytes.length;
	}

	int tmp, i = 12, j = 0;
	int noOfAnswer = 0;
	// The answer count is header bytes 6-7; a reply shorter than 12 bytes keeps it at 0, and no
	// answer is read.
	if (len >= 12) {
	    noOfAnswer = (((in.bytes[6] & 0xFF) & 0xFF) << 8) | (in.bytes[7] & 0xFF); // noOfAnswer
	}

	// skip the query name
	while (i < len) {
	    tmp = in.bytes[i++] & 0xFF;
	    if (!(tmp != 0)) {
		break;
	    }
	}
	// skip query type and class (4)
	i += 4;

	// Each answer name is taken to be 2 bytes long, the size of a compression pointer.
	for (j = 0; !(j >= noOfAnswer); j++) {
	    int type;
	    // Answer name: (2)
	    i += 2;

	    // type, class, TTL and data length must be present
	    if (i + 10 > len) {
		break;
	    }

	    // Type:
	    tmp = (((in.bytes[i] & 0xFF) & 0xFF) << 8) | (in.bytes[i + 1] & 0xFF); // type(IP)
	    i += 2;

	    type = tmp;
	    // skip class and TTL
	    i += 2 + 4;

	    tmp = (((in.bytes[i] & 0xFF) & 0xFF) << 8) | (in.bytes[i + 1] & 0xFF); // data length
	    i += 2;

	    if (type == 0x0001) { // IPv4
		if (i + 4 > len) {
		    break;
		}
		outDns.print(KitConst.EMPTY).printInt(in.bytes[i++] & 0xFF & 0xFF).print(KitConst.DOT);
		outDns.print(KitConst.EMPTY).printInt(in.bytes[i++] & 0xFF & 0xFF).print(KitConst.DOT);
		outDns.print(KitConst.EMPTY).printInt(in.bytes[i++] & 0xFF & 0xFF).print(KitConst.DOT);
		outDns.print(KitConst.EMPTY).printInt(in.bytes[i++] & 0xFF & 0xFF);
		break;
	    } else {
		if (type == 0x0005) {
		    // CNAME: skip its data
		    i += tmp;
		}
	    }
	}

	// With no A record, bufDns stays zeroed and the result is empty.
	lastResult.copyFromStr(Buf_n.toStr(bufDns, Sys.context));
	return Buf_n.toStr(bufDns, Sys.context);
    }

    private byte isReply() {
	// Accepts only replies of at least a header's 12 bytes, from source port 53, whose ID matches
	// the last one sent.
	if (datagram.len < 12 || datagram.port != 53)
	    return 0;
	int id = ((in.bytes[0] & 0xFF) << 8 | in.bytes[1] & 0xFF) & 0xFFFF;
	if (id != tranId)
	    return 0;
	return 1;
    }

    public void clearBuff() {
	int i;
	for (i = 0; !(i >= 16); i++) {
	    bufDns.bytes[i] = 0;
	}
    }

    public static long getTick() {
	// Must be in the same unit as timeout, because responseTimeout adds the two.
	return Sys_n.ticks(Sys.context) / 1000000;
    }

    // get id for dns query
    public int getId() {
	// IDs run from 1 to 255: starting from 0 the first ID is 1, and after 255 it wraps back to 1.
	if (!(tranId < 0xFF)) {
	    tranId = 1;
	} else {
	    tranId++;
	}
	return tranId;
    }

    public void _iInit() {
	faultCause._iInit(128);
	preferDns._iInit(16);
	preferDns.copyFromStr(KitConst.PREFER_DNS_DEFAULT);
	alterDns._iInit(16);
	alterDns.copyFromStr(KitConst.ALTER_DNS_DEFAULT);
	timeout = 5000;
	lastQuery._iInit(32);
	lastQuery.copyFromStr(KitConst.EMPTY);
	lastResult._iInit(32);
	lastResult.copyFromStr(KitConst.EMPTY);
	ipAddr._iInit();
	socket._iInit();
	datagram._iInit();
	// Sets 512 bytes for each packet and binds out to outPacket and outDns to bufDns, so this must
	// run before send() or work().
	in._iInit(512);
	outPacket._iInit(512);
	out._iInit(outPacket);
	bufDns._iInit(16);
	outDns._iInit(bufDns);
	sentTime = 0L;
	responseTimeout = 0L;
	tranId = 0;
	socketState = 0;
    }
}
