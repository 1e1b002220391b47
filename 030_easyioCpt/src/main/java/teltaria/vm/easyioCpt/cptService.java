/*
 * Runs a UDP request and response service inside the component tree. work polls the bound socket,
 * accepts datagrams that begin with the CPTW magic, pushes each one onto queue, and has
 * ProcessResponse answer it and pop it. verifyRequest first checks the magic, version, checksum
 * and target, and writes an error list into outPacket. Only when every check passes does
 * setResponseData rebuild outPacket as the real answer: it reads slot values for 'r', sets a
 * property for 'w' or invokes an action for 'a'. All output goes through out into outPacket. Large
 * read answers leave as several datagrams, and ProcessResponse appends a length field and a 16-bit
 * checksum to the last one. curPath, the token buffers and writeParent are shared scratch fields,
 * so each call overwrites what the previous call left there.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

/**
 * Service whose start, stop, changed, execute and work overrides manage the socket and answer
 * requests; packets are handled only inside work, one per call.
 */
public class cptService extends Service 
{

    /**
     * While this is 0, work returns before reading the socket; _iInit sets it to 1.
     */
    public byte enabled;
    /**
     * Holds one of the KitConst status messages; it is rewritten and announced through
     * changed(slotcptService_status) after each open or bind attempt and after every verification.
     */
    public Buf status = new Buf();
    /**
     * IP text of the last client whose request passed verifyRequest; _iInit gives it 16 bytes.
     */
    public Buf LastClientAddress = new Buf();
    /**
     * UDP port that openPort binds; _iInit sets it to 1001.
     */
    public int port;
    /**
     * Tick count taken in start; execute measures the platform-check delay from it.
     */
    public long delayCheckPlat;
    /**
     * Nonzero until checkPlatform has run once; while it is set, work does not read the socket, so
     * incoming datagrams are not consumed.
     */
    public byte checkPlat;
    /**
     * Path prefix of the component being written, used in response paths and error messages;
     * setResponseData keeps it ending in KitConst.str19 so that writeComp can overwrite that last
     * byte.
     */
    public StrRef curPath = StrRef.make(256);
    /**
     * urlBuf, pathBuf and slotBuf hold copies of the current '~' segment, '/' token and '+' slot
     * name, so the next getNextStr call on the enclosing string does not lose them.
     */
    public StrRef urlBuf = StrRef.make(1024);
    public StrRef pathBuf = StrRef.make(1024);
    public StrRef slotBuf = StrRef.make(1024);
    /**
     * Component that the last getSlotFromPath walk ended on; the 'w' and 'a' branches of
     * setResponseData set or invoke the slot through it.
     */
    public Component writeParent;
    public int bRatio;
    /**
     * Set to 1 by checkPlatform when the platform id starts with KitConst.str66, otherwise to 0.
     */
    public byte isFTPlatform;
    public UdpSocket socket = new UdpSocket();
    public UdpDatagram datagramOut = new UdpDatagram();
    /**
     * Datagram under construction; _iInit gives it 4096 bytes, and send transmits whatever it
     * currently holds.
     */
    public Buf outPacket = new Buf();
    /**
     * Bound to outPacket in _iInit, so every print and write in this class appends to outPacket.
     */
    public BufOutStream out = new BufOutStream();
    /**
     * datagramIn is pointed at inBytes before every receive; read gives it the full 2048-byte
     * capacity each time.
     */
    public UdpDatagram datagramIn = new UdpDatagram();
    public byte[] inBytes = new byte[2048];
    public static int inBytesLen;
    public IpAddr destIp = new IpAddr();
    /**
     * Holds the received request; ProcessResponse reads the top entry's stream, address, port,
     * version, sequence and command, then pops it.
     */
    public queueStack queue = new queueStack();
    public static int req_version;
    /**
     * 1 only after a successful bind; read refuses to receive while it is 0.
     */
    public byte portBinded;
    /**
     * wPath, wType and wValue hold the path, type and value parsed from a 'w' or 'a' request,
     * capped at 128, 16 and 128 characters.
     */
    public StrRef wPath = StrRef.make(128);
    public StrRef wType = StrRef.make(16);
    public Buf wValue = new Buf();
    public strArray strArr = new strArray();
    /**
     * Target buffer of readStrInPlace for each incoming string, and also the working copy of each
     * item while it is trimmed.
     */
    public StrRef strQuery = StrRef.make(128);
    /**
     * Running 16-bit byte sum over every datagram sent for the current response; ProcessResponse
     * complements it at the end.
     */
    public int crcSum;
    /**
     * Byte count carried in the response's length field; read answers accumulate it across
     * datagrams, while write, invoke and error answers compute it from outPacket's size.
     */
    public int packetLen;
    /**
     * Copy limit used whenever slot_s is refilled; _iInit sets it to 1024.
     */
    public int slotMax;
    /**
     * '+'-separated slot list of the current terminal token, or KitConst.str14 when the token
     * names no slots.
     */
    public StrRef slot_s = StrRef.make(1024);
    public static int SEND_OVERFLOW_LIMIT_FT;
    public static int SEND_OVERFLOW_LIMIT_FG;
    /**
     * Size of outPacket at which a read answer is sent early; the check runs only after a whole
     * slot or component is written, so outPacket can pass the limit by one item before it is
     * flushed.
     */
    public int SEND_OVERFLOW_LIMIT;

    /*
    ************** start ***************
    */
    public void start()
    {
        // Closing first lets a restart rebind even if the socket was left open; the platform-check
        // delay starts counting only after the port is open.
        this.closePort();
        this.openPort();
        delayCheckPlat = Sys_n.ticks(Sys.context);
    }

    /*
    ************** stop ***************
    */
    public void stop()
    {
        // Releases the socket; work's read then returns 0 because the socket is closed.
        this.closePort();
    }

    /*
    ************** changed ***************
    */
    public void changed(Slot p_slot)
    {
        // This override also receives the service's own status and LastClientAddress
        // notifications; only a slot whose name equals KitConst.str0 closes and reopens the
        // socket, which makes openPort bind the current port value again.
        super.changed(p_slot);
        if (Str_n.equals(p_slot.name, KitConst.str0, Sys.context) != 0)
        {
            this.closePort();
            this.openPort();
        }
    }

    /*
    ************** execute ***************
    */
    public void execute()
    {
        // The platform check waits until more than 5000000000 ticks have passed since start;
        // clearing checkPlat first makes it a one-time action, and work starts reading packets
        // from then on.
        if (checkPlat != 0 && Sys_n.ticks(Sys.context) - delayCheckPlat > 5000000000L)
        {
            checkPlat = 0;
            this.checkPlatform();
        }
    }

    /*
    ************** work ***************
    */
    public byte work()
    {
        // No packet is read until the platform check has run and the service is enabled.
        if (checkPlat != 0) return 0;
        if (enabled == 0) return 0;

        // packets start with "CPTW"
        if (this.read() != 0 && (datagramIn.buf[0] & 0xFF) == 67 && (datagramIn.buf[1] & 0xFF) == 80 && (datagramIn.buf[2] & 0xFF) == 84 && (datagramIn.buf[3] & 0xFF) == 87)
        {
            // read fills datagramIn, and the && stops the magic check when nothing was received;
            // the packet is queued and answered at once, and ProcessResponse pops it, so the queue
            // holds at most one entry between calls.
            queue.push(datagramIn.addr.toStr(),datagramIn.port,datagramIn.buf,datagramIn.len);
            this.ProcessResponse();
        }
        // Always returns 0, whether or not a packet was handled.
        return 0;
    }

    /*
    ************** ProcessResponse ***************
    */
    public void ProcessResponse()
    {
        // Rewinds the queued request stream before verifyRequest parses it from byte 0.
        BufInStream pstream = queue.getPStream();
        pstream.rewind();

        // verifyRequest always leaves an error reply in outPacket; on success that reply is thrown
        // away below and replaced by the real answer.
        if (this.verifyRequest() != 0)
        {
            status.copyFromStr(KitConst.str1);
            this.changed(KitConst.slotcptService_status);

            // The address buffer is wiped by cptUtil.clearbuff and then emptied with clear before
            // the sender's IP text from queue is copied in.
            cptUtil.clearbuff  (LastClientAddress);
            LastClientAddress.clear();
            LastClientAddress.copyFromStr  (Buf_n.toStr(queue.getIp(), Sys.context));
            this.changed(KitConst.slotcptService_LastClientAddress);

            cptUtil.clearbuff(outPacket);
            outPacket.clear();

            // Both counters restart because setResponseData may send several datagrams and adds
            // each one's byte sum and size to them.
            crcSum = 0;
            packetLen = 0;

            this.setResponseData();

            // Length field, big-endian: 4 bytes for version 3, otherwise 2. For example, packetLen
            // 300 in the two-byte form becomes 0x01 then 0x2C.
            if (queue.getVersion()==3)
            {
                out.write(((packetLen>>24)&0xFF));
                out.write(((packetLen>>16)&0xFF));
                out.write(((packetLen>>8)&0xFF));
                out.write(( packetLen&0xFF ) );
            }
            else
            {
                out.write(((packetLen>>8)&0xFF));
                out.write(( packetLen&0xFF ) );
            }

            // Sums what remains in outPacket, which now includes the length bytes just written, on
            // top of the sums of datagrams already sent, and keeps the total to 16 bits.
            for (int i=0;i<(outPacket.size&0xFFFF);i++)
            {
                crcSum += (outPacket.bytes[i]& 0xFF);
                crcSum &= 0xFFFF;
            }

            crcSum &= 0xFFFF;
            // The one's complement of the 16-bit sum; for example, a sum of 0x1234 becomes 0xEDCB.
            crcSum = (crcSum ^ 0xFFFF);

            // Checksum high byte first, followed by two zero bytes; everything goes out as the
            // final datagram of the response.
            out.write(((crcSum >> 8 ) & 0xFF ));
            out.write(( crcSum & 0xFF ));
            out.write(0);
            out.write(0);

            this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));    
        }
        else
        {
            if (queue.getVersion()==3)
            {
                // Error replies are never split, so the length is taken from outPacket's size
                // minus the 7-byte header (magic, version, sequence, command) plus fixed trailer
                // counts. A version-2 reply of 40 bytes gives (40-7)+2+2 = 37; a version-3 reply
                // gives (40-7)+2+4 = 39.
                packetLen = ((outPacket.size&0xFFFF)-7)+2+4;
            }
            else
            {
                packetLen = ((outPacket.size&0xFFFF)-7)+2+2;   
            }

            if (queue.getVersion()==3)
            {
                out.write(((packetLen>>24)&0xFF));
                out.write(((packetLen>>16)&0xFF));
                out.write(((packetLen>>8)&0xFF));
                out.write(( packetLen&0xFF ) );
            }
            else
            {
                out.write(((packetLen>>8)&0xFF));
                out.write(( packetLen&0xFF ) );
            }

            // CRCchecksum covers the whole error datagram, including the length bytes just
            // appended, in one pass.
            int p_crcSum = this.CRCchecksum(outPacket.bytes,(outPacket.size&0xFFFF))&0xFFFF;

            out.write(((p_crcSum >> 8 ) & 0xFF ));
            out.write(( p_crcSum & 0xFF ));
            out.write(0);
            out.write(0);

            this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));
        }

        // Pops the request whether it was answered with data or with errors.
        queue.pop();
    }

    /*
    ************** verifyRequest ***************
    */
    public byte verifyRequest()
    {
        // Builds the error reply skeleton: header, command byte, an object with KitConst.str2 set
        // to -1, then KitConst.str3 and an open array that setErrorData entries fill.
        cptUtil.clearbuff(outPacket);
        outPacket.clear();

        this.setDataHeader();
        out.write(queue.getCommand());

        this.initObject();
        out.print(KitConst.str2);
        out.printInt(-1);
        this.nextItem();

        out.print(KitConst.str3);
        this.initArray();
        // ok starts at 1 and is handed to setErrorData as its iterate flag. The first error
        // therefore gets no leading comma; once ok has been cleared with ok &= 0, each later entry
        // is comma-separated.
        byte ok = 1;

        //
        // packet legitimacy.
        //
        queue.getPStream().rewind();
        // A wrong magic clears ok without adding an error entry, so the reply carries an empty
        // array.
        if (!(((queue.getPStream().read()==67) && (queue.getPStream().read()==80) && (queue.getPStream().read()==84) && (queue.getPStream().read()==87)))) // CPTW
        {
            ok &= 0;
        }
        else
        {
            // The version byte follows the magic; any value above 2 or below 0 is rejected with
            // code 99.
            int i = queue.getPStream().read();

            if ((i>2)||(i<0)) // check Version
            {
                this.setErrorData(99,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,ok);
                ok &= 0;
            }
            else
            {
                // CRCverify treats the last two bytes of the packet as the big-endian checksum of
                // all bytes before them.
                if (this.CRCverify(queue.getPacket(),queue.getPacketLen()) == 0)
                {
                    this.setErrorData(98,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,ok);
                    ok &= 0;
                }
                else
                {

                    int command = queue.getCommand();

                    if (command == 'r')
                    {
                        // skip four bytes
                        queue.getPStream().read();
                        queue.getPStream().read();
                        queue.getPStream().read();
                        queue.getPStream().read();

                        // After the four skipped bytes (sequence, command and two more) the stream
                        // sits at offset 9, the same place setResponseData reaches; for 'r' only
                        // this first string is verified.
                        StrRef sQuery = queue.getPStream().readStrInPlace(strQuery);
                        // verifyQuery may add several error entries before it returns; any failure
                        // clears ok here.
                        if (this.verifyQuery(sQuery,ok) == 0)
                        {
                            ok &= 0;
                        }                        
                    }
                    else if  (command == 'w')
                    {
                        // skip four bytes
                        queue.getPStream().read();
                        queue.getPStream().read();
                        queue.getPStream().read();
                        queue.getPStream().read();

                        StrRef s = queue.getPStream().readStrInPlace(strQuery);
                        // Reads strings until readStrInPlace returns null. Each item is trimmed
                        // and routed by its prefix; a later item with the same prefix replaces an
                        // earlier one.
                        while (s!= null)
                        {
                            // strQuery is both where s was read and the working copy, so it is
                            // cleared and refilled (up to 128 characters) before trimming.
                            Str_n.clear(strQuery, Sys.context);
                            Str_n.copyFromStr(strQuery,s,128, Sys.context);
                            StrRef item = Str_n.trim(strQuery, Sys.context);
                            
                            if (Str_n.startsWith(item, KitConst.str5, Sys.context) != 0) // path
                            {
                                int pos = Str_n.indexOf(item, ':', 0, Sys.context);
                                Str_n.clear(wPath, Sys.context);
                                // Keeps the text after the first ':'. For an item of length 10
                                // with ':' at index 4, substr takes the 5 characters from index 5;
                                // without a ':', pos is -1 and the whole item is kept.
                                Str_n.copyFromStr(wPath, Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context),128, Sys.context);
                            }
                            else if (Str_n.startsWith(item, KitConst.str6, Sys.context) != 0) // type
                            {
                                int pos = Str_n.indexOf(item, ':', 0, Sys.context);

                                Str_n.clear(wType, Sys.context);
                                // The type text is capped at 16 characters, the size of wType.
                                Str_n.copyFromStr(wType, Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context),16, Sys.context);
                            }
                            else if (Str_n.startsWith(item, KitConst.str7, Sys.context) != 0) // value
                            {
                                int pos = Str_n.indexOf(item, ':', 0, Sys.context);

                                wValue.clear();
                                // The value goes into a Buf so it can exceed the 128-character
                                // limit that strQuery and wPath have.
                                wValue.copyFromStr(Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context));
                            }

                            s = queue.getPStream().readStrInPlace(strQuery);
                        }

                        // The collected fields are trimmed again, so spaces after the ':' do not
                        // reach the lookup or the type check.
                        Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context),128, Sys.context);
                        Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context),16, Sys.context);
                        wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));

                        StrRef pathTemp = wPath;

                        Component parent = Sys.app;
                        // getSlotFromPath starts from Sys.app and also moves writeParent to the
                        // component that owns the slot it finds.
                        Slot s1 = this.getSlotFromPath(pathTemp,parent);

                        // Checks run in order, and only the first failure is reported: missing
                        // slot (3), not a property (8), type mismatch (7, with the slot's type
                        // name and the requested type), then a value that does not fit the type
                        // (10).
                        if (s1 == null)
                        {
                            this.setErrorData(3, wPath,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,ok);
                            ok &= 0;
                        }
                        else if (s1.isProp() == 0)
                        {
                            this.setErrorData(8, wPath,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,ok);
                            ok &= 0;
                        }
                        else if (this.isType(s1, wType) == 0)
                        {
                            this.setErrorData(7, wPath,KitConst.str4,KitConst.str4,s1.type.name,wType,ok);
                            ok &= 0;
                        }
                        else
                        {
                            // All integer slot types require text that Str_n.isInt accepts.
                            if ((s1.type == teltaria.vm.sys.KitConst.typelong) || (s1.type == teltaria.vm.sys.KitConst.typeint) || (s1.type == teltaria.vm.sys.KitConst.typebyte) || (s1.type == teltaria.vm.sys.KitConst.typeshort))
                            {
                                if (Str_n.isInt(Buf_n.toStr(wValue, Sys.context), Sys.context) == 0) 
                                {
                                    this.setErrorData(10,wPath,KitConst.str4,KitConst.str4,KitConst.str4,s1.type.name,ok);
                                    ok &= 0;
                                }
                            }
                            else if ((s1.type == teltaria.vm.sys.KitConst.typedouble) || (s1.type == teltaria.vm.sys.KitConst.typefloat) )
                            {
                                // Float and double slots also accept KitConst.str8 and
                                // KitConst.str9, the two values that setResponseData writes as
                                // NaN.
                                if (Str_n.isFloat(Buf_n.toStr(wValue, Sys.context), Sys.context) == 0 && Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) == 0 && Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) == 0)
                                {
                                    this.setErrorData(10,wPath,KitConst.str4,KitConst.str4,KitConst.str4,s1.type.name,ok);
                                    ok &= 0;
                                }
                            }
                            else if (s1.type == teltaria.vm.sys.KitConst.typebool ) 
                            {
                                // Booleans are compared in lower case against KitConst.str10,
                                // str11, str9 and str8, the four values that the write side maps
                                // to 1, 0 or 2.
                                StrRef lower = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);

                                if (!(Str_n.equals(lower,KitConst.str10, Sys.context) != 0 || Str_n.equals(lower,KitConst.str11, Sys.context) != 0 ||
                                      Str_n.equals(lower,KitConst.str9, Sys.context) != 0 || Str_n.equals(lower,KitConst.str8, Sys.context) != 0))
                                {
                                    this.setErrorData(10,wPath,KitConst.str4,KitConst.str4,KitConst.str4,s1.type.name,ok);
                                    ok &= 0;
                                }
                            } 
                            else if (s1.type == teltaria.vm.sys.KitConst.typeBuf )
                            {
                                // A Buf slot not stored as a string must receive text starting
                                // with KitConst.str12; writeHexStr decodes only such text.
                                if (s1.isAsStr() == 0)
                                {
                                    if (Str_n.startsWith(Buf_n.toStr(wValue, Sys.context),KitConst.str12, Sys.context) == 0)
                                    {
                                        this.setErrorData(10,wPath,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str13,ok);
                                        ok &= 0;
                                    }   
                                }

                            }
                        }
                    }
                    else if  (command == 'a')
                    {
                        // skip four bytes
                        queue.getPStream().read();
                        queue.getPStream().read();
                        queue.getPStream().read();
                        queue.getPStream().read();

                        // 'a' requests use the same path, type and value items as 'w'.
                        StrRef s = queue.getPStream().readStrInPlace(strQuery);
                        while (s!= null)
                        {
                            Str_n.clear(strQuery, Sys.context);
                            Str_n.copyFromStr(strQuery,s,128, Sys.context);
                            StrRef item = Str_n.trim(strQuery, Sys.context);
                            
                            if (Str_n.startsWith(item, KitConst.str5, Sys.context) != 0) // path
                            {
                                int pos = Str_n.indexOf(item, ':', 0, Sys.context);
                                Str_n.clear(wPath, Sys.context);
                                Str_n.copyFromStr(wPath, Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context),128, Sys.context);
                            }
                            else if (Str_n.startsWith(item, KitConst.str6, Sys.context) != 0) // type
                            {
                                int pos = Str_n.indexOf(item, ':', 0, Sys.context);

                                Str_n.clear(wType, Sys.context);
                                Str_n.copyFromStr(wType, Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context),16, Sys.context);
                            }
                            else if (Str_n.startsWith(item, KitConst.str7, Sys.context) != 0) // value
                            {
                                int pos = Str_n.indexOf(item, ':', 0, Sys.context);

                                wValue.clear();
                                wValue.copyFromStr(Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context));
                            } 

                            s = queue.getPStream().readStrInPlace(strQuery);
                        }

                        Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context),128, Sys.context);
                        Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context),16, Sys.context);
                        wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));

                        StrRef pathTemp = wPath;

                        Component parent = Sys.app;
                        Slot s1 = this.getSlotFromPath(pathTemp,parent);

                        // For actions the action check and the type check both run, so a
                        // non-action slot with a mismatched type gets both a code 9 and a code 7
                        // entry.
                        if (s1 != null)
                        {
                            if (s1.isAction() == 0)
                            {
                                this.setErrorData(9,wPath,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,ok);
                                ok &= 0;
                            }

                            if (this.isType(s1, wType) == 0)
                            {
                                this.setErrorData(7, wPath,KitConst.str4,KitConst.str4,s1.type.name,wType,ok);
                                ok &= 0;
                            }
                            else
                            {
                                if ((s1.type == teltaria.vm.sys.KitConst.typelong) || (s1.type == teltaria.vm.sys.KitConst.typeint) || (s1.type == teltaria.vm.sys.KitConst.typebyte) || (s1.type == teltaria.vm.sys.KitConst.typeshort))
                                {
                                    if (Str_n.isInt(Buf_n.toStr(wValue, Sys.context), Sys.context) == 0) 
                                    {
                                        this.setErrorData(10,wPath,KitConst.str4,KitConst.str4,KitConst.str4,s1.type.name,ok);
                                        ok &= 0;
                                    }
                                }
                                else if ((s1.type == teltaria.vm.sys.KitConst.typedouble) || (s1.type == teltaria.vm.sys.KitConst.typefloat) )
                                {
                                    if (Str_n.isFloat(Buf_n.toStr(wValue, Sys.context), Sys.context) == 0 && Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) == 0 && Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) == 0)
                                    {
                                        this.setErrorData(10,wPath,KitConst.str4,KitConst.str4,KitConst.str4,s1.type.name,ok);
                                        ok &= 0;
                                    }
                                }
                                else if (s1.type == teltaria.vm.sys.KitConst.typebool ) 
                                {
                                    StrRef lower = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);

                                    if (!(Str_n.equals(lower,KitConst.str10, Sys.context) != 0 || Str_n.equals(lower,KitConst.str11, Sys.context) != 0 ||
                                          Str_n.equals(lower,KitConst.str9, Sys.context) != 0 || Str_n.equals(lower,KitConst.str8, Sys.context) != 0))
                                    {
                                        this.setErrorData(10,wPath,KitConst.str4,KitConst.str4,KitConst.str4,s1.type.name,ok);
                                        ok &= 0;
                                    }
                                } 
                                else if (s1.type == teltaria.vm.sys.KitConst.typeBuf )
                                {
                                    if (s1.isAsStr() == 0)
                                    {
                                        if (Str_n.startsWith(Buf_n.toStr(wValue, Sys.context),KitConst.str12, Sys.context) == 0)
                                        {
                                            this.setErrorData(10,wPath,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str13,ok);
                                            ok &= 0;
                                        }   
                                    }
                                }
                            }
                        }
                        else
                        {
                            // A path that does not resolve to a slot is reported with code 3.
                            this.setErrorData(3, wPath,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,ok);
                            ok &= 0;
                        }    
                    }
                }
            }
        }

        // Closes the error array and the object and ends the text with a zero byte; status is
        // reset to KitConst.str1 whether or not the checks passed.
        this.closeArray();
        this.closeObject();
        out.write(0);

        status.copyFromStr(KitConst.str1);
        this.changed(KitConst.slotcptService_status);

        return ok;
    }

    /*
    ************** verifyQuery ***************
    */
    public byte verifyQuery(StrRef strQuery, byte ok)
    {
        // Splits the query on '~' into segments and each segment on '/' into tokens. parent and
        // state persist across segments, so the prefix tokens KitConst.str15 and then
        // KitConst.str16 are needed only once, and tokens equal to KitConst.str4 are ignored while
        // the prefix is read. The method returns ok, cleared when any check failed.
        int pos = 0;

        // pos is advanced by the copied token length plus one, which steps over the '~' separator;
        // getNextStr keeps no position of its own.
        StrRef bufForSlot = this.getNextStr(strQuery,pos,'~');

        int skip = 0;
        int parent = 1;
        int state = 0;

        while (bufForSlot != null)
        {
            Str_n.copyFromStr(urlBuf,bufForSlot,1024, Sys.context);
            pos += (Str_n.length(urlBuf, Sys.context)+1);

            // Path
            int pos1 = 0;
            StrRef bufForPath = this.getNextStr(urlBuf,pos1,'/');
            // Each segment starts with all slots (KitConst.str14), the application root, an empty
            // curPath and fresh lookupFailed and fromRoot flags.
            Str_n.copyFromStr(slot_s,KitConst.str14,slotMax, Sys.context);
            Component parentBuf = Sys.app;
            Str_n.clear(curPath, Sys.context);
            int lookupFailed = 0;
            int fromRoot = 1;

            while (bufForPath != null)
            {
                Str_n.copyFromStr(pathBuf,bufForPath,1024, Sys.context);
                pos1 += (Str_n.length(pathBuf, Sys.context)+1);
                if (parent != 0)
                {
                    if (Str_n.equals(pathBuf,KitConst.str4, Sys.context) == 0)
                    {
                        // The first prefix token must be KitConst.str15; anything else adds code 1
                        // and returns at once, skipping the rest of the query.
                        if (state == 0)
                        {
                            if (Str_n.equals(pathBuf,KitConst.str15, Sys.context) == 0)
                            {
                                this.setErrorData(1,strQuery,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,ok);
                                ok &= 0;
                                this.changed(KitConst.slotcptService_status);
                                return ok;
                            }
                            state++;
                        }
                        else if (state==1)
                        {
                            // The second prefix token must be KitConst.str16; KitConst.str17 there
                            // gives code 4, and any other token gives code 5 naming that token,
                            // each ending verification.
                            if (Str_n.equals(pathBuf,KitConst.str16, Sys.context) == 0)
                            {
                                if (Str_n.equals(pathBuf,KitConst.str17, Sys.context) != 0)
                                {
                                    this.setErrorData(4,strQuery,KitConst.str4,KitConst.str4,KitConst.str14,KitConst.str4,ok);
                                    ok &= 0;
                                    this.changed(KitConst.slotcptService_status);
                                    return ok;   
                                }
                                this.setErrorData(5,strQuery,pathBuf,KitConst.str4,KitConst.str14,KitConst.str4,ok);
                                ok &= 0;
                                this.changed(KitConst.slotcptService_status);
                                return ok;                            
                            }
                            // The walk begins after KitConst.str16; fromRoot is cleared, so in
                            // this first segment a following KitConst.str4 token is treated as a
                            // terminal by isPoint.
                            skip = 0;
                            parent = 0;
                            fromRoot = 0;
                        }
                        else
                        {
                            parent = 0;
                        }
                    }
                }
                else if (skip == 0)
                {
                    // In later segments fromRoot is 1, so a leading KitConst.str4 token (the empty
                    // piece before a leading '/') restarts at Sys.app.
                    if (fromRoot != 0 && Str_n.equals(pathBuf,KitConst.str4, Sys.context) != 0)
                    {
                        parentBuf = Sys.app;
                        Str_n.clear(curPath, Sys.context);
                        fromRoot = 0;
                    }
                    else
                    {
                        // A token with a dot, a trailing '~' or equal to KitConst.str4 is
                        // terminal: its slots are verified and the segment ends.
                        if (this.isPoint(pathBuf) != 0)
                        {
                            StrRef path_ = pathBuf;
                            // After a failed lookup, the flag is cleared, the walk goes back to
                            // Sys.app with curPath emptied, and the loop runs again with the same
                            // token.
                            if (lookupFailed != 0)
                            {
                                lookupFailed = 0;
                                parentBuf = Sys.app;
                                Str_n.clear(curPath, Sys.context);
                                continue;
                            }
                            // KitConst.str4 and KitConst.str18 terminals pass without checks.
                            if ((Str_n.equals(path_,KitConst.str4, Sys.context) == 0) && (Str_n.equals(path_,KitConst.str18, Sys.context) == 0))
                            {
                                // Splits the token at the first dot. For "cpt.a+b~" (length 8, dot
                                // at 3), cpt_s is "cpt" and slot_s becomes the 8-3-1-1 = 3
                                // characters "a+b".
                                int _indexOf = Str_n.indexOf(path_,'.',0, Sys.context);
                                StrRef cpt_s;
                                // Without a dot, the whole token minus any trailing '~' names a
                                // component, and all its slots are meant.
                                if (_indexOf == -1)
                                {
                                    int offset_idx = 0;
                                    if (Str_n.get(path_,Str_n.length(path_, Sys.context)-1, Sys.context) == '~')
                                    {
                                        offset_idx = -1;
                                    }
                                    cpt_s = Str_n.substr(path_,0,Str_n.length(path_, Sys.context)+offset_idx, Sys.context);
                                    Str_n.copyFromStr(slot_s,KitConst.str14,slotMax, Sys.context);
                                }
                                else
                                {
                                    cpt_s = Str_n.substr(path_,0,_indexOf, Sys.context);
                                }
                                
                                // An empty component part (a token starting with a dot) checks the
                                // slots on the current parentBuf.
                                if (Str_n.equals(cpt_s,KitConst.str4, Sys.context) != 0)
                                {
                                    if (parentBuf == null)
                                    {
                                        this.setErrorData(2,Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),cpt_s, Sys.context),KitConst.str4,KitConst.str4,slot_s,KitConst.str4,ok);
                                        ok &= 0;
                                    }
                                    else
                                    {
                                        if (_indexOf != -1)
                                        {
                                            int final_offset = 0;
                                            if (Str_n.get(path_,Str_n.length(path_, Sys.context)-1, Sys.context) == '~')
                                            {
                                               final_offset = -1;
                                            }
                                            Str_n.copyFromStr(slot_s,Str_n.substr(path_,_indexOf+1,Str_n.length(path_, Sys.context)-_indexOf-1+final_offset, Sys.context),slotMax, Sys.context);
                                        }

                                        // Each '+'-separated slot name, with a trailing '~'
                                        // removed, goes through verifySingle; a failure clears ok
                                        // but the loop continues, so every bad slot is reported.
                                        int inx = 0;
                                        StrRef sname = this.getNextStr(slot_s,inx, '+');
                                        while (sname != null)
                                        {
                                            Str_n.copyFromStr(slotBuf,sname,1024, Sys.context);
                                            inx += (Str_n.length(slotBuf, Sys.context) + 1);
                                            StrRef ct__ = slotBuf;
                                            int len = Str_n.length(ct__, Sys.context);
                                            if (Str_n.get(ct__, len-1, Sys.context) == '~')
                                            {
                                                ct__ = Str_n.substr(slotBuf,0,len-1, Sys.context);
                                            }

                                            if (this.verifySingle(parentBuf,parentBuf.name,ct__,ok) == 0)
                                            {
                                                ok &= 0;
                                            }
                                            sname = this.getNextStr(slot_s,inx, '+');
                                        }

                                        // Once a terminal is handled, the walk is reset to the
                                        // root for the next segment.
                                        parentBuf = Sys.app;
                                        Str_n.clear(curPath, Sys.context);
                                    }
                                }
                                else if (Str_n.equals(cpt_s,KitConst.str14, Sys.context) != 0)
                                {
                                    // When the component part is KitConst.str14, verifySingle
                                    // requires each listed slot to exist on at least one child of
                                    // parentBuf.
                                    if (_indexOf != -1)
                                    {
                                        int final_offset = 0;
                                        if (Str_n.get(path_,Str_n.length(path_, Sys.context)-1, Sys.context) == '~')
                                        {
                                            final_offset = -1;
                                        }
                                        Str_n.copyFromStr(slot_s,Str_n.substr(path_,_indexOf+1,Str_n.length(path_, Sys.context)-_indexOf-1+final_offset, Sys.context),slotMax, Sys.context);
                                    }

                                    int inx = 0;
                                    StrRef sname = this.getNextStr(slot_s,inx,'+');
                                    while (sname != null)
                                    {
                                        Str_n.copyFromStr(slotBuf,sname,1024, Sys.context);
                                        inx += (Str_n.length(slotBuf, Sys.context)+1);
                                        StrRef ct__ = slotBuf;
                                        int len = Str_n.length(ct__, Sys.context);
                                        if (Str_n.get(ct__,len-1, Sys.context) == '~')
                                        {
                                            ct__ = Str_n.substr(slotBuf,0,len-1, Sys.context);
                                        }

                                        if (this.verifySingle(parentBuf,KitConst.str14,ct__,ok) == 0)
                                        {
                                            ok &= 0;
                                        }
                                        sname = this.getNextStr(slot_s,inx,'+');
                                    }
                                    parentBuf = Sys.app;
                                    Str_n.clear(curPath, Sys.context);
                                }
                                else
                                {
                                    // A named component must be a direct child of parentBuf; if it
                                    // is missing, code 2 is reported with curPath, the separator
                                    // and the name.
                                    Component cp = parentBuf.lookupByName(cpt_s);
                                    if (cp == null)
                                    {
                                        this.setErrorData(2,Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),cpt_s, Sys.context),KitConst.str4,KitConst.str4,slot_s,KitConst.str4,ok);
                                        ok &= 0;
                                    }
                                    else
                                    {
                                        if (_indexOf != -1)
                                        {
                                            int final_offset = 0;
                                            if (Str_n.get(path_,Str_n.length(path_, Sys.context)-1, Sys.context) == '~')
                                            {
                                               final_offset = -1;
                                            }
                                            Str_n.copyFromStr(slot_s,Str_n.substr(path_,_indexOf+1,Str_n.length(path_, Sys.context)-_indexOf-1+final_offset, Sys.context),slotMax, Sys.context);
                                        }
                                        int inx = 0;
                                        StrRef sname = this.getNextStr(slot_s,inx,'+');
                                        while (sname != null)
                                        {
                                            Str_n.copyFromStr(slotBuf,sname,1024, Sys.context);
                                            inx += (Str_n.length(slotBuf, Sys.context)+1);
                                            StrRef ct__ = slotBuf;
                                            int len = Str_n.length(ct__, Sys.context);
                                            if (Str_n.get(ct__,len-1, Sys.context) == '~')
                                            {
                                                ct__ = Str_n.substr(slotBuf,0,len-1, Sys.context);
                                            }
                                            if (this.verifySingle(cp,cp.name,ct__,ok) == 0)
                                            {
                                                ok &= 0;
                                            }
                                            sname = this.getNextStr(slot_s,inx,'+');
                                        }

                                        parentBuf = Sys.app;
                                        Str_n.clear(curPath, Sys.context);
                                    }
                                }
                            }
                            // The break ends this segment's token loop; the next '~' segment is
                            // fetched below.
                            parentBuf = Sys.app;
                            Str_n.clear(curPath, Sys.context);
                            break;
                        }

                        // last element of the path
                        if (this.getNextStr(urlBuf,pos1,'/') == null)
                        {
                            // A last token without a dot: KitConst.str14 and KitConst.str20 need
                            // no lookup (verifySingle with KitConst.str14 for both names returns
                            // 1), while any other name must be an existing child.
                            if (lookupFailed == 0)
                            {
                                if (Str_n.equals(pathBuf,KitConst.str14, Sys.context) == 0 && Str_n.equals(pathBuf,KitConst.str20, Sys.context) == 0)
                                {
                                    Component cp = parentBuf.lookupByName(pathBuf);
                                    // curPath is extended here only so an error message shows the
                                    // full path.
                                    Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),pathBuf, Sys.context);
                                    if (cp == null)
                                    {
                                        this.setErrorData(2,curPath,KitConst.str4,KitConst.str4,KitConst.str14,KitConst.str4,ok);
                                        ok &= 0;
                                    }
                                }
                                else if (this.verifySingle(parentBuf,KitConst.str14,KitConst.str14,ok) == 0)
                                {
                                    ok &= 0;
                                }
                            }
                            parentBuf = Sys.app;
                            Str_n.clear(curPath, Sys.context);
                            break;
                        }

                        // After a failed lookup, the intermediate tokens that follow are skipped
                        // and the walk goes back to the root.
                        if (lookupFailed != 0)
                        {
                            parentBuf = Sys.app;
                            Str_n.clear(curPath, Sys.context);
                            continue;
                        }

                        if (fromRoot != 0 && Str_n.equals(pathBuf,KitConst.str4, Sys.context) != 0)
                        {
                            parentBuf = Sys.app;
                            Str_n.clear(curPath, Sys.context);
                            fromRoot = 0;
                        }
                        else
                        {
                            // Descends one level; curPath gets the separator and then the name. A
                            // missing child reports code 2, sets lookupFailed and resets to the
                            // root.
                            parentBuf = parentBuf.lookupByName(pathBuf);
                            Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),pathBuf, Sys.context);

                            if (parentBuf == null)
                            {
                                this.setErrorData(2,curPath,KitConst.str4,KitConst.str4,KitConst.str14,KitConst.str4,ok);
                                lookupFailed = 1;
                                ok &= 0;
                                parentBuf = Sys.app;
                                Str_n.clear(curPath, Sys.context);
                            }
                        }
                    }
                }

                bufForPath = this.getNextStr(urlBuf,pos1,'/');
            }

            // Fetches the next segment using the offset advanced past the previous segment and its
            // '~'.
            bufForSlot = this.getNextStr(strQuery,pos,'~');
        }

        return ok;
    }

    /*
    ************** verifySingle ***************
    */
    public byte verifySingle(Component parentBuf, StrRef parentName,StrRef slotName, byte ok)
    {
        
        // With KitConst.str14 as the parent name, the slot only has to appear on some child of
        // parentBuf; KitConst.str14 as the slot name is accepted outright. The loop follows the
        // 16-bit children and nextSibling ids until lookup returns null, without stopping at the
        // first match.
        if (Str_n.equals(parentName,KitConst.str14, Sys.context) != 0)
        {
            if (Str_n.equals(slotName,KitConst.str14, Sys.context) != 0)
            {
                return 1;
            }

            // the slot must exist in at least one child
            byte foundIt = 0;
            Component cp = Sys.app.lookup( parentBuf.children & 0xFFFF);
            while (cp != null)
            {
                if (Str_n.equals(slotName,KitConst.str14, Sys.context) == 0)
                {
                    Slot s = cp.type.findSlot(slotName);
                    if (s != null)
                    {
                        foundIt = 1;
                    }
                }

                cp = Sys.app.lookup( cp.nextSibling & 0xFFFF);
            }

            if (foundIt == 0)
            {
                // Reports code 3 for curPath plus the separator and KitConst.str14, with the slot
                // name in the type_ position that code 3 prints, and announces status.
                StrRef path__ = Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),KitConst.str14, Sys.context);
                this.setErrorData(3,path__,KitConst.str4,KitConst.str4,slotName,KitConst.str4,ok);
                this.changed(KitConst.slotcptService_status);
                return 0;
            }
        }
        else
        {
            // A null component is reported as code 2 using the name the caller passed.
            if (parentBuf == null)
            {
                StrRef path__ = Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),parentName, Sys.context);
                this.setErrorData(2,path__,KitConst.str4,KitConst.str4,slotName,KitConst.str4,ok);
                return 0;      
            }

            // A named slot must exist in the component's type; KitConst.str14 skips the check.
            if (Str_n.equals(slotName,KitConst.str14, Sys.context) == 0)
            {
                Slot s1;
                s1 = parentBuf.type.findSlot(slotName);
                if (s1 == null)
                {
                    StrRef path__ = Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),parentBuf.name, Sys.context);
                    this.setErrorData(3,path__,KitConst.str4,KitConst.str4,slotName,KitConst.str4,ok);
                    return 0;
                }
            }
        }

        return 1;
    }

    /*
    ************** isPoint ***************
    */
    public byte isPoint(StrRef str)
    {
        // Returns 1 for a token with a dot, a trailing '~' or equal to KitConst.str4. For example,
        // "a.b" and "name~" give 1, and "name" gives 0.
        int dot = Str_n.indexOf(str,'.', 0, Sys.context);
        int tilde = Str_n.get(str,Str_n.length(str, Sys.context)-1, Sys.context) == '~' ? 1 : 0;
        byte matches = Str_n.equals(str,KitConst.str4, Sys.context);
        return (dot != -1 || tilde != 0 || matches != 0) ? (byte) 1 : (byte) 0;
    }

    /*
    ************** setErrorData ***************
    */
    public void setErrorData(int error, StrRef path_, StrRef command_, StrRef slot_, StrRef type_, StrRef value_, byte iterate)
    {
        // iterate is the caller's ok flag: 0 means an entry was already written, so a comma
        // separates this one.
        if (iterate == 0)
        {
            out.write(',');
        }

        // Each entry is an object with KitConst.str21 and the numeric code, KitConst.str22 and the
        // quoted path, then KitConst.str24 and a message chosen by the code.
        this.initObject();
        out.print(KitConst.str21);
        out.printInt(error);
        this.nextItem();

         out.print(KitConst.str22);
         out.print(KitConst.str23);
         out.print(path_);
         out.print(KitConst.str23);
         this.nextItem();
         out.print(KitConst.str24);

         if (error == 1)
         {
             out.print(KitConst.str25);
         }
         else if (error == 2)
         {
             out.print(KitConst.str26);      
         }
         else if (error == 3)
         {
             // Code 3 prints the type_ argument, which verifySingle fills with the slot name.
             out.print(KitConst.str27).print(type_).print(KitConst.str28);
         }       
         else if (error == 4)
         {
             out.print(KitConst.str29);
         }
         else if (error == 5)
         {
             out.print(KitConst.str30).print(command_).print(KitConst.str28);
         }
         else if (error == 6)
         {
             out.print(KitConst.str31).print(slot_).print(KitConst.str32);
         }
         else if (error == 7)
         {
             out.print(KitConst.str33);

             // Code 7 shows slot type and requested type separated by '/' only when type_ is
             // non-empty.
             if (Str_n.length(type_, Sys.context)>0)
             {
                 out.print(type_);
                 out.write('/');
                 out.print(value_);
             }
             out.print(KitConst.str23);
         }
         else if (error == 8)
         {
             out.print(KitConst.str34);
         }
         else if (error == 9)
         {
             out.print(KitConst.str35);
         }
         else if (error == 10)
         {
             // Code 10 quotes the current wValue together with value_, the expected type name, and
             // ends with nl().
             out.print(KitConst.str36).print(Buf_n.toStr(wValue, Sys.context)).print(KitConst.str37).print(value_).print(KitConst.str38).nl();
         }
         else if (error == 99)
         {
             out.print(KitConst.str39);
         }
         else if (error == 98)
         {
             out.print(KitConst.str40);
         }
         else if (error == 97)
         {
             // Code 97 echoes the request's command byte inside its message.
             out.print(KitConst.str41);
             out.write(queue.getCommand());
             out.print(KitConst.str42);
         } 

         // Closes only the entry object; verifyRequest closes the array and the outer object.
         this.closeObject();

    }

    /*
    ************** setResponseWriteAction ***************
    */
    public void setResponseWriteAction(StrRef path_, StrRef type_, StrRef value_)
    {
        // Starts a fresh reply with header, command and initResp, then writes path, type and value
        // fields. The outer object is left open for setResponseData to close at its end, together
        // with the zero terminator.
        this.setDataHeader();
        out.write(queue.getCommand());
        this.initResp(queue.getCommand());

        out.print(KitConst.str43).print(path_);
        out.print(KitConst.str23);
        this.nextItem();
        out.print(KitConst.str44).print(type_);
        out.print(KitConst.str23);
        this.nextItem();
        out.print(KitConst.str45).print(value_);
        out.print(KitConst.str23);
    }

    /*
    ************** setResponseData ***************
    */
    public void setResponseData()
    {
        // Skips magic, version and sequence (6 bytes), reads the command at offset 6, and reads
        // two more bytes into i so the stream sits at offset 9, where the query strings begin.
        BufInStream is = queue.getPStream();
        is.rewind();
         
        is.skip(6);
        int command = is.read();
        int i = ((is.read()& 0xFF)<<8) | is.read();

        if (command == 'r')
        {
            // Only the first string after the header is used as the query, matching what
            // verifyRequest checked.
            StrRef buf = is.readStrInPlace(strQuery);

            this.setDataHeader();
            out.write(command);

            this.initResp(command);

            Str_n.clear(curPath, Sys.context);
            // curPath starts as KitConst.str19, and each descent appends name and separator, so it
            // always ends with the separator.
            Str_n.concat(curPath,KitConst.str19, Sys.context);

            // rootOk gates the walk until the KitConst.str16 token is seen; firstItem decides
            // whether a comma precedes the next array element.
            int rootOk = 1;
            int firstItem = 1;

            // Parsing all received query
            this.initArray();
            int pos = 0;
            StrRef bufForSlot = this.getNextStr(buf,pos,'~');
            // parent persists across segments as in verifyQuery: tokens before KitConst.str16 set
            // rootOk to 0, and KitConst.str16 switches the walk on for the rest of the query.
            int parent = 1;
            while (bufForSlot != null)
            {
                Str_n.copyFromStr(urlBuf,bufForSlot,1024, Sys.context);
                pos += (Str_n.length(urlBuf, Sys.context)+ 1);

                int pos1 = 0;
                StrRef bufForPath = this.getNextStr(urlBuf,pos1,'/');
                int fromRoot = 1;
                Component parentBuf = Sys.app;

                while (bufForPath != null)
                {
                    Str_n.copyFromStr(pathBuf,bufForPath,1024, Sys.context);
                    pos1 += (Str_n.length(pathBuf, Sys.context)+ 1);

                    if (parent != 0)
                    {
                        if (Str_n.equals(pathBuf,KitConst.str16, Sys.context) != 0)
                        {
                            rootOk = 1;
                            parent = 0;
                            fromRoot = 0;
                        }
                        else
                        {
                            rootOk = 0;
                        }
                    }
                    else if (rootOk != 0)
                    {
                        // Every token starts with all slots; a dotted terminal narrows slot_s
                        // below.
                        Str_n.copyFromStr(slot_s,KitConst.str14,slotMax, Sys.context);
                        if (fromRoot != 0 && Str_n.equals(pathBuf,KitConst.str4, Sys.context) != 0)
                        {
                            parentBuf = Sys.app;
                            Str_n.clear(curPath, Sys.context);
                            Str_n.concat(curPath,KitConst.str19, Sys.context);
                            fromRoot = 0;
                        }
                        else
                        {
                            if (this.isPoint(pathBuf) != 0)
                            {
                                // The first terminal writes no comma; later terminals in any
                                // segment are comma-separated in the same array.
                                if (firstItem != 0)
                                {
                                    firstItem = 0;
                                }
                                else
                                {
                                    this.nextItem();
                                }

                                StrRef path_ = pathBuf;
                                if ((Str_n.equals(path_,KitConst.str4, Sys.context) == 0) && (Str_n.equals(path_,KitConst.str18, Sys.context) == 0))
                                {
                                    int pt_idx = Str_n.indexOf(path_,'.',0, Sys.context);

                                    StrRef cpt_s;
                                    if (pt_idx == -1)
                                    {
                                        int offset_idx = 0;
                                        if (Str_n.get(path_,Str_n.length(path_, Sys.context)-1, Sys.context) == '~')
                                        {
                                            offset_idx = -1;
                                        }
                                        cpt_s   = Str_n.substr(path_,0,Str_n.length(path_, Sys.context)+offset_idx, Sys.context);
                                        Str_n.copyFromStr(slot_s,KitConst.str14,slotMax, Sys.context);
                                    }
                                    else
                                    {
                                        cpt_s   = Str_n.substr(path_,0,pt_idx, Sys.context);
                                    }

                                    // An empty component part uses the current parentBuf: with all
                                    // slots it writes the full expanded component, otherwise an
                                    // object holding only the listed slots.
                                    if (Str_n.equals(cpt_s,KitConst.str4, Sys.context) != 0)
                                    {
                                        if (pt_idx != -1)
                                        {
                                            int final_offset = 0;
                                            if (Str_n.get(path_,Str_n.length(path_, Sys.context)-1, Sys.context) == '~')
                                            {
                                                final_offset = -1;
                                            }
                                            Str_n.copyFromStr(slot_s,Str_n.substr(path_,(pt_idx+1),(Str_n.length(path_, Sys.context)-pt_idx-1)+final_offset, Sys.context),slotMax, Sys.context);
                                        }

                                        if (parentBuf != null)
                                        {
                                            if (Str_n.equals(slot_s,KitConst.str14, Sys.context) != 0)
                                            {
                                                this.writeComp(parentBuf,(byte) 1,(byte) 0);
                                            }
                                            else
                                            {
                                                this.initObject();

                                                out.print(KitConst.str43).print(curPath);

                                                if (Str_n.equals(curPath,KitConst.str4, Sys.context) != 0)
                                                {
                                                    out.print(KitConst.str23);
                                                }
                                                else
                                                {
                                                    // Instead of printing KitConst.str23, the last byte
                                                    // just printed, which ends curPath's trailing
                                                    // KitConst.str19, is overwritten with 0x22 (ASCII
                                                    // double quote), which closes the path string
                                                    // without its separator.
                                                    outPacket.bytes[(outPacket.size&0xFFFF)-1] = 0x22;
                                                }

                                                this.nextItem();

                                                out.print(KitConst.str46);

                                                out.print(KitConst.str23);
                                                out.print(parentBuf.type.kit.name);
                                                out.print(KitConst.str47);
                                                out.print(parentBuf.type.name);
                                                out.print(KitConst.str23);

                                                this.nextItem();

                                                out.print(KitConst.str48);
                                                out.print(KitConst.str23);

                                                // The child count is printed between two
                                                // KitConst.str23 strings.
                                                out.printInt(this.getChildNum(parentBuf));
                                                out.print(KitConst.str23);
                                                this.nextItem();

                                                out.print(KitConst.str49); 

                                                this.initArray();

                                                byte firstSlot = 1;
                                                int inx = 0;
                                                StrRef sname = this.getNextStr(slot_s,inx,'+');  
                                                while (sname != null)
                                                {
                                                    Str_n.copyFromStr(slotBuf,sname,1024, Sys.context);
                                                    inx += (Str_n.length(slotBuf, Sys.context)+ 1);

                                                    StrRef ct = slotBuf;
                                                    int len = Str_n.length(ct, Sys.context);
                                                    if (Str_n.get(ct,len-1, Sys.context) == '~')
                                                    {
                                                        ct = Str_n.substr(slotBuf,0,len-1, Sys.context);
                                                    }

                                                    // Slot names not found on the type are skipped
                                                    // silently here; verifyQuery already reported them.
                                                    Slot s1 = parentBuf.type.findSlot(ct);

                                                    if (s1 != null)
                                                    {
                                                        if (firstSlot != 0)
                                                        {
                                                            firstSlot = 0;
                                                        }
                                                        else
                                                        {
                                                            this.nextItem();
                                                        }
                                                        this.writeSlot(parentBuf,s1);
                                                    }

                                                    // When outPacket reaches the limit, its bytes are
                                                    // added to crcSum, its size to packetLen, and it is
                                                    // sent and cleared. The JSON object then continues
                                                    // in the next datagram, so one value can span
                                                    // datagrams.
                                                    if ((outPacket.size&0xFFFF)>=SEND_OVERFLOW_LIMIT)
                                                    {
                                                        for (int k=0;k<(outPacket.size&0xFFFF);k++)
                                                        {
                                                            crcSum += (outPacket.bytes[k]& 0xFF);
                                                            crcSum &= 0xFFFF;    
                                                        }

                                                        packetLen += (outPacket.size&0xFFFF);  

                                                        this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

                                                        cptUtil.clearbuff(outPacket);
                                                        outPacket.clear();    
                                                    } 

                                                    sname = this.getNextStr(slot_s,inx,'+');
                                                }

                                                this.closeArray();
                                                this.closeObject();                                                      
                                            }
                                        }
                                    }
                                    else if (Str_n.equals(cpt_s, KitConst.str14, Sys.context) != 0)
                                    {
                                        if (pt_idx != -1)
                                        {
                                            int final_offset = 0;
                                            if (Str_n.get(path_,Str_n.length(path_, Sys.context)-1, Sys.context) == '~')
                                            {
                                                final_offset = -1;
                                            }
                                            Str_n.copyFromStr(slot_s,Str_n.substr(path_,(pt_idx+1),(Str_n.length(path_, Sys.context)-pt_idx-1)+final_offset, Sys.context),slotMax, Sys.context);
                                        }

                                        int inx = 0;
                                        StrRef sname = this.getNextStr(slot_s,inx,'+');  
                                        while (sname != null)
                                        {
                                            Str_n.copyFromStr(slotBuf,sname,1024, Sys.context);
                                            inx += (Str_n.length(slotBuf, Sys.context)+1);

                                            StrRef ct = slotBuf;
                                            int len = Str_n.length(ct, Sys.context);
                                            if (Str_n.get(ct,len-1, Sys.context) == '~')
                                            {
                                                ct = Str_n.substr(slotBuf,0,len-1, Sys.context);
                                            }

                                            // writeAllComp is called once per listed slot name,
                                            // and each call writes its own array covering all
                                            // children of parentBuf.
                                            this.writeAllComp(parentBuf,ct);

                                            if ((outPacket.size&0xFFFF)>=SEND_OVERFLOW_LIMIT)
                                            {
                                                for (int k=0;k<(outPacket.size&0xFFFF);k++)
                                                {
                                                    crcSum += (outPacket.bytes[k]& 0xFF);
                                                    crcSum &= 0xFFFF;    
                                                }

                                                packetLen += (outPacket.size&0xFFFF);  

                                                this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

                                                cptUtil.clearbuff(outPacket);
                                                outPacket.clear();    
                                            } 

                                            sname = this.getNextStr(slot_s,inx,'+');
                                        }
                                    }
                                    else
                                    {
                                        // The child is looked up before slot_s is refilled; if it
                                        // is missing, nothing is written for this token.
                                        Component cp = parentBuf.lookupByName(cpt_s);
                                        if (pt_idx != -1)
                                        {
                                            int final_offset = 0;
                                            if (Str_n.get(path_,Str_n.length(path_, Sys.context)-1, Sys.context) == '~')
                                            {
                                                final_offset = -1;
                                            }
                                            Str_n.copyFromStr(slot_s,Str_n.substr(path_,(pt_idx+1),(Str_n.length(path_, Sys.context)-pt_idx-1)+final_offset, Sys.context),slotMax, Sys.context);
                                        }
                                        if (cp != null)
                                        {
                                            if (Str_n.equals(slot_s,KitConst.str14, Sys.context) != 0)
                                            {
                                                this.writeComp(cp,(byte) 0,(byte) 0); 
                                            }
                                            else
                                            {
                                                this.initObject();

                                                out.print(KitConst.str43).print(curPath).print(cp.name).print(KitConst.str23);
                                                this.nextItem();

                                                out.print(KitConst.str46);

                                                out.print(KitConst.str23);

                                                out.print(cp.type.kit.name);
                                                out.print(KitConst.str47);
                                                out.print(cp.type.name);
                                                out.print(KitConst.str23);

                                                this.nextItem();

                                                out.print(KitConst.str48);
                                                out.print(KitConst.str23);
                                                out.printInt(this.getChildNum(cp));
                                                out.print(KitConst.str23);
                                                this.nextItem();

                                                out.print(KitConst.str49); 

                                                this.initArray();

                                                byte firstSlot = 1;
                                                int inx = 0;
                                                StrRef sname = this.getNextStr(slot_s,inx,'+');  
                                                while (sname != null)
                                                {
                                                    Str_n.copyFromStr(slotBuf,sname,1024, Sys.context);
                                                    inx += (Str_n.length(slotBuf, Sys.context)+ 1);

                                                    if (firstSlot != 0)
                                                    {
                                                        firstSlot = 0;
                                                    }
                                                    else
                                                    {
                                                        this.nextItem();
                                                    }

                                                    StrRef ct = slotBuf;
                                                    int len = Str_n.length(ct, Sys.context);
                                                    if (Str_n.get(ct,len-1, Sys.context) == '~')
                                                    {
                                                        ct = Str_n.substr(slotBuf,0,len-1, Sys.context);
                                                    }

                                                    // Looks the name up on the child's type; unknown
                                                    // names write no slot object.
                                                    Slot s1 = cp.type.findSlot(ct);

                                                    if (s1 != null)
                                                    {
                                                        this.writeSlot(cp,s1);
                                                    }

                                                    if ((outPacket.size&0xFFFF)>=SEND_OVERFLOW_LIMIT)
                                                    {
                                                        for (int k=0;k<(outPacket.size&0xFFFF);k++)
                                                        {
                                                            crcSum += (outPacket.bytes[k]& 0xFF);
                                                            crcSum &= 0xFFFF;    
                                                        }

                                                        packetLen += (outPacket.size&0xFFFF);  

                                                        this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

                                                        cptUtil.clearbuff(outPacket);
                                                        outPacket.clear();    
                                                    } 

                                                    sname = this.getNextStr(slot_s,inx,'+');
                                                }

                                                this.closeArray();
                                                this.closeObject();    
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // KitConst.str4 and KitConst.str18 terminals write the current
                                    // parentBuf expanded with all its slots.
                                    this.writeComp(parentBuf,(byte) 1,(byte) 0);
                                }

                                // Each terminal ends its segment by flushing outPacket as a
                                // datagram, adding its sum and size, and resetting curPath to
                                // KitConst.str19.
                                for (int k=0;k<(outPacket.size&0xFFFF);k++)
                                {
                                    crcSum += (outPacket.bytes[k]& 0xFF);
                                    crcSum &= 0xFFFF;    
                                }

                                packetLen += (outPacket.size&0xFFFF);  

                                this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

                                cptUtil.clearbuff(outPacket);
                                outPacket.clear();    

                                parentBuf = Sys.app;
                                Str_n.clear(curPath, Sys.context);
                                Str_n.concat(curPath,KitConst.str19, Sys.context);
                                break;
                            }

                            // last element of the path
                            if (this.getNextStr(urlBuf,pos1,'/') == null)
                            {
                                if (firstItem != 0)
                                {
                                    firstItem = 0;
                                }
                                else
                                {
                                    this.nextItem();
                                }

                                // A last non-dotted token selects the output: KitConst.str20
                                // writes the whole subtree through writeAllDescComp,
                                // KitConst.str14 writes every direct child, and any other name
                                // writes that one child.
                                if (Str_n.equals(pathBuf,KitConst.str20, Sys.context) != 0)
                                {
                                    this.writeAllDescComp(parentBuf,KitConst.str14);
                                }
                                else if (Str_n.equals(pathBuf,KitConst.str14, Sys.context) != 0)
                                {
                                    this.writeAllComp(parentBuf,KitConst.str14);
                                }
                                else
                                {
                                    this.writeComp(parentBuf.lookupByName(pathBuf),(byte) 0,(byte) 0); 
                                }

                                for (int k=0;k<(outPacket.size&0xFFFF);k++)
                                {
                                    crcSum += (outPacket.bytes[k]& 0xFF);
                                    crcSum &= 0xFFFF;    
                                }

                                packetLen += (outPacket.size&0xFFFF);  

                                this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

                                cptUtil.clearbuff(outPacket);
                                outPacket.clear();    

                                parentBuf = Sys.app;
                                Str_n.clear(curPath, Sys.context);
                                Str_n.concat(curPath,KitConst.str19, Sys.context);
                                break;
                            }

                            // When fromRoot is set, a KitConst.str4 token resets to Sys.app and
                            // empties curPath.
                            if (fromRoot != 0 && Str_n.equals(pathBuf,KitConst.str4, Sys.context) != 0)
                            {
                                parentBuf = Sys.app;
                                Str_n.clear(curPath, Sys.context);
                                fromRoot = 0;
                            }
                            else
                            {
                                // Descends and appends the name and then the separator, keeping
                                // curPath ending in KitConst.str19 for the byte overwrite in
                                // writeComp.
                                parentBuf = parentBuf.lookupByName(pathBuf);

                                Str_n.concat(curPath,pathBuf, Sys.context);
                                Str_n.concat(curPath,KitConst.str19, Sys.context);
                            }
                        }
                    }

                    bufForPath = this.getNextStr(urlBuf,pos1,'/');
                }

                bufForSlot = this.getNextStr(buf,pos,'~');
            }

            // The closing ']' stays in outPacket and goes out with the final datagram from
            // ProcessResponse; version 3 adds 2 to packetLen.
            this.closeArray();
            if (queue.getVersion() == 3)
            {
                packetLen = packetLen + 2;   
            }
            else
            {
                packetLen =packetLen + 0;        
            }
        }
        else if (command == 'w')
        {
            Str_n.clear(curPath, Sys.context);

            // Parses path, type and value exactly as verifyRequest did; this time the value is
            // applied.
            StrRef s = is.readStrInPlace(strQuery);
            while (s!= null)
            {
                Str_n.clear(strQuery, Sys.context);
                Str_n.copyFromStr(strQuery,s,128, Sys.context);
                StrRef item = Str_n.trim(strQuery, Sys.context);
                
                if (Str_n.startsWith(item, KitConst.str5, Sys.context) != 0) // path
                {
                    int pos = Str_n.indexOf(item, ':', 0, Sys.context);
                    Str_n.clear(wPath, Sys.context);
                    Str_n.copyFromStr(wPath, Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context),128, Sys.context);
                }
                else if (Str_n.startsWith(item, KitConst.str6, Sys.context) != 0) // type
                {
                    int pos = Str_n.indexOf(item, ':', 0, Sys.context);

                    Str_n.clear(wType, Sys.context);
                    Str_n.copyFromStr(wType, Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context),16, Sys.context);
                }
                else if (Str_n.startsWith(item, KitConst.str7, Sys.context) != 0) // value
                {
                    int pos = Str_n.indexOf(item, ':', 0, Sys.context);

                    wValue.clear();
                    wValue.copyFromStr(Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context));
                }

                s = is.readStrInPlace(strQuery);
            }

            Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context),128, Sys.context);
            Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context),16, Sys.context);
            wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));

            StrRef str = wPath;

            writeParent = Sys.app;

            // getSlotFromPath leaves writeParent on the component that owns s1, and the setters
            // below use it.
            Slot s1 = this.getSlotFromPath(str,writeParent);

            // ProcessResponse reaches here only after verifyRequest accepted the request, so s1
            // was found and is a property whose type matches wType.
            if (this.isType(s1, wType) != 0)
            {
                // Any of the int, byte or short type names is written through setInt with the
                // parsed integer.
                if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0 || Str_n.equals(wType,teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(wType,teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
                {
                    writeParent.setInt(s1,Str_n.parseInteger(Buf_n.toStr(wValue, Sys.context), Sys.context));
                }
                else if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0)
                {
                    writeParent.setLong(s1,Str_n.parseLong(Buf_n.toStr(wValue, Sys.context), Sys.context));
                }
                else if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0) 
                {
                    // KitConst.str8 and KitConst.str9 become NaN; any other text is parsed.
                    if (Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) != 0 || Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) != 0) 
                    {
                        writeParent.setFloat(s1,Float.NaN);
                    }
                    else
                    {
                        writeParent.setFloat(s1,Str_n.parseFloat(Buf_n.toStr(wValue, Sys.context), Sys.context));
                    }
                }
                else if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0)
                {

                    if (Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) != 0 || Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) != 0) 
                    {
                        writeParent.setDouble(s1,Double.NaN);
                    }
                    else
                    {
                        writeParent.setDouble(s1,Str_n.parseDouble(Buf_n.toStr(wValue, Sys.context), Sys.context));
                    }
                }
                else if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0)
                {
                    StrRef s3 = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);

                    // Lower-cased KitConst.str9 or KitConst.str8 store 2 and KitConst.str10 stores
                    // 1; anything else, including KitConst.str11, stores 0.
                    if (Str_n.equals(s3,KitConst.str9, Sys.context) != 0 || Str_n.equals(s3,KitConst.str8, Sys.context) != 0)
                    {
                        writeParent.setBool(s1,(byte)2);
                    }
                    else if (Str_n.equals(s3,KitConst.str10, Sys.context) != 0)
                    {
                        writeParent.setBool(s1,(byte)1);
                    }
                    else
                    {
                        writeParent.setBool(s1,(byte)0);
                    }
                }
                else if (Str_n.equals(wType,KitConst.str50, Sys.context) != 0||Str_n.equals(wType,KitConst.str51, Sys.context) != 0||Str_n.equals(wType,KitConst.str52, Sys.context) != 0)
                {
                    // A string-typed Buf gets the raw text; any other Buf gets the decoded hex
                    // bytes. In both cases changed is called on the owning component.
                    if (s1.isAsStr() != 0)
                    {
                        ((Buf) Component_n.getBuf(writeParent,s1, Sys.context)).copyFromStr(Buf_n.toStr(wValue, Sys.context));
                    }
                    else
                    {
                        writeHexStr(writeParent,s1);
                    }

                    writeParent.changed(s1);
                }
            }

            // The echoed response carries the trimmed path, type and value.
            this.setResponseWriteAction(wPath, wType,Buf_n.toStr(wValue, Sys.context));

            if (queue.getVersion() == 3)
            {
                // Length is outPacket's size minus the 7-byte header plus fixed trailer counts;
                // for a version-2 reply of 60 bytes at this point, (60-7)+2+2+2 = 59.
                packetLen = ( ( outPacket.size& 0xFFFF)-7)+2+2+4;
            } 
            else
            {
                packetLen = ( ( outPacket.size& 0xFFFF)-7)+2+2+2;                
            }
        }
        else if (command == 'a')
        {
            Str_n.clear(curPath, Sys.context);

            // Parses the 'a' request the same way; the values become the action's argument.
            StrRef s = is.readStrInPlace(strQuery);
            while (s!= null)
            {
                Str_n.clear(strQuery, Sys.context);
                Str_n.copyFromStr(strQuery,s,128, Sys.context);
                StrRef item = Str_n.trim(strQuery, Sys.context);
                
                if (Str_n.startsWith(item, KitConst.str5, Sys.context) != 0) // path
                {
                    int pos = Str_n.indexOf(item, ':', 0, Sys.context);
                    Str_n.clear(wPath, Sys.context);
                    Str_n.copyFromStr(wPath, Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context),128, Sys.context);
                }
                else if (Str_n.startsWith(item, KitConst.str6, Sys.context) != 0) // type
                {
                    int pos = Str_n.indexOf(item, ':', 0, Sys.context);

                    Str_n.clear(wType, Sys.context);
                    Str_n.copyFromStr(wType, Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context),16, Sys.context);
                }
                else if (Str_n.startsWith(item, KitConst.str7, Sys.context) != 0) // value
                {
                    int pos = Str_n.indexOf(item, ':', 0, Sys.context);

                    wValue.clear();
                    wValue.copyFromStr(Str_n.substr(item, pos+1, Str_n.length(item, Sys.context)-(pos+1), Sys.context));
                } 

                s = is.readStrInPlace(strQuery);
            }

            Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context),128, Sys.context);
            Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context),16, Sys.context);
            wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));

            StrRef str = wPath;

            writeParent = Sys.app;

            Slot s1 = this.getSlotFromPath(str,writeParent);

            if (this.isType(s1, wType) != 0)
            {
                // Integer, long, float, double and bool arguments are parsed and mapped as in the
                // 'w' branch, then passed to the action through Component_n.invoke*.
                if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0 || Str_n.equals(wType,teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(wType,teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
                {
                    Component_n.invokeInt(writeParent,s1,Str_n.parseInteger(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);       
                }
                else if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0)
                {
                    Component_n.invokeLong(writeParent,s1,Str_n.parseLong(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
                }
                else if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0) 
                {
                    if (Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) != 0 || Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) != 0) 
                    {
                        Component_n.invokeFloat(writeParent,s1,Float.NaN, Sys.context);
                    }
                    else
                    {
                        Component_n.invokeFloat(writeParent,s1,Str_n.parseFloat(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
                    }
                }
                else if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0)
                {

                    if (Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) != 0 || Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) != 0) 
                    {
                        Component_n.invokeDouble(writeParent,s1,Double.NaN, Sys.context);
                    }
                    else
                    {
                        Component_n.invokeDouble(writeParent,s1,Str_n.parseDouble(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
                    }
                }
                else if (Str_n.equals(wType,teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0)
                {
                    StrRef s3 = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);

                    if (Str_n.equals(s3,KitConst.str9, Sys.context) != 0 || Str_n.equals(s3,KitConst.str8, Sys.context) != 0)
                    {
                        Component_n.invokeBool(writeParent,s1,(byte)2, Sys.context);
                    }
                    else if (Str_n.equals(s3,KitConst.str10, Sys.context) != 0)
                    {
                        Component_n.invokeBool(writeParent,s1,(byte)1, Sys.context);
                    }
                    else
                    {
                        Component_n.invokeBool(writeParent,s1,(byte)0, Sys.context);
                    }
                }
                else if ((Str_n.equals(wType,KitConst.str50, Sys.context) != 0)||(Str_n.equals(wType,KitConst.str51, Sys.context) != 0)||(Str_n.equals(wType,KitConst.str52, Sys.context) != 0))
                {
                    // Buf actions not stored as strings get their hex text decoded in place into
                    // wValue. For "abc" after the prefix, len 3 is odd, so byte 0 is 0x0A from the
                    // lone leading digit and byte 1 is 0xBC.
                    if (s1.isAsStr() == 0)
                    {
                        // decode the hex digits after the two-character prefix
                        StrRef s3 = Str_n.substr(Buf_n.toStr(wValue, Sys.context),2,(wValue.size & 0xFFFF)-2, Sys.context);
                        int len = Str_n.length(s3, Sys.context);
                        int n = (len+1)/2; 
                        boolean odd = (len%2)!=0;

                        int i1 = 0;
                        int index = 0;
                        wValue.clear();

                        if (odd)
                        {
                            i1=1;
                            wValue.bytes[index++] = (byte) Sys.fromHexDigit(Str_n.get(s3, 0, Sys.context));
                        }

                        while (i1 < len)
                        {
                            wValue.bytes[index] = (byte) Sys.fromHexDigit(Str_n.get(s3, i1++, Sys.context));
                            wValue.bytes[index] = (byte) ((wValue.bytes[index]&0xFF)<<4 | Sys.fromHexDigit(Str_n.get(s3, i1++, Sys.context)));
                            index++;
                        }

                        // The decoded byte count becomes wValue's size before the invoke.
                        wValue.size = (short)index;
                    }

                    Component_n.invokeBuf(writeParent,s1,wValue, Sys.context);
                }
                else
                {
                    // Any other validated type, which isType allows only for void, is invoked
                    // without an argument.
                    Component_n.invokeVoid(writeParent,s1, Sys.context);
                }
            }

            this.setResponseWriteAction(wPath, wType,Buf_n.toStr(wValue, Sys.context));

            if (queue.getVersion() == 3)
            {
                packetLen = ( ( outPacket.size& 0xFFFF)-7)+2+2+4;
            } 
            else
            {
                packetLen = ( ( outPacket.size& 0xFFFF)-7)+2+2+2;                
            }

        }
        // Closes the object that initResp opened and ends the text with a zero byte.
        this.closeObject();
        out.write(0);

    }

    /*
    ************** setDataHeader ***************
    */
    public void setDataHeader()
    {
        // The first 4 bytes of KitConst.str53, then the request's version and sequence; with the
        // command byte that callers add, this gives the 7 bytes that the length formulas subtract.
        out.writeBytes(Str_n.toBytes(KitConst.str53, Sys.context),0,4);
        out.write(queue.getVersion());
        out.write(queue.getReqSeq());
    }

    /*
    ************** CRCchecksum ***************
    */
    public int CRCchecksum(byte[] buf, int n)
    {
        // Adds each unsigned byte, keeps the sum to 16 bits, and complements it. For bytes 0x01
        // and 0x02 the sum is 3, and the result is 0xFFFC.
        int crcSum=0;

        for (int i=0; i<n; i++)
        {
            crcSum = (crcSum + (buf[i]&0xFF))&0xFFFF;
        }
        return crcSum ^ 0xFFFF;
    }

    /*
    ************** CRCverify ***************
    */
    public byte CRCverify(byte[] buf, int n)
    {
        // The checksum covers the first n-2 bytes and is compared with the last two, high byte
        // first. With n = 10, bytes 0 to 7 are summed and bytes 8 and 9 are compared.
        int crcSum= this.CRCchecksum(buf,n-2);

        int i = ( (( buf[n-2]&0xFF ) & 0xFF ) << 8 ) | ( buf[n-1]&0xFF ) & 0xFF;

        if (i!=crcSum) return 0;
        return 1;
    }

    /*
    ************** initResp ***************
    */
    public void initResp(int command)
    {
        // Opens the reply object, which its caller closes, and writes KitConst.str54; for 'r' it
        // also writes KitConst.str55, before the caller opens the result array.
        this.initObject();

        out.print(KitConst.str54);
        this.nextItem();

        if (command == 'r')
        {
            out.print(KitConst.str55);
            this.nextLine();
        }
    }
    
    /**
     * Writes an array of every child of cpt with sendDesc set, so each child also lists its own
     * children and the whole subtree comes out depth-first. outPacket is flushed after each child
     * whatever its size, and when slot is not KitConst.str14 children are skipped but the flush
     * still happens.
     */
    public void writeAllDescComp(Component cpt,StrRef slot)
    {
        this.initArray();
        byte _first = 1;

        Component cp = Sys.app.lookup(cpt.children & 0xFFFF);
        while (cp != null)
        {
            if (Str_n.equals(slot,KitConst.str14, Sys.context) != 0)
            {
                 if (_first != 0)
                 {
                     _first = 0;
                 }
                 else
                 {
                     this.nextItem();
                 }

                 this.writeComp(cp,(byte) 0,(byte) 1);
            }

            for (int k=0;k<(outPacket.size&0xFFFF);k++)
            {
                crcSum += (outPacket.bytes[k]& 0xFF);
                crcSum &= 0xFFFF;    
            } 

            packetLen += (outPacket.size&0xFFFF);

            this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

            cptUtil.clearbuff(outPacket);
            outPacket.clear();

            // Moves to the next sibling by its 16-bit id; lookup returning null ends the list.
            cp = Sys.app.lookup( cp.nextSibling & 0xFFFF );
        }

        this.closeArray();
    }

    /**
     * Writes an array with one entry per child of cpt: the full component when slot is
     * KitConst.str14, otherwise an object with only the '+'-separated slots. It flushes mid-child
     * when the limit is reached and always after each child.
     */
    public void writeAllComp(Component cpt,StrRef slot)
    {

        this.initArray();
        byte _first = 1;

        Component cp = Sys.app.lookup(cpt.children & 0xFFFF);
        while (cp != null)
        {
             if (Str_n.equals(slot,KitConst.str14, Sys.context) != 0)
               {
                   if (_first != 0)
                   {
                       _first = 0;
                   }
                   else
                   {
                       this.nextItem();
                   }
                   this.writeComp(cp,(byte) 0,(byte) 0);

                   if ((outPacket.size&0xFFFF)>=SEND_OVERFLOW_LIMIT)
                   {
                           for (int k=0;k<(outPacket.size&0xFFFF);k++)
                           {
                                crcSum += (outPacket.bytes[k]& 0xFF);
                                crcSum &= 0xFFFF;    
                           }

                           packetLen += (outPacket.size&0xFFFF);  

                           this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

                           cptUtil.clearbuff(outPacket);
                           outPacket.clear();    
                   } 

               }
               else
               {
                    if (_first != 0)
                    {
                        _first = 0;
                    }
                    else
                    {
                        this.nextItem();
                    }

                    this.initObject();

                    // The child's path is curPath followed by its name.
                    out.print(KitConst.str43).print(curPath).print(cp.name).print(KitConst.str23);
                    this.nextItem();

                    out.print(KitConst.str46);
                    out.print(KitConst.str23);
                    out.print(cp.type.kit.name);
                    out.print(KitConst.str47);
                    out.print(cp.type.name);
                    out.print(KitConst.str23);

                    this.nextItem();

                    out.print(KitConst.str48);
                    out.print(KitConst.str23);
                    out.printInt(this.getChildNum(cp));
                    out.print(KitConst.str23);
                    this.nextItem();

                    out.print(KitConst.str49); 

                    this.initArray();

                    byte firstSlot=1;

                    int pos_ = 0;
                    StrRef bufSlot = this.getNextStr(slot,pos_,'+');
                    while (bufSlot != null)
                    {
                        Str_n.copyFromStr(slotBuf,bufSlot,1024, Sys.context);

                        pos_ += (Str_n.length(slotBuf, Sys.context)+ 1); 
                        StrRef ct = slotBuf;
                        int len = Str_n.length(ct, Sys.context);
                        if (Str_n.get(ct,len-1, Sys.context) == '~')
                        {
                            ct = Str_n.substr(slotBuf,0,len-1, Sys.context);
                        }
                        Slot s1 = cp.type.findSlot(ct);
                        if (s1!= null)
                        {
                            if (firstSlot == 0)
                            {
                                this.nextItem();
                            }
                            else
                            {
                                firstSlot = 0;
                            }

                            this.writeSlot(cp,s1);
                        }

                        if ((outPacket.size&0xFFFF)>=SEND_OVERFLOW_LIMIT)
                        {
                                for (int k=0;k<(outPacket.size&0xFFFF);k++)
                                {
                                     crcSum += (outPacket.bytes[k]& 0xFF);
                                     crcSum &= 0xFFFF;    
                                }

                                packetLen += (outPacket.size&0xFFFF);  

                                this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

                                cptUtil.clearbuff(outPacket);
                                outPacket.clear();    
                        } 

                        bufSlot = this.getNextStr(slot,pos_,'+');
                    }

                    this.closeArray();
                    this.closeObject(); 
               }

               // Every child ends in its own datagram, with its bytes and size added to the
               // running totals.
               for (int i=0;i<(outPacket.size&0xFFFF);i++)
               {
                    crcSum += (outPacket.bytes[i]& 0xFF);
                    crcSum &= 0xFFFF;    

               } 

               packetLen += (outPacket.size&0xFFFF);    
    
               this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

               cptUtil.clearbuff(outPacket);
               outPacket.clear();    

               cp = Sys.app.lookup( cp.nextSibling & 0xFFFF );
        }

        this.closeArray();
    }

    /*
    ************** writeComp ***************
    */
    public void writeComp(Component cpt, byte expanded, byte sendDesc)
    {
        // Slot count as an unsigned byte; the loop below starts at index 1, so slots[0] is never
        // written.
        int slotsLen = (cpt.type.slotsLen&0xFF);

        this.initObject();

        // Expanded mode prints curPath as the component's own path. For a non-app component, the
        // trailing separator byte is turned into 0x22; the app gets KitConst.str23 instead.
        if (expanded != 0)
        {
            out.print(KitConst.str43).print(curPath);  
            if (cpt.type != teltaria.vm.sys.KitConst.typeApp)
            {
                outPacket.bytes[(outPacket.size&0xFFFF)-1] = 0x22;                
            }
            else 
            {
                out.print(KitConst.str23);
            }
        }
        else
        {
           out.print(KitConst.str43).print(curPath).print(cpt.name).print(KitConst.str23);
        }
        this.nextItem();

        out.print(KitConst.str46);
        out.print(KitConst.str23);

        out.print(cpt.type.kit.name);
        out.print(KitConst.str47);
        out.print(cpt.type.name);
        out.print(KitConst.str23);

        this.nextItem();

        out.print(KitConst.str48);
        out.print(KitConst.str23);
        out.printInt(this.getChildNum(cpt));
        out.print(KitConst.str23);
        this.nextItem();

        out.print(KitConst.str56);
        this.nextLine();
        this.initArray();

        byte firtSlot = 1;
        // Writes every slot after the first, comma-separated, flushing outPacket whenever it
        // reaches the limit.
        for (int i=1; i<slotsLen; i++)
        {
            if (firtSlot == 0)
            {
                this.nextItem();
            }
            else
            {
                firtSlot = 0;
            }
            this.writeSlot(cpt,cpt.type.slots[i]);

            if ((outPacket.size&0xFFFF)>=SEND_OVERFLOW_LIMIT)
            {
                    for (int j=0;j<(outPacket.size&0xFFFF);j++)
                    {
                         crcSum += (outPacket.bytes[j]& 0xFF);
                         crcSum &= 0xFFFF;    
                    }

                    packetLen += (outPacket.size&0xFFFF);  

                    this.send(queue.getPort(),Buf_n.toStr(queue.getIp(), Sys.context));

                    cptUtil.clearbuff(outPacket);
                    outPacket.clear();    
            } 

        }

        this.closeArray();

        // With sendDesc set, KitConst.str57 is followed by the children array; curPath is extended
        // by this name and the separator for the recursive writeAllDescComp call.
        if (sendDesc != 0)
        {
            this.nextItem();
            out.print(KitConst.str57);
            this.nextLine();

            Str_n.concat(curPath,cpt.name, Sys.context);
            Str_n.concat(curPath,KitConst.str19, Sys.context);

            this.writeAllDescComp(cpt,KitConst.str14);

            // strip this component's name and separator from curPath again
            int _len = Str_n.length(curPath, Sys.context);
 
            // Truncates curPath by the name length plus one byte for the separator. For a
            // 3-character name, the last 4 characters are zeroed, which restores the path the
            // parent used.
            for (int i=0;i<Str_n.length(cpt.name, Sys.context)+1;i++)
            {
                Str_n.set(curPath,_len-1-i,0, Sys.context); 
            }            
        }

        this.closeObject();

    }        

    /*
    ************** writeSlot ***************
    */
    public void writeSlot(Component cpt, Slot slot)
    {
       // Each slot is an object holding its name, its kind (property or action), its type name and
       // its value.
       this.initObject();

       out.print(KitConst.str58).print(slot.name).print(KitConst.str59);
       this.nextLine();

       out.print(KitConst.str60);

       if (slot.isProp() != 0)
       {
           out.print(KitConst.str61).print(KitConst.str59);
       } 
       else if (slot.isAction() != 0)
       {
           out.print(KitConst.str62).print(KitConst.str59);
       }

       this.nextLine();
       out.print(KitConst.str44).print(slot.type.name).print(KitConst.str59);

       this.nextLine();

        if (slot.isProp() != 0) // Property
        {
            // The type id minus 1 selects how the value is read and printed; ids outside 1 to 8
            // print KitConst.str63.
            switch((slot.type.id&0xFF) - 1)
            {
                case 0: // bool
                {
                    out.print(KitConst.str45);
                    byte b1 = Component_n.getBool(cpt,slot, Sys.context);
                    // A stored 2 prints KitConst.str9, the same value that the write side turns
                    // into 2.
                    if (b1 == 2)
                    {
                        out.print(KitConst.str9);
                    }
                    else if (b1 != 0) 
                    {
                        out.print(KitConst.str10);
                    }
                    else
                    {
                        out.print(KitConst.str11); 
                    }

                    out.print(KitConst.str23);

                }break;
                case 1:
                case 2:
                case 3: // integer types
                {
                        out.print(KitConst.str45).printInt(Component_n.getInt(cpt,slot, Sys.context));
                        out.print(KitConst.str23);

                }break;
                case 4: // long
                {
                        out.print(KitConst.str45).printLong(Component_n.getLong(cpt,slot, Sys.context));
                        out.print(KitConst.str23);
                }break;
 
                case 5: // float
                {
                        out.print(KitConst.str45).printFloat(Component_n.getFloat(cpt,slot, Sys.context));
                        out.print(KitConst.str23);
                }break;

                case 6: // double
                {
                        out.print(KitConst.str45).printDouble(Component_n.getDouble(cpt,slot, Sys.context));
                        out.print(KitConst.str23);
                }break;
                case 7: // buf
                {
                    out.print(KitConst.str45);
                    // String-typed Bufs are printed with escapes, and all other Bufs as hex text.
                    if (slot.isAsStr() != 0)
                    {
                        this.printStrEscape(out, (Buf) Component_n.getBuf(cpt, slot, Sys.context));
                    }
                    else
                    {
                        this.printHexStr(out, (Buf) Component_n.getBuf(cpt, slot, Sys.context));
                    }
                    out.print(KitConst.str23);
                        

                }break;
                default:
                {
                        out.print(KitConst.str45).print(KitConst.str63);
                        out.print(KitConst.str23);
                }break;
            }
        }
        else if (slot.isAction() != 0) // Action
        {
            // Actions have no stored value and always print KitConst.str9.
            out.print(KitConst.str45).print(KitConst.str9);
            out.print(KitConst.str23);
        }

       this.closeObject();
    }

    /*
    ************** wSpace ***************
    */
    public void wSpace(int ix)
    {
        // Writes two spaces per indent level.
        for (int i=0; i<ix*2; i++)
        {
            out.write(' ');
        }
    }   

    /*
    ************** initObject ***************
    */
    public void initObject()
    {
        out.write('{');
    }   

    /*
    ************** closeObject ***************
    */
    public void closeObject()
    {
        out.write('}');
    }   

    /*
    ************** initArray ***************
    */
    public void initArray()
    {
        out.write('[');
    }
                                                                                            
    /*
    ************** closeArray ***************
    */
    public void closeArray()
    {
        out.write(']');
    }

    /*
    ************** nextLine ***************
    */
    public void nextLine()
    {
        // line breaks are not emitted
    }

    /*
    ************** nextItem ***************
    */
    public void nextItem()
    {
        // Separates JSON items; every list builder here decides for itself when a comma is needed.
        out.write(',');
    }

    /*
    ************** closePort ***************
    */
    public void closePort()
    {
        // Closes only an open socket, so repeated stop or start calls do not close it twice.
        if (socket.isClosed() == 0)
        {
            UdpSocket_n.close(socket, Sys.context);
        }
    }

    /*
    ************** openPort ***************
    */
    public byte openPort()
    {
        // Opens the socket if needed, then binds port. Each outcome sets status and announces it:
        // KitConst.str64 for open failure, KitConst.str65 for bind failure, KitConst.str1 for
        // success. portBinded records whether the bind succeeded.
        if (socket.isClosed() != 0)
        {
            if (UdpSocket_n.open(socket, Sys.context) == 0)
            {
                status.copyFromStr(KitConst.str64);
                this.changed(KitConst.slotcptService_status);
                return 0;
            }  
        }

        if (UdpSocket_n.bind(socket,port, Sys.context) == 0)
        {
            status.copyFromStr(KitConst.str65);
            this.changed(KitConst.slotcptService_status);
            portBinded = 0;
            return 0;
        }

        status.copyFromStr(KitConst.str1);
        this.changed(KitConst.slotcptService_status);

        portBinded = 1;
        return 1;
    }

    /*
    ************** send ***************
    */
    public byte send(int portNum, StrRef ip)  
    {
        // Parses the destination IP text into destIp; returns 0 without sending if it does not
        // parse or the socket is closed.
        if (destIp.parse(ip) == 0) return 0;

        if (socket.isClosed() != 0) return 0;

        destIp.set(destIp);

        datagramOut.addr = destIp;
        datagramOut.port = portNum;

        return sendQuery();
    } 

    /*
    ************** sendQuery ***************
    */
    public byte sendQuery()  
    {
        // The datagram points at outPacket's own array and current size, so callers send before
        // clearing outPacket.
        datagramOut.len = (outPacket.size&0xFFFF);
        datagramOut.buf = outPacket.bytes;

        if (UdpSocket_n.send(socket,datagramOut, Sys.context) == 0) return 0;
        return 1;
    }

    /*
    ************** read ***************
    */
    public byte read()  
    {
          // The length is reset to the buffer's 2048-byte capacity before each receive, because a
          // receive stores the received length there, as the check below shows.
          datagramIn.len = 2048;
          datagramIn.buf = inBytes;

        if (portBinded == 0 || socket.isClosed() != 0) return 0;
        if (UdpSocket_n.receive(socket,datagramIn, Sys.context) == 0) return 0;
        if (datagramIn.len <= 0) return 0;

        return 1;
    }

    /*
    ************** checkPlatform ***************
    */
    public void checkPlatform()
    {
        // Looks up the platform service; if it is absent, isFTPlatform keeps its previous value.
        PlatformService ps = (PlatformService) (Object) Sys.app.lookupService(teltaria.vm.sys.KitConst.typePlatformService);

        if (ps != null)
        {
            StrRef id = Buf_n.toStr(ps.platformId, Sys.context);

            if (Str_n.startsWith(id,KitConst.str66, Sys.context) != 0)
            {
                isFTPlatform = 1;
                SEND_OVERFLOW_LIMIT = 1000;
            }
            else
            {
                isFTPlatform = 0;
            }
        } 
    }     

    /*
    ************** getChildNum ***************
    */
    public int getChildNum(Component comp)
    {
        // Counts direct children by following the 16-bit children and nextSibling ids until lookup
        // returns null.
        Component cb = Sys.app.lookup(comp.children& 0xFFFF);

        int n = 0;

        while (cb != null)
        {
            n++;
            cb = Sys.app.lookup(cb.nextSibling & 0xFFFF);
        }

        return n;
    }

    /*
    ************** writeHexStr ***************
    */
    public void writeHexStr(Component cpt, Slot slot)
    {
        // convert from HEX String.
        if (Str_n.startsWith(Buf_n.toStr(wValue, Sys.context),KitConst.str12, Sys.context) != 0)
        {
             // Drops the first two characters, which validation required to start with
             // KitConst.str12, and decodes the rest into the slot's own Buf. If the bytes would
             // not fit, the Buf is left unchanged.
             StrRef str = Str_n.substr(Buf_n.toStr(wValue, Sys.context),2,(wValue.size&0xFFFF)-2, Sys.context);

             Buf buf = (Buf) Component_n.getBuf(cpt,slot, Sys.context);

             int len = Str_n.length(str, Sys.context);
             if ((len+1)/2 > buf.bytes.length) return;
             int n = (len+1)/2; 
             boolean odd = (len%2)!=0;

             int i = 0;
             int index = 0;

             // An odd digit count puts the lone first digit in byte 0. For "abc" the result is
             // 0x0A, 0xBC, with size 2.
             if (odd)
             {
                 i=1;
                 buf.bytes[index++] = (byte) Sys.fromHexDigit(Str_n.get(str, 0, Sys.context));
             }

             while (i < len)
             {
                 buf.bytes[index] = (byte) Sys.fromHexDigit(Str_n.get(str, i++, Sys.context));
                 buf.bytes[index] = (byte) ((buf.bytes[index]&0xFF)<<4 | Sys.fromHexDigit(Str_n.get(str, i++, Sys.context)));
                 index++;
             }

             buf.size = (short)index;

        }   
    }

    /*
    ************** printHexStr ***************
    */
    public void printHexStr(BufOutStream bos, Buf buf)
    {
        // convert to HEX String.
        bos.print(KitConst.str12);
        // Prints KitConst.str12, then each byte as hex; a one-character hexStr result is preceded
        // by KitConst.str67 so every byte takes two characters.
        for (int i_=0; i_<(buf.size&0xFFFF); i_++)
        {
            StrRef s_ = Sys_n.hexStr(buf.bytes[i_]&0xFF, Sys.context);
            if (Str_n.length(s_, Sys.context)<2)
            {
                bos.print(KitConst.str67);
            }
            bos.print(s_);
        }
    }

   /*
   ************** printStrEscape ***************  
   */
   public void printStrEscape(BufOutStream bos, Buf buf)
   {
        // Zero bytes are skipped, and every other byte goes through writeEscape.
        for (int i=0; i<(buf.size&0xFFFF); i++)
        {
            int ch = buf.bytes[i]&0xff;
            if (ch==0) continue;

            this.writeEscape(bos,ch);
        }
   }

   /*
   ************** writeEscape ***************  
   */
   public void writeEscape(BufOutStream bos, int ch)
   {
        // Carriage return, line feed, double quote and backslash are replaced by their KitConst
        // escape strings; all other bytes are written as they are.
        if (ch == 13) // '\r'
        {
            bos.print(KitConst.str68);
        }
        else if (ch == 10) // '\n'
        {
            bos.print(KitConst.str69);
        }
        else if (ch == 34) // '"'
        {
            bos.print(KitConst.str70);
        }
        else if (ch == 92) // '\'
        {
            bos.print(KitConst.str71);
        }
        else
        {
            bos.write(ch);
        }
   }

    /*
    ************** getEscape ***************
    */
    public StrRef getEscape(int ch)
    {
        // Returns the same escape strings as writeEscape, or KitConst.str4 for any byte that needs
        // no escape.
        if (ch == 13)
        {
            return KitConst.str68;
        }
        else if (ch == 10)
        {
            return KitConst.str69;
        }
        else if (ch == 34) // '"'
        {
            return KitConst.str70;
        }
        else if (ch == 92) // '\'
        {
            return KitConst.str71;
        }
        else
        {
            return KitConst.str4;
        }
    }

    /*
    ************** getSlotFromPath ***************
    */
    public Slot getSlotFromPath(StrRef path, Component parent)   
    {
          // Resets writeParent to parent, skips tokens until KitConst.str16, and descends through
          // child names. The first token with a dot or trailing '~' ends the walk and returns the
          // slot found on its type. Returns null when a lookup fails or no such token appears.
          writeParent = parent;

          int idx = 0;
          StrRef buf = this.getNextStr(path,idx,'/');

          boolean firstToken = true;

          while (buf != null)
          {
               Str_n.copyFromStr(pathBuf,buf,1024, Sys.context);
               idx += (Str_n.length(pathBuf, Sys.context)+1);

               StrRef str = pathBuf;

               if (firstToken)
                {
                    if (Str_n.equals(str,KitConst.str16, Sys.context) != 0)
                    {
                        firstToken = false;
                    }
                }
                else
                {
                    if (isPoint(str) != 0)
                    {
                        int _in = Str_n.indexOf(str,'.',0, Sys.context);
                        StrRef left = Str_n.substr(str,0,_in, Sys.context);

                        // An empty part before the dot keeps the current component; otherwise it
                        // names a child. For "b.c~", child b is looked up and the slot name
                        // becomes the 4-1-1-1 = 1 character "c".
                        if (Str_n.equals(left,KitConst.str4, Sys.context) == 0)
                        {
                           writeParent = writeParent.lookupByName(left);

                           if (writeParent == null)
                           {
                               return null;
                           }
                        }

                        int offset = 0;

                        if (Str_n.get(str,Str_n.length(str, Sys.context)-1, Sys.context) == '~')
                        {
                            offset = -1;
                        }

                        StrRef right = Str_n.substr(str,_in+1,(Str_n.length(str, Sys.context)-_in-1)+offset, Sys.context);

                        // return with slot
                        return writeParent.type.findSlot(right);
                    }
                    else
                    {
                       writeParent = writeParent.lookupByName(str);
                       if (writeParent == null)
                       {
                           return null;
                       }
                    }
                }

                buf = this.getNextStr(path,idx,'/');
          }

          return null;
    }

   /*
   ************** isType ***************  
   */
   public byte isType(Slot s, StrRef type)
   {
        // Matches a requested type name against the slot's type. The int, byte and short names
        // accept any of those three slot types, and KitConst.str50, str51 and str52 all mean Buf.
        // Unknown names return 0.
        if (Str_n.equals(type,teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0 || Str_n.equals(type,teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(type,teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
        {
            return (s.type == teltaria.vm.sys.KitConst.typeint || s.type == teltaria.vm.sys.KitConst.typebyte || s.type == teltaria.vm.sys.KitConst.typeshort) ? (byte) 1 : (byte) 0;
        }
        else if (Str_n.equals(type,teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0)
        {
            return s.type == teltaria.vm.sys.KitConst.typelong ? (byte) 1 : (byte) 0;
        }
        else if (Str_n.equals(type,teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0) 
        {
            return s.type == teltaria.vm.sys.KitConst.typefloat ? (byte) 1 : (byte) 0;
        }
        else if (Str_n.equals(type,teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0)
        {
            return s.type == teltaria.vm.sys.KitConst.typedouble ? (byte) 1 : (byte) 0;
        }
        else if (Str_n.equals(type,teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0)
        {
            return s.type == teltaria.vm.sys.KitConst.typebool ? (byte) 1 : (byte) 0;
        }
        else if (Str_n.equals(type,KitConst.str50, Sys.context) != 0||Str_n.equals(type,KitConst.str51, Sys.context) != 0||Str_n.equals(type,KitConst.str52, Sys.context) != 0)
        {
             return s.type == teltaria.vm.sys.KitConst.typeBuf ? (byte) 1 : (byte) 0;
        }
        else if (Str_n.equals(type,teltaria.vm.sys.KitConst.typevoid.name, Sys.context) != 0)
        {
             return s.type == teltaria.vm.sys.KitConst.typevoid ? (byte) 1 : (byte) 0;
        }

        return 0;
    }

    /**
     * Returns the text from offset up to the next separator; callers advance offset by the
     * returned length plus one. For "a/" and '/', offset 0 gives "a" and offset 2 gives
     * KitConst.str4, because the last character is '/'. For "a/b", offset 4 returns null.
     */
    public StrRef getNextStr(StrRef source, int offset,  int escapeChar)
    {
        int idx = Str_n.indexOf(source,escapeChar,offset, Sys.context);

        if (idx != -1)
        {
            return Str_n.substr(source,offset,idx-offset, Sys.context);
        }
        else
        {
            if (offset >= Str_n.length(source, Sys.context))
            {
                if (Str_n.get(source,offset-1, Sys.context) == '/')
                {
                    return KitConst.str4;
                }
                else
                {
                    return null;
                }
            }
            else if (offset == 0 && Str_n.length(source, Sys.context) <= 0)
            {
               return null;
            }
            else
            {
                return Str_n.substr(source,offset,Str_n.length(source, Sys.context)-offset, Sys.context);
            }
        }
    }

    public void _iInit()
    {
        super._iInit();
        // Sets the defaults: enabled, port 1001, a pending platform check, a 4096-byte outPacket
        // with out bound to it, and a send limit of 1000 bytes.
        type = KitConst.typecptService;
        enabled = 1;
        status._iInit(64);
        status.copyFromStr(KitConst.str1);
        LastClientAddress._iInit(16);
        LastClientAddress.copyFromStr(KitConst.str4);
        port = 1001;
        delayCheckPlat = 0L;
        checkPlat = 1;
        Str_n._iInit(curPath, 256, Sys.context);
        Str_n._iInit(urlBuf, 1024, Sys.context);
        Str_n._iInit(pathBuf, 1024, Sys.context);
        Str_n._iInit(slotBuf, 1024, Sys.context);
        writeParent = null;
        bRatio = 0;
        isFTPlatform = 0;
        socket._iInit();
        datagramOut._iInit();
        outPacket._iInit(4096);
        out._iInit(outPacket);
        datagramIn._iInit();
        destIp._iInit();
        queue._iInit();
        portBinded = 0;
        Str_n._iInit(wPath, 128, Sys.context);
        Str_n._iInit(wType, 16, Sys.context);
        wValue._iInit(128);
        strArr._iInit();
        Str_n._iInit(strQuery, 128, Sys.context);
        crcSum = 0;
        packetLen = 0;
        slotMax = 1024;
        Str_n._iInit(slot_s, 1024, Sys.context);
        SEND_OVERFLOW_LIMIT = 1000;
    }

}
