/*
 * Runs a UDP request/response service that lets a remote client read slots, write properties and
 * invoke actions on the components under Sys.app. work() receives datagrams on the bound port and
 * queues only those that start with the CPTW magic. execute() then serves one queued request per
 * call through ProcessResponse, which runs verifyRequest and then either sends the error reply
 * that verification built or has setResponseData carry out the request and build the real reply.
 * Every reply is JSON-style text built in the one outPacket buffer through the out stream, after
 * the header from setDataHeader, and ends with a big-endian length, a complemented 16-bit byte-sum
 * checksum and two zero bytes. A read reply may go out as several datagrams, so crcSum and
 * packetLen carry the running totals between ProcessResponse and setResponseData, while curPath,
 * wPath, wType, wValue, strQuery and writeParent are scratch fields that each step overwrites.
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
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.strArray;

/**
 * Overrides the Service hooks start, stop, changed, execute and work. All buffers, the socket and
 * the request queue are instance fields declared at the end of the class and sized in _iInit, so
 * their capacities must agree with the limits passed to the copy calls below.
 */
public class cptService extends Service
{
    /**
     * Closing first lets start run on a socket that is already open: openPort opens the socket
     * only when it is closed, and it always binds to the current port.
     */
    public void start() {
        closePort();
        openPort();
    }
    public void stop() {
        closePort();
    }
    /**
     * After the base handling, only a change to the slot whose name equals KitConst.str0 rebinds
     * the socket, by closing and then reopening it. Changes to any other slot leave the socket as
     * it is.
     */
    public void changed(Slot slot) {
        super.changed(slot);
        if (Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0) {
            this.closePort();
            this.openPort();
        }
    }
    /**
     * Serves at most one queued request per call. ProcessResponse pops the request it served, so a
     * burst of datagrams is drained over successive execute calls.
     */
    public void execute() {
        if ((this.queue.isEmpty() ^ 0x1) != 0) {
            this.ProcessResponse();
        }
    }
    /**
     * Always returns 0. When enabled, it makes one attempt to receive through read() and queues
     * the datagram with the sender's address text, port, bytes and length. Nothing is queued when
     * the service is disabled, when no datagram arrived or when the first four bytes are not the
     * magic.
     */
    public byte work() {
        if ((this.enabled ^ 0x1) != 0) {
            return (byte) 0;
        }
        // only datagrams starting with the "CPTW" magic are queued
        if (this.read() != 0
                && ((int) this.datagramIn.buf[0] & 0xff) == 67
                && ((int) this.datagramIn.buf[1] & 0xff) == 80
                && ((int) this.datagramIn.buf[2] & 0xff) == 84
                && ((int) this.datagramIn.buf[3] & 0xff) == 87) {
            this.queue.push(this.datagramIn.addr.toStr(), this.datagramIn.port, this.datagramIn.buf, this.datagramIn.len);
        }
        return (byte) 0;
    }
    /**
     * Serves the request at the head of the queue and then removes it. verifyRequest always builds
     * an error reply in outPacket. When it returns 1, that reply is thrown away, the requester's
     * address is recorded and setResponseData builds and sends the real reply. Either way the
     * packet ends with a 2-byte length, a 2-byte checksum and two zero bytes, each value high byte
     * first, and it goes to the port and address the request came from.
     */
    public void ProcessResponse() {
        // The payload stream is rewound so that verification parses the request from its first
        // byte.
        this.queue.getPStream().rewind();
        if (this.verifyRequest() != 0) {
            this.status.copyFromStr(KitConst.str1);
            this.changed(KitConst.slotcptService_status);
            // LastClientAddress is updated only for requests that pass verification. A rejected
            // request leaves the previous address shown.
            cptUtil.clearbuff(this.LastClientAddress);
            this.LastClientAddress.clear();
            this.LastClientAddress.copyFromStr(Buf_n.toStr(this.queue.getIp(), Sys.context));
            this.changed(KitConst.slotcptService_LastClientAddress);
            // Drops the error reply that verifyRequest built, so the success reply starts from an
            // empty buffer.
            cptUtil.clearbuff(this.outPacket);
            this.outPacket.clear();
            // setResponseData adds to crcSum and packetLen for every chunk it sends before
            // clearing the buffer. Both must therefore start at 0 here, before it runs, or totals
            // from the previous request would leak into this one.
            this.crcSum = 0;
            this.packetLen = 0;
            this.setResponseData();
            // The length goes out high byte first. For 'w' and 'a' it is the final size minus the
            // 7 header bytes plus 4 for the length and checksum bytes. For 'r' it is the total
            // size of the chunks setResponseData has already sent.
            this.out.write(this.packetLen >> 8 & 0xff);
            this.out.write(this.packetLen & 0xff);
            // Adds the bytes still in outPacket to the sum carried over from the chunks already
            // sent. Those bytes include the two length bytes just written. Masking at each step
            // keeps the running sum within 16 bits, so overflow wraps instead of growing.
            for (int j = 0; j < ((int) this.outPacket.size & 0xffff); j++) {
                this.crcSum = this.crcSum + ((int) this.outPacket.bytes[j] & 0xff) & 0xffff;
            }
            this.crcSum = this.crcSum & 0xffff;
            // Complementing the masked sum gives the checksum. For example, a byte sum of 0x1234
            // becomes 0xEDCB and is sent as 0xED and then 0xCB. This is the same arithmetic as
            // CRCchecksum, spread across several datagrams.
            this.crcSum = this.crcSum ^ 0xffff;
            this.out.write(this.crcSum >> 8 & 0xff);
            this.out.write(this.crcSum & 0xff);
            this.out.write(0);
            this.out.write(0);
            // This final datagram carries whatever setResponseData left in the buffer plus the six
            // trailer bytes. For 'r' that is only the closing bytes; for 'w' and 'a' it is the
            // whole reply.
            this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
        } else {
            // Example: a 7-byte header plus a 43-byte error body ending in verifyRequest's 0 byte
            // gives size 50, so len = 50 − 7 + 2 + 2 = 47. That is the body after the header plus
            // the four length and checksum bytes.
            int len = ((int) this.outPacket.size & 0xffff) - 7 + 2 + 2;
            this.out.write(len >> 8 & 0xff);
            this.out.write(len & 0xff);
            // The checksum covers the whole error packet, including the header and the two length
            // bytes just written, but not the checksum itself or the two zeros that follow it.
            int crc = this.CRCchecksum(this.outPacket.bytes, (int) this.outPacket.size & 0xffff) & 0xffff;
            this.out.write(crc >> 8 & 0xff);
            this.out.write(crc & 0xff);
            this.out.write(0);
            this.out.write(0);
            this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
        }
        // The request is popped on both paths, so a request that fails verification is answered
        // once and is not processed again.
        this.queue.pop();
    }
    /**
     * Checks the queued request while writing an error reply into outPacket: the header, the
     * command byte, then an object whose str2 member is -1 and whose str3 member is an array with
     * one setErrorData object per problem found. Returns 1 when no problem was found and 0
     * otherwise. ok starts at 1 and is passed to setErrorData before it is cleared, which is how
     * the first error object is written without a leading comma and every later one gets one.
     */
    public byte verifyRequest() {
        cptUtil.clearbuff(this.outPacket);
        this.outPacket.clear();
        // The header echoes the version and sequence bytes of the request, so even an error reply
        // can be matched to the request that caused it.
        this.setDataHeader();
        this.out.write(this.queue.getCommand());
        this.initObject();
        this.out.print(KitConst.str2);
        this.out.printInt(-1);
        this.nextItem();
        this.out.print(KitConst.str3);
        this.initArray();
        int ok = 1;
        this.queue.getPStream().rewind();
        // Mirrors the magic test in work(). If it fails, no error object is written and the reply
        // carries an empty error array with ok at 0.
        if (!(this.queue.getPStream().read() == 67 && this.queue.getPStream().read() == 80
                && this.queue.getPStream().read() == 84 && this.queue.getPStream().read() == 87)) {
            ok = ok & 0;
        } else {
            // This is the fifth byte, the position that setDataHeader fills with the version. Only
            // 0 and 1 are accepted; any other value, or end of stream, gives error 99 and skips
            // every further check.
            int read = this.queue.getPStream().read();
            if (read <= 1 && read >= 0) {
                // The checksum is checked over the full queued packet before any payload is
                // parsed. A mismatch adds error 98, and none of the command-specific checks run.
                if ((this.CRCverify(this.queue.getPacket(), this.queue.getPacketLen()) ^ 0x1) != 0) {
                    this.setErrorData(98, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte) ok);
                    ok = ok & 0;
                } else {
                    int command = this.queue.getCommand();
                    // Command 114 is ASCII 'r', a read. The four reads skip bytes 5 to 8: the
                    // sequence byte, the command byte and the two length bytes. This matches the
                    // skip(6) and three reads in setResponseData and leaves the stream at the
                    // query string.
                    if (command == 114) {
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        // A read request carries exactly one string holding the whole query, which
                        // verifyQuery splits on '~' and '/'.
                        StrRef pstr = this.queue.getPStream().readStrInPlace(this.strQuery);
                        if ((this.verifyQuery(pstr, (byte) ok) ^ 0x1) != 0) {
                            ok = ok & 0;
                        }
                    } else if (command == 119) {
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        for (StrRef pstr2 = this.queue.getPStream().readStrInPlace(this.strQuery); pstr2 != null; pstr2 = this.queue.getPStream().readStrInPlace(this.strQuery)) {
                            Str_n.clear(this.strQuery, Sys.context);
                            Str_n.copyFromStr(this.strQuery, pstr2, 128, Sys.context);
                            StrRef trim = Str_n.trim(this.strQuery, Sys.context);
                            if (Str_n.startsWith(trim, KitConst.str5, Sys.context) != 0) {
                                // Example: for a trimmed line of length 10 with ':' at index 4, l
                                // is 4 and substr takes the 5 characters from index 5 to the end.
                                // wPath keeps at most 128 characters of that text.
                                int l = Str_n.indexOf(trim, 58, 0, Sys.context);
                                Str_n.clear(this.wPath, Sys.context);
                                Str_n.copyFromStr(this.wPath, Str_n.substr(trim, 1 + l, Str_n.length(trim, Sys.context) - (1 + l), Sys.context), 128, Sys.context);
                            } else if (Str_n.startsWith(trim, KitConst.str6, Sys.context) != 0) {
                                int l2 = Str_n.indexOf(trim, 58, 0, Sys.context);
                                Str_n.clear(this.wType, Sys.context);
                                Str_n.copyFromStr(this.wType, Str_n.substr(trim, 1 + l2, Str_n.length(trim, Sys.context) - (1 + l2), Sys.context), 16, Sys.context);
                            } else if (Str_n.startsWith(trim, KitConst.str7, Sys.context) != 0) {
                                int l3 = Str_n.indexOf(trim, 58, 0, Sys.context);
                                this.wValue.clear();
                                this.wValue.copyFromStr(Str_n.substr(trim, 1 + l3, Str_n.length(trim, Sys.context) - (1 + l3), Sys.context));
                            }
                        }
                        // Trimmed again because the text after ':' can start with spaces; the
                        // earlier trim only covered the ends of the whole line.
                        Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
                        Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
                        this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
                        // getSlotFromPath also sets writeParent to the component it reached. Only
                        // the returned slot is used here; setResponseData resolves the path again
                        // later.
                        Slot slot = this.getSlotFromPath(this.wPath, Sys.app);
                        // The checks run in order and stop at the first failure: unknown path (3),
                        // slot that is not a property (8), requested type that does not match the
                        // slot (7, with the slot's type name and the requested type), and finally
                        // a value that does not parse for the slot type (10).
                        if (slot == null) {
                            this.setErrorData(3, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte) ok);
                            ok = ok & 0;
                        } else if ((slot.isProp() ^ 0x1) != 0) {
                            this.setErrorData(8, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte) ok);
                            ok = ok & 0;
                        } else if ((this.isType(slot, this.wType) ^ 0x1) != 0) {
                            this.setErrorData(7, this.wPath, KitConst.str4, KitConst.str4, slot.type.name, this.wType, (byte) ok);
                            ok = ok & 0;
                        } else if (slot.type != teltaria.vm.sys.KitConst.typelong
                                && slot.type != teltaria.vm.sys.KitConst.typeint
                                && slot.type != teltaria.vm.sys.KitConst.typebyte
                                && slot.type != teltaria.vm.sys.KitConst.typeshort) {
                            if (slot.type != teltaria.vm.sys.KitConst.typedouble
                                    && slot.type != teltaria.vm.sys.KitConst.typefloat) {
                                if (slot.type == teltaria.vm.sys.KitConst.typebool
                                        && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context), KitConst.str8, Sys.context) ^ 0x1) != 0
                                        && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context), KitConst.str9, Sys.context) ^ 0x1) != 0
                                        && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context), KitConst.str10, Sys.context) ^ 0x1) != 0) {
                                    this.setErrorData(10, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, (byte) ok);
                                    ok = ok & 0;
                                }
                            } else if ((Str_n.isFloat(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 0x1) != 0) {
                                this.setErrorData(10, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, (byte) ok);
                                ok = ok & 0;
                            }
                        } else if ((Str_n.isInt(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 0x1) != 0) {
                            this.setErrorData(10, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, (byte) ok);
                            ok = ok & 0;
                        }
                    } else if (command == 97) {
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        this.queue.getPStream().read();
                        for (StrRef pstr3 = this.queue.getPStream().readStrInPlace(this.strQuery); pstr3 != null; pstr3 = this.queue.getPStream().readStrInPlace(this.strQuery)) {
                            Str_n.clear(this.strQuery, Sys.context);
                            Str_n.copyFromStr(this.strQuery, pstr3, 128, Sys.context);
                            StrRef trim2 = Str_n.trim(this.strQuery, Sys.context);
                            if (Str_n.startsWith(trim2, KitConst.str5, Sys.context) != 0) {
                                int l4 = Str_n.indexOf(trim2, 58, 0, Sys.context);
                                Str_n.clear(this.wPath, Sys.context);
                                Str_n.copyFromStr(this.wPath, Str_n.substr(trim2, 1 + l4, Str_n.length(trim2, Sys.context) - (1 + l4), Sys.context), 128, Sys.context);
                            } else if (Str_n.startsWith(trim2, KitConst.str6, Sys.context) != 0) {
                                int l5 = Str_n.indexOf(trim2, 58, 0, Sys.context);
                                Str_n.clear(this.wType, Sys.context);
                                Str_n.copyFromStr(this.wType, Str_n.substr(trim2, 1 + l5, Str_n.length(trim2, Sys.context) - (1 + l5), Sys.context), 16, Sys.context);
                            } else if (Str_n.startsWith(trim2, KitConst.str7, Sys.context) != 0) {
                                int l6 = Str_n.indexOf(trim2, 58, 0, Sys.context);
                                this.wValue.clear();
                                this.wValue.copyFromStr(Str_n.substr(trim2, 1 + l6, Str_n.length(trim2, Sys.context) - (1 + l6), Sys.context));
                            }
                        }
                        Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
                        Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
                        this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
                        Slot slot2 = this.getSlotFromPath(this.wPath, Sys.app);
                        if (slot2 == null) {
                            this.setErrorData(3, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte) ok);
                            ok = ok & 0;
                        } else {
                            // This is a separate if and not part of an else chain, so a slot that
                            // is not an action still goes through the type and value checks. One
                            // request can therefore add error 9 together with error 7 or 10.
                            if ((slot2.isAction() ^ 0x1) != 0) {
                                this.setErrorData(9, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte) ok);
                                ok = ok & 0;
                            }
                            if ((this.isType(slot2, this.wType) ^ 0x1) != 0) {
                                this.setErrorData(7, this.wPath, KitConst.str4, KitConst.str4, slot2.type.name, this.wType, (byte) ok);
                                ok = ok & 0;
                            } else if (slot2.type != teltaria.vm.sys.KitConst.typelong
                                    && slot2.type != teltaria.vm.sys.KitConst.typeint
                                    && slot2.type != teltaria.vm.sys.KitConst.typebyte
                                    && slot2.type != teltaria.vm.sys.KitConst.typeshort) {
                                if (slot2.type != teltaria.vm.sys.KitConst.typedouble
                                        && slot2.type != teltaria.vm.sys.KitConst.typefloat) {
                                    if (slot2.type == teltaria.vm.sys.KitConst.typebool
                                            && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context), KitConst.str8, Sys.context) ^ 0x1) != 0
                                            && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context), KitConst.str9, Sys.context) ^ 0x1) != 0
                                            && (Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context), KitConst.str10, Sys.context) ^ 0x1) != 0) {
                                        this.setErrorData(10, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot2.type.name, (byte) ok);
                                        ok = ok & 0;
                                    }
                                } else if ((Str_n.isFloat(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 0x1) != 0) {
                                    this.setErrorData(10, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot2.type.name, (byte) ok);
                                    ok = ok & 0;
                                }
                            } else if ((Str_n.isInt(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 0x1) != 0) {
                                this.setErrorData(10, this.wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot2.type.name, (byte) ok);
                                ok = ok & 0;
                            }
                        }
                    }
                }
            } else {
                this.setErrorData(99, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, (byte) ok);
                ok = ok & 0;
            }
        }
        // The error array and the object are always closed, and a 0 byte ends the text, whatever
        // the outcome. That is why ProcessResponse can send this buffer as it stands once it has
        // added the trailer.
        this.closeArray();
        this.closeObject();
        this.out.write(0);
        this.status.copyFromStr(KitConst.str1);
        this.changed(KitConst.slotcptService_status);
        return (byte) ok;
    }
    /**
     * Checks a read query and appends an error object for every problem; returns ok unchanged when
     * all paths resolve. The query is split on '~' into segments and each segment on '/' into
     * elements. Only the first segment carries a prefix: element 1 must equal str11 and element 2
     * must equal str12, or the method returns at once with error 1, with 4 when element 2 equals
     * str13, or with 5. Path elements start at index 3 in the first segment and at index 1 in
     * later ones.
     */
    public byte verifyQuery(StrRef sref, byte ok) {
        this.strArr.copyFromStrArray((strArray) Str_n.split(sref, 126, Sys.context));
        // prevComplete is only ever set to 0, so every segment is walked.
        int prevComplete = 0;
        for (int i = 0; i < this.strArr.getSize(); i++) {
            strArray arr = (strArray) Str_n.split(this.strArr.getStr(i), 47, Sys.context);
            int st = 1;
            if (i == 0) {
                // Fewer than four elements leaves no path after the prefix. Error 1 quotes the
                // whole query as its first parameter.
                if (arr.getSize() < 4) {
                    this.setErrorData(1, sref, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
                    this.changed(KitConst.slotcptService_status);
                    ok = (byte) (ok & 0);
                    return ok;
                }
                if ((Str_n.equals(arr.getStr(1), KitConst.str11, Sys.context) ^ 0x1) != 0) {
                    this.setErrorData(1, sref, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ok);
                    this.changed(KitConst.slotcptService_status);
                    ok = (byte) (ok & 0);
                    return ok;
                }
                if (Str_n.equals(arr.getStr(2), KitConst.str12, Sys.context) == 0) {
                    if (Str_n.equals(arr.getStr(2), KitConst.str13, Sys.context) != 0) {
                        this.setErrorData(4, sref, KitConst.str4, KitConst.str4, KitConst.str14, KitConst.str4, ok);
                        this.changed(KitConst.slotcptService_status);
                        ok = (byte) (ok & 0);
                        return ok;
                    }
                    this.setErrorData(5, sref, arr.getStr(2), KitConst.str4, KitConst.str14, KitConst.str4, ok);
                    this.changed(KitConst.slotcptService_status);
                    ok = (byte) (ok & 0);
                    return ok;
                }
                prevComplete = 0;
                st = 3;
            }
            // The walk: a plain name moves into that child of comp. A point element names a
            // component and its slots and ends the segment. A plain last element must equal str14
            // or name an existing child. slot_s starts as str14, the value that verifySingle and
            // setResponseData treat as covering every slot.
            if (prevComplete == 0) {
                Str_n.copyFromStr(this.slot_s, KitConst.str14, this.slotMax, Sys.context);
                Component comp = Sys.app;
                Str_n.clear(this.curPath, Sys.context);
                int pathFailed = 0;
                for (int j = st; j < arr.getSize(); j++) {
                    // isPoint treats as a point element a "component.slots" form, a name ending in
                    // '~' and an element equal to str4. Point elements equal to str4 or str15 skip
                    // the checks below entirely.
                    if (this.isPoint(arr.getStr(j)) != 0) {
                        StrRef comp_s = arr.getStr(j);
                        if (pathFailed == 0) {
                            if ((Str_n.equals(comp_s, KitConst.str4, Sys.context) ^ 0x1) != 0
                                    && (Str_n.equals(comp_s, KitConst.str15, Sys.context) ^ 0x1) != 0) {
                                // Example: for "B.x+y", dot is 1, compName is "B" and slot_s
                                // becomes "x+y". For "B~", dot is -1, the '~' is dropped so
                                // compName is "B", and slot_s is reset to str14.
                                int dot = Str_n.indexOf(comp_s, 46, 0, Sys.context);
                                StrRef compName;
                                if (dot == -1) {
                                    // a trailing '~' is not part of the name
                                    int wc = 0;
                                    if (Str_n.get(comp_s, Str_n.length(comp_s, Sys.context) - 1, Sys.context) == 126) {
                                        wc = -1;
                                    }
                                    compName = Str_n.substr(comp_s, 0, Str_n.length(comp_s, Sys.context) + wc, Sys.context);
                                    Str_n.copyFromStr(this.slot_s, KitConst.str14, this.slotMax, Sys.context);
                                } else {
                                    compName = Str_n.substr(comp_s, 0, dot, Sys.context);
                                }
                                // Three cases for compName. If it equals str4, the element started
                                // with '.', and the slots are checked on comp itself. If it equals
                                // str14, the slots are checked across comp's children. Otherwise
                                // compName must name a child of comp.
                                if (Str_n.equals(compName, KitConst.str4, Sys.context) != 0) {
                                    if (comp == null) {
                                        this.setErrorData(2, Str_n.concat(Str_n.concat(this.curPath, KitConst.str16, Sys.context), compName, Sys.context), KitConst.str4, KitConst.str4, this.slot_s, KitConst.str4, ok);
                                        ok = (byte) (ok & 0);
                                    } else {
                                        if (dot != -1) {
                                            int wc2 = 0;
                                            if (Str_n.get(comp_s, Str_n.length(comp_s, Sys.context) - 1, Sys.context) == 126) {
                                                wc2 = -1;
                                            }
                                            Str_n.copyFromStr(this.slot_s, Str_n.substr(comp_s, dot + 1, Str_n.length(comp_s, Sys.context) - dot - 1 + wc2, Sys.context), this.slotMax, Sys.context);
                                        }
                                        // slot_s is split on '+', and each name loses a trailing
                                        // '~' before it is checked. For example, "x+y~" checks x
                                        // and then y.
                                        strArray arrSlot = (strArray) Str_n.split(this.slot_s, 43, Sys.context);
                                        for (int k = 0; k < arrSlot.getSize(); k++) {
                                            StrRef slotName = arrSlot.getStr(k);
                                            int ix = Str_n.length(slotName, Sys.context);
                                            if (Str_n.get(slotName, ix - 1, Sys.context) == 126) {
                                                slotName = Str_n.substr(arrSlot.getStr(k), 0, ix - 1, Sys.context);
                                            }
                                            // ok is passed down so that verifySingle's error
                                            // object gets a leading comma whenever an earlier
                                            // error exists. A 0 result clears ok here, so later
                                            // errors get commas as well.
                                            if ((this.verifySingle(comp, comp.name, slotName, ok) ^ 0x1) != 0) {
                                                ok = (byte) (ok & 0);
                                            }
                                        }
                                        Str_n.clear(this.curPath, Sys.context);
                                    }
                                } else if (Str_n.equals(compName, KitConst.str14, Sys.context) != 0) {
                                    if (dot != -1) {
                                        int wc3 = 0;
                                        if (Str_n.get(comp_s, Str_n.length(comp_s, Sys.context) - 1, Sys.context) == 126) {
                                            wc3 = -1;
                                        }
                                        Str_n.copyFromStr(this.slot_s, Str_n.substr(comp_s, dot + 1, Str_n.length(comp_s, Sys.context) - dot - 1 + wc3, Sys.context), this.slotMax, Sys.context);
                                    }
                                    strArray arrSlot2 = (strArray) Str_n.split(this.slot_s, 43, Sys.context);
                                    for (int k2 = 0; k2 < arrSlot2.getSize(); k2++) {
                                        StrRef slotName2 = arrSlot2.getStr(k2);
                                        int ix2 = Str_n.length(slotName2, Sys.context);
                                        if (Str_n.get(slotName2, ix2 - 1, Sys.context) == 126) {
                                            slotName2 = Str_n.substr(arrSlot2.getStr(k2), 0, ix2 - 1, Sys.context);
                                        }
                                        // Passing str14 as prev makes verifySingle search comp's
                                        // children for each slot name, not comp itself.
                                        if ((this.verifySingle(comp, KitConst.str14, slotName2, ok) ^ 0x1) != 0) {
                                            ok = (byte) (ok & 0);
                                        }
                                    }
                                    Str_n.clear(this.curPath, Sys.context);
                                } else {
                                    Component newComp = comp.lookupByName(compName);
                                    if (newComp == null) {
                                        this.setErrorData(2, Str_n.concat(Str_n.concat(this.curPath, KitConst.str16, Sys.context), compName, Sys.context), KitConst.str4, KitConst.str4, this.slot_s, KitConst.str4, ok);
                                        ok = (byte) (ok & 0);
                                    } else {
                                        if (dot != -1) {
                                            int wc4 = 0;
                                            if (Str_n.get(comp_s, Str_n.length(comp_s, Sys.context) - 1, Sys.context) == 126) {
                                                wc4 = -1;
                                            }
                                            Str_n.copyFromStr(this.slot_s, Str_n.substr(comp_s, dot + 1, Str_n.length(comp_s, Sys.context) - dot - 1 + wc4, Sys.context), this.slotMax, Sys.context);
                                        }
                                        strArray arrSlot3 = (strArray) Str_n.split(this.slot_s, 43, Sys.context);
                                        for (int k3 = 0; k3 < arrSlot3.getSize(); k3++) {
                                            StrRef slotName3 = arrSlot3.getStr(k3);
                                            int ix3 = Str_n.length(slotName3, Sys.context);
                                            if (Str_n.get(slotName3, ix3 - 1, Sys.context) == 126) {
                                                slotName3 = Str_n.substr(arrSlot3.getStr(k3), 0, ix3 - 1, Sys.context);
                                            }
                                            if ((this.verifySingle(newComp, newComp.name, slotName3, ok) ^ 0x1) != 0) {
                                                ok = (byte) (ok & 0);
                                            }
                                        }
                                        Str_n.clear(this.curPath, Sys.context);
                                    }
                                }
                            }
                            // When the path resolved, a point element ends this segment whether or
                            // not the checks above ran.
                            Str_n.clear(this.curPath, Sys.context);
                            break;
                        }
                        // Reached only after an earlier element of this path failed. That failure
                        // was already reported, so the walk restarts from Sys.app and carries on
                        // with the following elements instead of stopping.
                        pathFailed = 0;
                        comp = Sys.app;
                        Str_n.clear(this.curPath, Sys.context);
                    } else {
                        // A plain last element is accepted when it equals str14, since
                        // verifySingle with two str14 arguments returns 1, or when it names an
                        // existing child of comp. After this check the segment ends.
                        if (j == arr.getSize() - 1) {
                            if (pathFailed == 0) {
                                if (Str_n.equals(arr.getStr(j), KitConst.str14, Sys.context) != 0) {
                                    if ((this.verifySingle(comp, KitConst.str14, KitConst.str14, ok) ^ 0x1) != 0) {
                                        ok = (byte) (ok & 0);
                                    }
                                } else {
                                    Component newComp = comp.lookupByName(arr.getStr(j));
                                    Str_n.concat(Str_n.concat(this.curPath, KitConst.str16, Sys.context), arr.getStr(j), Sys.context);
                                    if (newComp == null) {
                                        this.setErrorData(2, this.curPath, KitConst.str4, KitConst.str4, KitConst.str14, KitConst.str4, ok);
                                        ok = (byte) (ok & 0);
                                    }
                                }
                            }
                            Str_n.clear(this.curPath, Sys.context);
                            break;
                        }
                        // After a failed lookup, each further plain element only resets to
                        // Sys.app. A broken path therefore produces one error 2, not one per
                        // remaining element.
                        if (pathFailed != 0) {
                            comp = Sys.app;
                            Str_n.clear(this.curPath, Sys.context);
                        } else {
                            // lookupByName returning null marks the path as failed. The error
                            // quotes curPath, and comp is reset to Sys.app so that later elements
                            // still have a component to work from.
                            comp = comp.lookupByName(arr.getStr(j));
                            Str_n.concat(Str_n.concat(this.curPath, KitConst.str16, Sys.context), arr.getStr(j), Sys.context);
                            if (comp == null) {
                                this.setErrorData(2, this.curPath, KitConst.str4, KitConst.str4, KitConst.str14, KitConst.str4, ok);
                                pathFailed = 1;
                                ok = (byte) (ok & 0);
                                comp = Sys.app;
                                Str_n.clear(this.curPath, Sys.context);
                            }
                        }
                    }
                }
            }
        }
        return ok;
    }
    /**
     * Checks one slot name against a component and returns 1 on success, or 0 after appending
     * error 2 or 3. When prev equals str14, slotName equal to str14 passes at once; otherwise the
     * name must exist on the type of at least one child of parent. Any other prev requires a
     * non-null parent whose type defines slotName, unless slotName equals str14.
     */
    public byte verifySingle(Component parent, StrRef prev, StrRef slotName, byte ok) {
        if (Str_n.equals(prev, KitConst.str14, Sys.context) != 0) {
            if (Str_n.equals(slotName, KitConst.str14, Sys.context) != 0) {
                return (byte) 1;
            }
            int found = 0;
            // Children form a linked list of 16-bit component ids. parent.children gives the first
            // one and each child's nextSibling the next, each resolved through Sys.app.lookup
            // until it returns null. The loop does not stop at the first match.
            for (Component child = Sys.app.lookup(parent.children & 0xffff); child != null; child = Sys.app.lookup(child.nextSibling & 0xffff)) {
                if ((Str_n.equals(slotName, KitConst.str14, Sys.context) ^ 0x1) != 0
                        && child.type.findSlot(slotName) != null) {
                    found = 1;
                }
            }
            // If no child's type has the slot, error 3 is written with curPath, the separator and
            // str14 as the path. Its paramD is the missing slot name, which setErrorData's message
            // for code 3 quotes.
            if ((found ^ 0x1) != 0) {
                this.setErrorData(3, Str_n.concat(Str_n.concat(this.curPath, KitConst.str16, Sys.context), KitConst.str14, Sys.context), KitConst.str4, KitConst.str4, slotName, KitConst.str4, ok);
                this.changed(KitConst.slotcptService_status);
                return (byte) 0;
            }
        } else {
            if (parent == null) {
                this.setErrorData(2, Str_n.concat(Str_n.concat(this.curPath, KitConst.str16, Sys.context), prev, Sys.context), KitConst.str4, KitConst.str4, slotName, KitConst.str4, ok);
                return (byte) 0;
            }
            if ((Str_n.equals(slotName, KitConst.str14, Sys.context) ^ 0x1) != 0 && parent.type.findSlot(slotName) == null) {
                this.setErrorData(3, Str_n.concat(Str_n.concat(this.curPath, KitConst.str16, Sys.context), parent.name, Sys.context), KitConst.str4, KitConst.str4, slotName, KitConst.str4, ok);
                return (byte) 0;
            }
        }
        return (byte) 1;
    }
    /**
     * Returns 1 when the element contains '.', ends with '~' or equals str4, and returns 0 only
     * for a plain name with none of these. Examples: "A" gives 0, "A.x" gives 1, "A~" gives 1.
     */
    public byte isPoint(StrRef sref) {
        int dot = Str_n.indexOf(sref, 46, 0, Sys.context);
        int tilde = Str_n.get(sref, Str_n.length(sref, Sys.context) - 1, Sys.context) == 126 ? 1 : 0;
        byte empty = Str_n.equals(sref, KitConst.str4, Sys.context);
        return (dot == -1 && tilde == 0 && empty == 0) ? (byte) 0 : (byte) 1;
    }
    /**
     * Appends one error object holding str17 with the code, str18 with paramA between str19 marks,
     * and str20 with the message. A comma comes first unless isMobjBegin is 1; callers pass their
     * current ok, which stays 1 only until the first error. Codes 3, 5, 6, 7, 10 and 97 embed
     * paramD, paramB, paramC, paramD/paramE, wValue with paramE, or the command byte. An unknown
     * code writes str20 with no message text.
     */
    public void setErrorData(int errCode, StrRef paramA, StrRef paramB, StrRef paramC, StrRef paramD, StrRef paramE, byte isMobjBegin) {
        if ((isMobjBegin ^ 0x1) != 0) {
            this.out.write(44);
        }
        this.initObject();
        this.out.print(KitConst.str17);
        this.out.printInt(errCode);
        this.nextItem();
        this.out.print(KitConst.str18);
        this.out.print(KitConst.str19);
        this.out.print(paramA);
        this.out.print(KitConst.str19);
        this.nextItem();
        this.out.print(KitConst.str20);
        if (errCode == 1) {
            this.out.print(KitConst.str21);
        } else if (errCode == 2) {
            this.out.print(KitConst.str22);
        } else if (errCode == 3) {
            this.out.print(KitConst.str23).print(paramD).print(KitConst.str24);
        } else if (errCode == 4) {
            this.out.print(KitConst.str25);
        } else if (errCode == 5) {
            this.out.print(KitConst.str26).print(paramB).print(KitConst.str24);
        } else if (errCode == 6) {
            this.out.print(KitConst.str27).print(paramC).print(KitConst.str28);
        } else if (errCode == 7) {
            this.out.print(KitConst.str29);
            // The "slotType/requestedType" pair is added only when paramD is not empty.
            // verifyRequest passes the slot's type name as paramD and the requested type as
            // paramE.
            if (Str_n.length(paramD, Sys.context) > 0) {
                this.out.print(paramD);
                this.out.write(47);
                this.out.print(paramE);
            }
            this.out.print(KitConst.str19);
        } else if (errCode == 8) {
            this.out.print(KitConst.str30);
        } else if (errCode == 9) {
            this.out.print(KitConst.str31);
        } else if (errCode == 10) {
            // Code 10 quotes wValue, the rejected value, directly. Only paramE, the slot type
            // name, comes from the caller, and nl() ends the text.
            this.out.print(KitConst.str32).print(Buf_n.toStr(this.wValue, Sys.context)).print(KitConst.str33).print(paramE).print(KitConst.str34).nl();
        } else if (errCode == 99) {
            this.out.print(KitConst.str35);
        } else if (errCode == 98) {
            this.out.print(KitConst.str36);
        } else if (errCode == 97) {
            this.out.print(KitConst.str37);
            // Code 97 echoes the raw command byte of the queued request inside its message.
            this.out.write(this.queue.getCommand());
            this.out.print(KitConst.str38);
        }
        this.closeObject();
    }
    /**
     * Writes the body of a 'w' or 'a' reply: the header, the command byte, the opening from
     * initResp, then path, type and value members, each followed by str19. It echoes the request's
     * strings, not a value read back from the slot. The object stays open; setResponseData closes
     * it and adds the 0 byte.
     */
    public void setResponseWriteAction(StrRef path, StrRef type, StrRef value) {
        this.setDataHeader();
        this.out.write(this.queue.getCommand());
        this.initResp(this.queue.getCommand());
        this.out.print(KitConst.str39).print(path);
        this.out.print(KitConst.str19);
        this.nextItem();
        this.out.print(KitConst.str40).print(type);
        this.out.print(KitConst.str19);
        this.nextItem();
        this.out.print(KitConst.str41).print(value);
        this.out.print(KitConst.str19);
    }
    /**
     * Carries out a verified request and builds its reply, re-reading the command and payload from
     * the queued packet. For 'r' it writes one array item per query segment and sends each one as
     * its own datagram, adding its bytes to crcSum and packetLen. For 'w' it sets the slot and for
     * 'a' it invokes the action, and both reply through setResponseWriteAction. It always ends by
     * closing the object and writing a 0 byte, which ProcessResponse follows with the trailer.
     */
    public void setResponseData() {
        BufInStream pstream = this.queue.getPStream();
        pstream.rewind();
        // Skips the magic, version and sequence bytes, six in all, to reach the command at offset
        // 6. The 2-byte length and the payload follow it.
        pstream.skip(6);
        int pcommand = pstream.read();
        // length field of the request, read past but not used
        int pstr_len = (pstream.read() & 0xff) << 8 | pstream.read();
        if (pcommand == 114) {
            // The query is split into segments on '~'. The first segment's prefix has already been
            // checked by verifyQuery, so it is only looked at again to set readAll.
            this.strArr.copyFromStrArray((strArray) Str_n.split(pstream.readStrInPlace(this.strQuery), 126, Sys.context));
            this.setDataHeader();
            this.out.write(pcommand);
            this.initResp(pcommand);
            Str_n.clear(this.curPath, Sys.context);
            // curPath starts as the separator str16. Each descent appends a name and another
            // separator, and the code then prints curPath as the label of the item, so at depth
            // two it holds separator, A, separator, B, separator.
            Str_n.concat(this.curPath, KitConst.str16, Sys.context);
            int readAll = 1;
            int first = 1;
            this.initArray();
            for (int i = 0; i < this.strArr.getSize(); i++) {
                strArray arr = (strArray) Str_n.split(this.strArr.getStr(i), 47, Sys.context);
                int tq = 1;
                // readAll is set from element 2 of the first segment. A request reaches this point
                // only after verifyQuery has required that element to equal str12, so readAll is
                // 1, and later segments reuse it and start at element 1.
                if (i == 0) {
                    if (Str_n.equals(arr.getStr(2), KitConst.str12, Sys.context) != 0) {
                        readAll = 1;
                    } else {
                        readAll = 0;
                    }
                    tq = 3;
                }
                // The first item shares its datagram with the header, the initResp opening and
                // '['. Each later item starts a freshly cleared buffer with the comma from
                // nextItem, so the chunks joined in order form one array.
                if (readAll != 0) {
                    Str_n.copyFromStr(this.slot_s, KitConst.str14, this.slotMax, Sys.context);
                    Component comp = Sys.app;
                    for (int j = tq; j < arr.getSize(); j++) {
                        if (this.isPoint(arr.getStr(j)) != 0) {
                            if (first != 0) {
                                first = 0;
                            } else {
                                this.nextItem();
                            }
                            StrRef comp_s = arr.getStr(j);
                            if (Str_n.equals(comp_s, KitConst.str4, Sys.context) == 0
                                    && Str_n.equals(comp_s, KitConst.str15, Sys.context) == 0) {
                                int property = Str_n.indexOf(comp_s, 46, 0, Sys.context);
                                StrRef compName;
                                if (property == -1) {
                                    int wc2 = 0;
                                    if (Str_n.get(comp_s, Str_n.length(comp_s, Sys.context) - 1, Sys.context) == 126) {
                                        wc2 = -1;
                                    }
                                    compName = Str_n.substr(comp_s, 0, Str_n.length(comp_s, Sys.context) + wc2, Sys.context);
                                    Str_n.copyFromStr(this.slot_s, KitConst.str14, this.slotMax, Sys.context);
                                } else {
                                    compName = Str_n.substr(comp_s, 0, property, Sys.context);
                                }
                                if (Str_n.equals(compName, KitConst.str4, Sys.context) != 0) {
                                    if (property != -1) {
                                        int wc3 = 0;
                                        if (Str_n.get(comp_s, Str_n.length(comp_s, Sys.context) - 1, Sys.context) == 126) {
                                            wc3 = -1;
                                        }
                                        Str_n.copyFromStr(this.slot_s, Str_n.substr(comp_s, property + 1, Str_n.length(comp_s, Sys.context) - property - 1 + wc3, Sys.context), this.slotMax, Sys.context);
                                    }
                                    if (comp != null) {
                                        // slot_s equal to str14 means the whole component.
                                        // writeComp with isSingle 1 labels it with curPath itself,
                                        // not with curPath plus a name.
                                        if (Str_n.equals(this.slot_s, KitConst.str14, Sys.context) != 0) {
                                            this.writeComp(comp, (byte) 1);
                                        } else {
                                            strArray arrSlot = (strArray) Str_n.split(this.slot_s, 43, Sys.context);
                                            this.initObject();
                                            this.out.print(KitConst.str39).print(this.curPath);
                                            // At j == tq nothing has been appended, so curPath is
                                            // only str16 and str19 is printed after it to close
                                            // the label.
                                            if (j == tq) {
                                                this.out.print(KitConst.str19);
                                            } else {
                                                // replace the trailing path separator with the closing quote
                                                this.outPacket.bytes[((int) this.outPacket.size & 0xffff) - 1] = 34;
                                            }
                                            this.nextItem();
                                            this.out.print(KitConst.str42);
                                            this.initArray();
                                            int isFirst = 1;
                                            for (int k = 0; k < arrSlot.getSize(); k++) {
                                                StrRef slotName = arrSlot.getStr(k);
                                                int ix = Str_n.length(slotName, Sys.context);
                                                if (Str_n.get(slotName, ix - 1, Sys.context) == 126) {
                                                    slotName = Str_n.substr(arrSlot.getStr(k), 0, ix - 1, Sys.context);
                                                }
                                                // Names that do not resolve are skipped without a
                                                // comma. Verification has already required each of
                                                // them to exist on this component.
                                                Slot newSlot = comp.type.findSlot(slotName);
                                                if (newSlot != null) {
                                                    if (isFirst != 0) {
                                                        isFirst = 0;
                                                    } else {
                                                        this.nextItem();
                                                    }
                                                    this.writeSlot(comp, newSlot);
                                                }
                                            }
                                            this.closeArray();
                                            this.closeObject();
                                        }
                                    }
                                } else if (Str_n.equals(compName, KitConst.str14, Sys.context) != 0) {
                                    if (property != -1) {
                                        int wc4 = 0;
                                        if (Str_n.get(comp_s, Str_n.length(comp_s, Sys.context) - 1, Sys.context) == 126) {
                                            wc4 = -1;
                                        }
                                        Str_n.copyFromStr(this.slot_s, Str_n.substr(comp_s, property + 1, Str_n.length(comp_s, Sys.context) - property - 1 + wc4, Sys.context), this.slotMax, Sys.context);
                                    }
                                    strArray arrSlot2 = (strArray) Str_n.split(this.slot_s, 43, Sys.context);
                                    for (int k2 = 0; k2 < arrSlot2.getSize(); k2++) {
                                        StrRef slotName2 = arrSlot2.getStr(k2);
                                        int ix2 = Str_n.length(slotName2, Sys.context);
                                        if (Str_n.get(slotName2, ix2 - 1, Sys.context) == 126) {
                                            slotName2 = Str_n.substr(arrSlot2.getStr(k2), 0, ix2 - 1, Sys.context);
                                        }
                                        // With compName str14, writeAllComp is called once per
                                        // listed slot name. Each call writes an array with one
                                        // entry per child of comp.
                                        this.writeAllComp(comp, slotName2);
                                    }
                                } else {
                                    Component newComp = comp.lookupByName(compName);
                                    if (property != -1) {
                                        int wc5 = 0;
                                        if (Str_n.get(comp_s, Str_n.length(comp_s, Sys.context) - 1, Sys.context) == 126) {
                                            wc5 = -1;
                                        }
                                        Str_n.copyFromStr(this.slot_s, Str_n.substr(comp_s, property + 1, Str_n.length(comp_s, Sys.context) - property - 1 + wc5, Sys.context), this.slotMax, Sys.context);
                                    }
                                    if (newComp != null) {
                                        if (Str_n.equals(this.slot_s, KitConst.str14, Sys.context) != 0) {
                                            // The named child is written whole, labelled with
                                            // curPath followed by its name.
                                            this.writeComp(newComp, (byte) 0);
                                        } else {
                                            strArray arrSlot3 = (strArray) Str_n.split(this.slot_s, 43, Sys.context);
                                            this.initObject();
                                            this.out.print(KitConst.str39).print(this.curPath).print(newComp.name).print(KitConst.str19);
                                            this.nextItem();
                                            this.out.print(KitConst.str42);
                                            this.initArray();
                                            int isFirst2 = 1;
                                            for (int k3 = 0; k3 < arrSlot3.getSize(); k3++) {
                                                if (isFirst2 != 0) {
                                                    isFirst2 = 0;
                                                } else {
                                                    this.nextItem();
                                                }
                                                StrRef slotName3 = arrSlot3.getStr(k3);
                                                int ix3 = Str_n.length(slotName3, Sys.context);
                                                if (Str_n.get(slotName3, ix3 - 1, Sys.context) == 126) {
                                                    slotName3 = Str_n.substr(arrSlot3.getStr(k3), 0, ix3 - 1, Sys.context);
                                                }
                                                Slot newSlot2 = newComp.type.findSlot(slotName3);
                                                if (newSlot2 != null) {
                                                    this.writeSlot(newComp, newSlot2);
                                                }
                                            }
                                            this.closeArray();
                                            this.closeObject();
                                        }
                                    }
                                }
                            } else {
                                this.writeComp(comp, (byte) 1);
                            }
                            // The chunk's bytes are added to crcSum and its size to packetLen
                            // before it is sent. The buffer is cleared right after, so
                            // ProcessResponse only ever sees what is left at the end.
                            for (int ibyte = 0; ibyte < ((int) this.outPacket.size & 0xffff); ibyte++) {
                                this.crcSum = this.crcSum + ((int) this.outPacket.bytes[ibyte] & 0xff) & 0xffff;
                            }
                            this.packetLen += (int) this.outPacket.size & 0xffff;
                            this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
                            cptUtil.clearbuff(this.outPacket);
                            this.outPacket.clear();
                            Str_n.clear(this.curPath, Sys.context);
                            Str_n.concat(this.curPath, KitConst.str16, Sys.context);
                            // A point element ends the segment. curPath is reset to the separator
                            // so that the next segment's labels start from the root.
                            break;
                        }
                        // A last plain element either equals str14, which lists every child of
                        // comp in full, or names one child, which is written whole. It is then
                        // sent as its own chunk, like a point element.
                        if (j == arr.getSize() - 1) {
                            if (first != 0) {
                                first = 0;
                            } else {
                                this.nextItem();
                            }
                            if (Str_n.equals(arr.getStr(j), KitConst.str14, Sys.context) != 0) {
                                this.writeAllComp(comp, KitConst.str14);
                            } else {
                                this.writeComp(comp.lookupByName(arr.getStr(j)), (byte) 0);
                            }
                            for (int ibyte2 = 0; ibyte2 < ((int) this.outPacket.size & 0xffff); ibyte2++) {
                                this.crcSum = this.crcSum + ((int) this.outPacket.bytes[ibyte2] & 0xff) & 0xffff;
                            }
                            this.packetLen += (int) this.outPacket.size & 0xffff;
                            this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
                            cptUtil.clearbuff(this.outPacket);
                            this.outPacket.clear();
                            Str_n.clear(this.curPath, Sys.context);
                            Str_n.concat(this.curPath, KitConst.str16, Sys.context);
                            break;
                        }
                        // An intermediate element moves into that child and extends curPath with
                        // its name and a separator. The lookup is not checked here because
                        // verifyQuery has already required every name on the path to resolve.
                        comp = comp.lookupByName(arr.getStr(j));
                        Str_n.concat(this.curPath, arr.getStr(j), Sys.context);
                        Str_n.concat(this.curPath, KitConst.str16, Sys.context);
                    }
                }
            }
            // Closes the array opened before the loop. Together with the '}' and 0 byte added
            // below, these are the only bytes left for ProcessResponse's final datagram. packetLen
            // does not count them.
            this.closeArray();
            this.packetLen += 0;
        } else if (pcommand == 119) {
            // The same key-line parsing as in verifyRequest runs again, so wPath, wType and wValue
            // end up with the values that were validated.
            Str_n.clear(this.curPath, Sys.context);
            for (StrRef pstr = pstream.readStrInPlace(this.strQuery); pstr != null; pstr = pstream.readStrInPlace(this.strQuery)) {
                Str_n.clear(this.strQuery, Sys.context);
                Str_n.copyFromStr(this.strQuery, pstr, 128, Sys.context);
                StrRef trim = Str_n.trim(this.strQuery, Sys.context);
                if (Str_n.startsWith(trim, KitConst.str5, Sys.context) != 0) {
                    int l = Str_n.indexOf(trim, 58, 0, Sys.context);
                    Str_n.clear(this.wPath, Sys.context);
                    Str_n.copyFromStr(this.wPath, Str_n.substr(trim, 1 + l, Str_n.length(trim, Sys.context) - (1 + l), Sys.context), 128, Sys.context);
                } else if (Str_n.startsWith(trim, KitConst.str6, Sys.context) != 0) {
                    int l2 = Str_n.indexOf(trim, 58, 0, Sys.context);
                    Str_n.clear(this.wType, Sys.context);
                    Str_n.copyFromStr(this.wType, Str_n.substr(trim, 1 + l2, Str_n.length(trim, Sys.context) - (1 + l2), Sys.context), 16, Sys.context);
                } else if (Str_n.startsWith(trim, KitConst.str7, Sys.context) != 0) {
                    int l3 = Str_n.indexOf(trim, 58, 0, Sys.context);
                    this.wValue.clear();
                    this.wValue.copyFromStr(Str_n.substr(trim, 1 + l3, Str_n.length(trim, Sys.context) - (1 + l3), Sys.context));
                }
            }
            Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
            Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
            this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
            // getSlotFromPath replaces writeParent with the component that owns the slot. The
            // setters below act on that component, not on Sys.app.
            this.writeParent = Sys.app;
            Slot wSlot = this.getSlotFromPath(this.wPath, this.writeParent);
            // The type name in the request picks the setter. byte, short and int all go through
            // setInt with a parsed integer, matching isType, which accepts any of the three for
            // any integer-family slot.
            if (this.isType(wSlot, this.wType) != 0) {
                if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0) {
                    this.writeParent.setInt(wSlot, Str_n.parseInteger(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0) {
                    this.writeParent.setInt(wSlot, Str_n.parseInteger(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0) {
                    this.writeParent.setInt(wSlot, Str_n.parseInteger(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0) {
                    this.writeParent.setLong(wSlot, Str_n.parseLong(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0) {
                    this.writeParent.setFloat(wSlot, Str_n.parseFloat(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0) {
                    this.writeParent.setDouble(wSlot, Str_n.parseDouble(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0) {
                    StrRef tmpStr = Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context);
                    // The value is lowercased first, so case does not matter. str10 stores 2, str8
                    // stores 1 and anything else stores 0. Verification limits the value to str8,
                    // str9 or str10, so the last branch handles str9.
                    if (Str_n.equals(tmpStr, KitConst.str10, Sys.context) != 0) {
                        this.writeParent.setBool(wSlot, (byte) 2);
                    } else if (Str_n.equals(tmpStr, KitConst.str8, Sys.context) != 0) {
                        this.writeParent.setBool(wSlot, (byte) 1);
                    } else {
                        this.writeParent.setBool(wSlot, (byte) 0);
                    }
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0) {
                    ((Buf) Component_n.getBuf(this.writeParent, wSlot, Sys.context)).copyFromStr(Buf_n.toStr(this.wValue, Sys.context));
                    // The Buf value is copied straight into the slot's buffer, and changed is then
                    // raised for that slot here.
                    this.writeParent.changed(wSlot);
                }
            }
            this.setResponseWriteAction(this.wPath, this.wType, Buf_n.toStr(this.wValue, Sys.context));
            // The extra 2 counts the '}' and the 0 byte written after this point, so packetLen
            // equals final size − 7 + 4, the same rule as the error path. For example, a 60-byte
            // buffer here ends at 62 bytes and gives 59.
            this.packetLen = ((int) this.outPacket.size & 0xffff) - 7 + 2 + 2 + 2;
        } else if (pcommand == 97) {
            Str_n.clear(this.curPath, Sys.context);
            for (StrRef pstr2 = pstream.readStrInPlace(this.strQuery); pstr2 != null; pstr2 = pstream.readStrInPlace(this.strQuery)) {
                Str_n.clear(this.strQuery, Sys.context);
                Str_n.copyFromStr(this.strQuery, pstr2, 128, Sys.context);
                StrRef trim2 = Str_n.trim(this.strQuery, Sys.context);
                if (Str_n.startsWith(trim2, KitConst.str5, Sys.context) != 0) {
                    int l4 = Str_n.indexOf(trim2, 58, 0, Sys.context);
                    Str_n.clear(this.wPath, Sys.context);
                    Str_n.copyFromStr(this.wPath, Str_n.substr(trim2, 1 + l4, Str_n.length(trim2, Sys.context) - (1 + l4), Sys.context), 128, Sys.context);
                } else if (Str_n.startsWith(trim2, KitConst.str6, Sys.context) != 0) {
                    int l5 = Str_n.indexOf(trim2, 58, 0, Sys.context);
                    Str_n.clear(this.wType, Sys.context);
                    Str_n.copyFromStr(this.wType, Str_n.substr(trim2, 1 + l5, Str_n.length(trim2, Sys.context) - (1 + l5), Sys.context), 16, Sys.context);
                } else if (Str_n.startsWith(trim2, KitConst.str7, Sys.context) != 0) {
                    int l6 = Str_n.indexOf(trim2, 58, 0, Sys.context);
                    this.wValue.clear();
                    this.wValue.copyFromStr(Str_n.substr(trim2, 1 + l6, Str_n.length(trim2, Sys.context) - (1 + l6), Sys.context));
                }
            }
            Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
            Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
            this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
            this.writeParent = Sys.app;
            Slot wSlot2 = this.getSlotFromPath(this.wPath, this.writeParent);
            // The argument type picks the invoke variant. isType returns 0 for unknown names, so
            // the final else is reached only for void and invokes the action with no argument.
            if (this.isType(wSlot2, this.wType) != 0) {
                if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0) {
                    Component_n.invokeInt(this.writeParent, wSlot2, Str_n.parseInteger(Buf_n.toStr(this.wValue, Sys.context), Sys.context), Sys.context);
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0) {
                    Component_n.invokeInt(this.writeParent, wSlot2, Str_n.parseInteger(Buf_n.toStr(this.wValue, Sys.context), Sys.context), Sys.context);
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0) {
                    Component_n.invokeInt(this.writeParent, wSlot2, Str_n.parseInteger(Buf_n.toStr(this.wValue, Sys.context), Sys.context), Sys.context);
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0) {
                    Component_n.invokeLong(this.writeParent, wSlot2, Str_n.parseLong(Buf_n.toStr(this.wValue, Sys.context), Sys.context), Sys.context);
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0) {
                    Component_n.invokeFloat(this.writeParent, wSlot2, Str_n.parseFloat(Buf_n.toStr(this.wValue, Sys.context), Sys.context), Sys.context);
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0) {
                    Component_n.invokeDouble(this.writeParent, wSlot2, Str_n.parseDouble(Buf_n.toStr(this.wValue, Sys.context), Sys.context), Sys.context);
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0) {
                    StrRef tmpStr2 = Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context);
                    if (Str_n.equals(tmpStr2, KitConst.str10, Sys.context) != 0) {
                        Component_n.invokeBool(this.writeParent, wSlot2, (byte) 2, Sys.context);
                    } else if (Str_n.equals(tmpStr2, KitConst.str8, Sys.context) != 0) {
                        Component_n.invokeBool(this.writeParent, wSlot2, (byte) 1, Sys.context);
                    } else {
                        Component_n.invokeBool(this.writeParent, wSlot2, (byte) 0, Sys.context);
                    }
                } else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0) {
                    Component_n.invokeBuf(this.writeParent, wSlot2, this.wValue, Sys.context);
                } else {
                    Component_n.invokeVoid(this.writeParent, wSlot2, Sys.context);
                }
            }
            this.setResponseWriteAction(this.wPath, this.wType, Buf_n.toStr(this.wValue, Sys.context));
            this.packetLen = ((int) this.outPacket.size & 0xffff) - 7 + 2 + 2 + 2;
        }
        this.closeObject();
        this.out.write(0);
    }
    /**
     * Writes the 4 magic bytes taken from str43, then the version and sequence bytes of the queued
     * request. That makes 6 bytes; callers add the command byte, giving the 7 that the length
     * formulas subtract.
     */
    public void setDataHeader() {
        this.out.writeBytes(Str_n.toBytes(KitConst.str43, Sys.context), 0, 4);
        this.out.write(this.queue.getVersion());
        this.out.write(this.queue.getReqSeq());
    }
    /**
     * Sums the first len bytes as unsigned values, wrapping at 16 bits, and returns the
     * complement. Example: bytes 0xFF and 0x02 sum to 0x0101, and the result is 0xFEFE.
     */
    public int CRCchecksum(byte[] data, int len) {
        int Sum = 0;
        for (int j = 0; j < len; j++) {
            Sum = Sum + ((int) data[j] & 0xff) & 0xffff;
        }
        return Sum ^ 0xffff;
    }
    /**
     * The last two bytes of the packet, high byte first, must equal the checksum of every byte
     * before them. Returns 1 on a match and 0 otherwise.
     */
    public byte CRCverify(byte[] packet, int packetlen) {
        int crcRes = this.CRCchecksum(packet, packetlen - 2);
        int crc = (((int) packet[packetlen - 2] & 0xff) << 8) | ((int) packet[packetlen - 1] & 0xff);
        return (crc != crcRes) ? (byte) 0 : (byte) 1;
    }
    /**
     * Opens the reply object with its str44 member. Only for 'r' is str45 written next, to open
     * the member whose array setResponseData fills.
     */
    public void initResp(int pcommand) {
        this.initObject();
        this.out.print(KitConst.str44);
        this.nextItem();
        if (pcommand == 114) {
            this.out.print(KitConst.str45);
            this.nextLine();
        }
    }
    /**
     * Writes an array with one entry per child of comp. With propN equal to str14 each child is
     * written whole. Otherwise each entry is an object labelled curPath plus the child's name,
     * listing only the '+'-separated slots in propN that the child's type defines.
     */
    public void writeAllComp(Component comp, StrRef propN) {
        int isFirst = 1;
        for (Component newComp = Sys.app.lookup(comp.children & 0xffff); newComp != null; newComp = Sys.app.lookup(newComp.nextSibling & 0xffff)) {
            if (Str_n.equals(propN, KitConst.str14, Sys.context) != 0) {
                if (isFirst != 0) {
                    isFirst = 0;
                    this.initArray();
                } else {
                    this.nextItem();
                }
                this.writeComp(newComp, (byte) 0);
            } else {
                if (isFirst != 0) {
                    isFirst = 0;
                    this.initArray();
                } else {
                    this.nextItem();
                }
                strArray arr = (strArray) Str_n.split(propN, 43, Sys.context);
                this.initObject();
                this.out.print(KitConst.str39).print(this.curPath).print(newComp.name).print(KitConst.str19);
                this.nextItem();
                this.out.print(KitConst.str42);
                this.initArray();
                int isFirst2 = 1;
                for (int i = 0; i < arr.getSize(); i++) {
                    StrRef slotName = arr.getStr(i);
                    int ix = Str_n.length(slotName, Sys.context);
                    if (Str_n.get(slotName, ix - 1, Sys.context) == 126) {
                        slotName = Str_n.substr(arr.getStr(i), 0, ix - 1, Sys.context);
                    }
                    Slot newSlot = newComp.type.findSlot(slotName);
                    if (newSlot != null) {
                        if (isFirst2 != 0) {
                            isFirst2 = 0;
                        } else {
                            this.nextItem();
                        }
                        this.writeSlot(newComp, newSlot);
                    }
                }
                this.closeArray();
                this.closeObject();
            }
        }
        // With no children, the array is still opened here, so the output is "[]" and the brackets
        // stay balanced.
        if (isFirst != 0) {
            this.initArray();
        }
        this.closeArray();
    }
    /**
     * Writes comp as an object holding its label and an array of its slots. With isSingle the
     * label is curPath itself; otherwise it is curPath followed by comp.name.
     */
    public void writeComp(Component comp, byte isSingle) {
        // slotsLen is read as an unsigned byte, so the slot loop below runs up to 254 times.
        int slot_i = comp.type.slotsLen & 0xff;
        this.initObject();
        if (isSingle != 0) {
            this.out.print(KitConst.str39).print(this.curPath);
            // For a component other than the app root, the trailing separator of curPath is
            // overwritten with '"' to close the label. For the root, curPath is only the
            // separator, so str19 is appended instead.
            if (comp.type != teltaria.vm.sys.KitConst.typeApp) {
                this.outPacket.bytes[((int) this.outPacket.size & 0xffff) - 1] = 34;
            } else {
                this.out.print(KitConst.str19);
            }
        } else {
            this.out.print(KitConst.str39).print(this.curPath).print(comp.name).print(KitConst.str19);
        }
        this.nextItem();
        this.out.print(KitConst.str46);
        this.nextLine();
        this.initArray();
        int isFirst = 1;
        // slot 0 is skipped
        for (int s = 1; s < slot_i; s++) {
            if (isFirst != 0) {
                isFirst = 0;
            } else {
                this.nextItem();
            }
            this.writeSlot(comp, comp.type.slots[s]);
        }
        this.closeArray();
        this.closeObject();
    }
    /**
     * Writes one slot as an object with name, kind, type and value members. The kind is str50 for
     * properties and str51 for actions. The value comes from comp's storage for this slot, read
     * with the getter that matches the slot's type id.
     */
    public void writeSlot(Component comp, Slot slot) {
        this.initObject();
        this.out.print(KitConst.str47).print(slot.name).print(KitConst.str48);
        this.nextLine();
        this.out.print(KitConst.str49);
        if (slot.isProp() != 0) {
            this.out.print(KitConst.str50).print(KitConst.str48);
        } else if (slot.isAction() != 0) {
            this.out.print(KitConst.str51).print(KitConst.str48);
        }
        this.nextLine();
        this.out.print(KitConst.str40).print(slot.type.name).print(KitConst.str48);
        this.nextLine();
        if (slot.isProp() != 0) {
            // The switch is keyed on type id − 1. Id 1 is read as bool, ids 2 to 4 through getInt,
            // 5 as long, 6 as float, 7 as double and 8 as Buf text with escapes; any other id
            // prints str52. Example: id 3 gives case 2, which reads getInt.
            switch (((int) slot.type.id & 0xff) - 1) {
                case 0:
                    this.out.print(KitConst.str41);
                    byte boolValue = Component_n.getBool(comp, slot, Sys.context);
                    // Bools have three states: 2 prints str10, any other non-zero value prints
                    // str8, and 0 prints str9. These are the same words setResponseData maps back
                    // to 2, 1 and 0 when writing.
                    if (boolValue == 2) {
                        this.out.print(KitConst.str10);
                    } else if (boolValue != 0) {
                        this.out.print(KitConst.str8);
                    } else {
                        this.out.print(KitConst.str9);
                    }
                    this.out.print(KitConst.str19);
                    break;
                case 1:
                case 2:
                case 3:
                    this.out.print(KitConst.str41);
                    this.out.printInt(Component_n.getInt(comp, slot, Sys.context));
                    this.out.print(KitConst.str19);
                    break;
                case 4:
                    this.out.print(KitConst.str41);
                    this.out.printLong(Component_n.getLong(comp, slot, Sys.context));
                    this.out.print(KitConst.str19);
                    break;
                case 5:
                    this.out.print(KitConst.str41);
                    this.out.printFloat(Component_n.getFloat(comp, slot, Sys.context));
                    this.out.print(KitConst.str19);
                    break;
                case 6:
                    this.out.print(KitConst.str41);
                    this.out.printDouble(Component_n.getDouble(comp, slot, Sys.context));
                    this.out.print(KitConst.str19);
                    break;
                case 7:
                    this.out.print(KitConst.str41);
                    this.printStrEscape(this.out, (Buf) Component_n.getBuf(comp, slot, Sys.context));
                    this.out.print(KitConst.str19);
                    break;
                default:
                    this.out.print(KitConst.str41).print(KitConst.str52);
                    this.out.print(KitConst.str19);
                    break;
            }
        } else if (slot.isAction() != 0) {
            // Actions have no stored value, so str10 is printed in its place.
            this.out.print(KitConst.str41).print(KitConst.str10);
            this.out.print(KitConst.str19);
        }
        this.closeObject();
    }
    /**
     * Writes twice count spaces into outPacket, for example 6 spaces for a count of 3.
     */
    public void wSpace(int count) {
        for (int i = 0; i < count * 2; i++) {
            this.out.write(32);
        }
    }
    /**
     * The punctuation helpers each write a single byte into outPacket, one of '{', '}', '[', ']'
     * or ','. Every such byte counts toward the packet length and checksum.
     */
    public void initObject() {
        this.out.write(123);
    }
    public void closeObject() {
        this.out.write(125);
    }
    public void initArray() {
        this.out.write(91);
    }
    public void closeArray() {
        this.out.write(93);
    }
    /**
     * Writes nothing, so the calls to it add no bytes and do not change lengths or checksums.
     */
    public void nextLine() {}
    public void nextItem() {
        this.out.write(44);
    }
    /**
     * Closes only an open socket. portBinded is left as it is; read also checks isClosed, so it
     * makes no receive attempt after this.
     */
    public void closePort() {
        if ((this.socket.isClosed() ^ 0x1) != 0) {
            UdpSocket_n.close(this.socket, Sys.context);
        }
    }
    /**
     * Opens the socket when it is closed, then binds it to port. An open failure sets status to
     * str53 and a bind failure to str54 with portBinded cleared; success sets str1 and portBinded
     * to 1. Each outcome raises changed on the status slot.
     */
    public byte openPort() {
        if (this.socket.isClosed() != 0 && (UdpSocket_n.open(this.socket, Sys.context) ^ 0x1) != 0) {
            this.status.copyFromStr(KitConst.str53);
            this.changed(KitConst.slotcptService_status);
            return (byte) 0;
        }
        if ((UdpSocket_n.bind(this.socket, this.port, Sys.context) ^ 0x1) != 0) {
            this.status.copyFromStr(KitConst.str54);
            this.changed(KitConst.slotcptService_status);
            this.portBinded = 0;
            return (byte) 0;
        }
        this.status.copyFromStr(KitConst.str1);
        this.changed(KitConst.slotcptService_status);
        this.portBinded = 1;
        return (byte) 1;
    }
    /**
     * Sends whatever outPacket holds to dest_ip and dest_port. Returns 0 without sending when the
     * address does not parse or the socket is closed; otherwise it returns sendQuery's result.
     */
    public byte send(int dest_port, StrRef dest_ip) {
        if (this.destIp.parse(dest_ip) == 0 || (this.socket.isClosed() ^ 0x1) == 0) {
            return (byte) 0;
        }
        this.destIp.set(this.destIp);
        this.datagramOut.addr = this.destIp;
        this.datagramOut.port = dest_port;
        byte ok = this.sendQuery();
        return ok;
    }
    public byte sendQuery() {
        // The datagram uses outPacket's own byte array, with the current size as its length, so it
        // carries exactly what has been written so far.
        this.datagramOut.len = (int) this.outPacket.size & 0xffff;
        this.datagramOut.buf = this.outPacket.bytes;
        if ((UdpSocket_n.send(this.socket, this.datagramOut, Sys.context) ^ 0x1) != 0) {
            return (byte) 0;
        }
        return (byte) 1;
    }
    /**
     * len is reset to 2048, the size of inBytes, before every attempt; after receive it holds the
     * length tested below. Returns 1 only when a datagram with at least one byte arrived.
     */
    public byte read() {
        this.datagramIn.len = 2048;
        this.datagramIn.buf = this.inBytes;
        // Receives only when the last openPort bound the socket successfully and the socket is
        // still open.
        if ((this.portBinded ^ 0x1) == 0 && this.socket.isClosed() == 0) {
            if (UdpSocket_n.receive(this.socket, this.datagramIn, Sys.context) != 0) {
                return this.datagramIn.len > 0 ? (byte) 1 : (byte) 0;
            }
            return (byte) 0;
        }
        return (byte) 0;
    }
    /**
     * Walks all str.size bytes and escapes each one through writeEscape. Zero bytes are skipped,
     * so they never appear in the text.
     */
    public void printStrEscape(BufOutStream buf, Buf str) {
        for (int i = 0; i < ((int) str.size & 0xffff); i++) {
            if (str.bytes[i] != 0) {
                this.writeEscape(buf, (int) str.bytes[i] & 0xff);
            }
        }
    }
    /**
     * Carriage return, line feed, single quote, double quote and backslash are replaced by str55
     * to str59. Every other byte is written unchanged.
     */
    public void writeEscape(BufOutStream b, int val) {
        if (val == 13) {
            b.print(KitConst.str55);
        } else if (val == 10) {
            b.print(KitConst.str56);
        } else if (val == 39) {
            b.print(KitConst.str57);
        } else if (val == 34) {
            b.print(KitConst.str58);
        } else if (val == 92) {
            b.print(KitConst.str59);
        } else {
            b.write(val);
        }
    }
    /**
     * Same mapping as writeEscape, but returns the replacement text, or str4 for a byte that needs
     * none.
     */
    public StrRef getEscape(int val) {
        StrRef buf = KitConst.str4;
        if (val == 13) {
            buf = KitConst.str55;
        } else if (val == 10) {
            buf = KitConst.str56;
        } else if (val == 39) {
            buf = KitConst.str57;
        } else if (val == 34) {
            buf = KitConst.str58;
        } else if (val == 92) {
            buf = KitConst.str59;
        }
        return buf;
    }
    /**
     * Resolves a write or action path to a slot and leaves writeParent at the component that owns
     * it. Elements from index 3 onward are names to descend through until the first point element,
     * which is split at '.' into an optional child name and a slot name. Returns null when a name
     * does not resolve or no point element appears.
     */
    public Slot getSlotFromPath(StrRef sref, Component comp) {
        int wc;
        strArray arr = (strArray) Str_n.split(sref, 47, Sys.context);
        this.writeParent = comp;
        // Starts at element 3, after the prefix elements that verifyQuery checks for read queries.
        for (int i = 3; i < arr.getSize(); i++) {
            StrRef prevCompsref = arr.getStr(i);
            if (this.isPoint(prevCompsref) != 0) {
                int l = Str_n.indexOf(prevCompsref, 46, 0, Sys.context);
                StrRef mobjName = Str_n.substr(prevCompsref, 0, l, Sys.context);
                if ((Str_n.equals(mobjName, KitConst.str4, Sys.context) ^ 0x1) != 0) {
                    this.writeParent = this.writeParent.lookupByName(mobjName);
                    if (this.writeParent == null) {
                        return null;
                    }
                }
                wc = 0;
                if (Str_n.get(prevCompsref, Str_n.length(prevCompsref, Sys.context) - 1, Sys.context) == 126) {
                    wc = -1;
                }
                // Example: with element 3 equal to "A" and element 4 equal to "B.x~", writeParent
                // moves to A and then to B, and the slot name is "x" with the '~' dropped; x is
                // looked up on B's type.
                StrRef pointStr = Str_n.substr(prevCompsref, l + 1, Str_n.length(prevCompsref, Sys.context) - l - 1 + wc, Sys.context);
                return this.writeParent.type.findSlot(pointStr);
            }
            this.writeParent = this.writeParent.lookupByName(prevCompsref);
            if (this.writeParent == null) {
                return null;
            }
        }
        // Without a point element no slot is named. null is returned and writeParent is left at
        // the last component reached.
        return null;
    }
    /**
     * Returns 1 when the slot's type is int, byte or short, the types the requested names int,
     * byte and short are all allowed to match.
     */
    private byte isIntType(Slot slot) {
        return (slot.type == teltaria.vm.sys.KitConst.typeint
                || slot.type == teltaria.vm.sys.KitConst.typebyte
                || slot.type == teltaria.vm.sys.KitConst.typeshort) ? (byte) 1 : (byte) 0;
    }
    /**
     * Returns 1 when the requested type name fits the slot. int, byte and short match any of those
     * three slot types, so "short" against an int slot gives 1. long, float, double, bool, Buf and
     * void must match exactly, and an unrecognised name gives 0.
     */
    public byte isType(Slot slot, StrRef type) {
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0) {
            return this.isIntType(slot);
        }
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0) {
            return this.isIntType(slot);
        }
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0) {
            return this.isIntType(slot);
        }
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0) {
            return slot.type != teltaria.vm.sys.KitConst.typelong ? (byte) 0 : (byte) 1;
        }
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0) {
            return slot.type != teltaria.vm.sys.KitConst.typefloat ? (byte) 0 : (byte) 1;
        }
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0) {
            return slot.type != teltaria.vm.sys.KitConst.typedouble ? (byte) 0 : (byte) 1;
        }
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0) {
            return slot.type != teltaria.vm.sys.KitConst.typebool ? (byte) 0 : (byte) 1;
        }
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0) {
            return slot.type != teltaria.vm.sys.KitConst.typeBuf ? (byte) 0 : (byte) 1;
        }
        if (Str_n.equals(type, teltaria.vm.sys.KitConst.typevoid.name, Sys.context) != 0) {
            return slot.type != teltaria.vm.sys.KitConst.typevoid ? (byte) 0 : (byte) 1;
        }
        return (byte) 0;
    }
    /**
     * Sets the defaults and the capacities the rest of the class relies on. out is bound to
     * outPacket here, so outPacket must be initialised first, and every copy into wPath, wType,
     * strQuery and slot_s is capped at the sizes given here.
     */
    public void _iInit() {
        super._iInit();
        this.type = KitConst.typecptService;
        this.enabled = 1;
        this.status._iInit(64);
        this.status.copyFromStr(KitConst.str1);
        this.LastClientAddress._iInit(16);
        this.LastClientAddress.copyFromStr(KitConst.str4);
        // The default UDP port is 1001. openPort binds whatever value port holds when it runs.
        this.port = 1001;
        Str_n._iInit(this.curPath, 256, Sys.context);
        this.writeParent = null;
        this.bRatio = 0;
        this.socket._iInit();
        this.datagramOut._iInit();
        // outPacket holds 4096 bytes, and every reply or read chunk must fit in it before it is
        // sent.
        this.outPacket._iInit(4096);
        this.out._iInit(this.outPacket);
        this.datagramIn._iInit();
        this.destIp._iInit();
        this.queue._iInit();
        this.portBinded = 0;
        Str_n._iInit(this.wPath, 128, Sys.context);
        Str_n._iInit(this.wType, 16, Sys.context);
        this.wValue._iInit(128);
        this.strArr._iInit();
        Str_n._iInit(this.strQuery, 128, Sys.context);
        this.crcSum = 0;
        this.packetLen = 0;
        // slotMax must match the 1024-character capacity given to slot_s below, because every copy
        // into slot_s is capped by slotMax.
        this.slotMax = 1024;
        Str_n._iInit(this.slot_s, 1024, Sys.context);
    }

    public byte enabled;
    public Buf status = new Buf();
    public Buf LastClientAddress = new Buf();
    public int port;
    /**
     * curPath holds the label text for read replies and the path quoted in errors. It is shared by
     * verifyQuery, setResponseData, writeComp and writeAllComp, and each of them resets it.
     */
    public StrRef curPath = StrRef.make(256);
    /**
     * writeParent is set by getSlotFromPath to the component that owns the resolved slot, which
     * setResponseData then writes to or invokes.
     */
    public Component writeParent;
    public int bRatio;
    public UdpSocket socket = new UdpSocket();
    public UdpDatagram datagramOut = new UdpDatagram();
    /**
     * outPacket is the single buffer for every outgoing packet; out appends to it, and send
     * transmits it as it stands.
     */
    public Buf outPacket = new Buf();
    public BufOutStream out = new BufOutStream();
    public UdpDatagram datagramIn = new UdpDatagram();
    /**
     * inBytes is the 2048-byte receive buffer that read hands to datagramIn on every attempt.
     */
    public byte[] inBytes = new byte[2048];
    public static int inBytesLen;
    public IpAddr destIp = new IpAddr();
    /**
     * The queue holds received requests in arrival order. Its head is the request that
     * verifyRequest, setResponseData and ProcessResponse all read from.
     */
    public queueStack queue = new queueStack();
    public static int version;
    /**
     * portBinded is 1 only after a successful bind in openPort, and read requires it before
     * receiving.
     */
    public byte portBinded;
    /**
     * wPath, wType and wValue hold the path, type name and value parsed from write and action
     * requests. They persist between requests until a matching key line replaces them.
     */
    public StrRef wPath = StrRef.make(128);
    public StrRef wType = StrRef.make(16);
    public Buf wValue = new Buf();
    public strArray strArr = new strArray();
    /**
     * strQuery is the 128-character scratch string that stream strings are read into and copied
     * through while parsing.
     */
    public StrRef strQuery = StrRef.make(128);
    /**
     * crcSum is the running unsigned byte sum of every chunk of the current reply, reset by
     * ProcessResponse before setResponseData adds to it.
     */
    public int crcSum;
    /**
     * packetLen is the length value sent in the trailer, set or accumulated by setResponseData for
     * the current reply.
     */
    public int packetLen;
    public int slotMax;
    /**
     * slot_s holds the slot list of the current point element, either names joined by '+' or str14
     * for all slots.
     */
    public StrRef slot_s = StrRef.make(1024);
}
