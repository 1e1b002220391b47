/*
 * Polls a device over UDP and reports each reply through the status slot and the console.
 * request() and requestWrite() build a packet in outPacket through the out stream, append a
 * two-byte checksum, send it to hostAddress and port, then set socketState to 1 with a deadline.
 * Each work() call then runs processPendingSocketReply() until a reply is consumed or the deadline
 * passes. ProcessResponse() checks the header and checksum, then dispatches on the command byte to
 * the discover, data and full-data printers. start() and stop() open and close the socket, and a
 * change to the slot named by KitConst.str0 reopens it.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class TestFGLcd
    extends Service
{

    /**
     * Opens and binds the UDP socket; the returned byte is dropped here, so any failure shows only
     * in the status slot.
     */
    @Override
	public void start()
    {
        openPort();
    }

    @Override
	public void stop()
    {
        closePort();
    }


    @Override
	public void changed(Slot changedSlot)
    {

        // The base class handles the change first; closing before opening matters because
        // openPort() opens only a closed socket and then binds port again.
        super.changed(changedSlot);

        // reopen communication if comm props change
        if (Str_n.equals(changedSlot.name, KitConst.str0, Sys.context) != 0)
        {
            closePort();
            openPort();
        }
    }


    /**
     * Returns 0 on every path, since processPendingSocketReply() always returns 0; only state 1
     * does any work.
     */
    public byte work()
    {
        switch (socketState)
        {
            case 0:     // idle
                return 0;
            case 1:     // waiting for reply
                return processPendingSocketReply();
            default:
                return 0;
        }
    }

    /**
     * Adds the first len bytes as unsigned values, keeping 16 bits, and returns the ones'
     * complement of the sum. Example: bytes 1, 2, 3 sum to 6, and 6 ^ 0xffff gives 65529 (0xfff9).
     */
    public int CRCcheck(byte arr[], int len)  // Function to calculate CRC
    {
        int sum = 0;
        int index = 0;
        while (true) {

            if(!(index < len))break;
            sum += arr[index] & 0xFF;
            // Masking after each add keeps the sum within 0..65535, so long packets wrap instead
            // of growing.
            sum = sum & 0xffff;
            index += 1;
        }
        return sum ^ 0xffff  ;
    }

    /**
     * Returns 1 when the reply is consumed (a checksum error or a known command), which ends the
     * wait. Returns 0 for a wrong header or an unknown command, so processPendingSocketReply()
     * keeps socketState at 1 and waits for another datagram.
     */
    public byte ProcessResponse()
    {


        // Status is emptied first, so a reply that passes the checks but sets no text leaves it
        // blank.
        clearbuff(status);
        status.clear();


        if (!((datagramIn.buf[0] & 0xFF) == 70)
            ||
            !((datagramIn.buf[1] & 0xFF) == 71)
            ||
            !((datagramIn.buf[2] & 0xFF) == 48)
            ||
            !((datagramIn.buf[3] & 0xFF) == 49)
            ) {return 0;}
        // Bytes 4 and 5 must both be 1, the same two values setDataHeader() writes after the
        // signature.
        if (  
            !((datagramIn.buf[4] & 0xFF) == 1)
           ) 
            {return 0;}
        if (  
            !((datagramIn.buf[5] & 0xFF) == 1)
           ) 
        {return 0;}             
        // The checksum runs over the whole received length, trailing checksum bytes included, and
        // must come out as 1, which means the 16-bit byte sum is 0xfffe. A bad checksum still ends
        // the wait instead of retrying.
        if (!(CRCcheck(datagramIn.buf,datagramIn.len) == 1))
        {
            socketState = SOCKET_IDLE;
            status.copyFromStr(KitConst.str12); //CRC error
            changed(KitConst.slotTestFGLcd_status);

            return 1;
        }
        // Byte 6 is the command, and subtracting 100 maps 100, 101, 102, 118 and 119 to cases 0,
        // 1, 2, 18 and 19. Cases 0, 2 and 18 match the command bytes request() sends, and case 19
        // matches the 119 from requestWrite().
        switch((datagramIn.buf[6] & 0xFF) - 100)
                 {  
            case 0:
            status.copyFromStr(KitConst.str4);
            changed(KitConst.slotTestFGLcd_status);
            processDiscover(6); 
            break;
            
            case 1:
            status.copyFromBytes(datagramIn.buf, 7, 1);

            // Byte 7 selects one of five status strings; any other value gives KitConst.str18.
            if ((datagramIn.buf[7] & 0xFF) == 68)
            {
                status.copyFromStr(KitConst.str13);
            }
            else if ((datagramIn.buf[7] & 0xFF) == 86)
            {
                status.copyFromStr(KitConst.str14);
            }
            else if ((datagramIn.buf[7] & 0xFF) == 83)
            {
                status.copyFromStr(KitConst.str15);
            }
            else if ((datagramIn.buf[7] & 0xFF) == 78)
            {
                status.copyFromStr(KitConst.str16);
            }
            else if ((datagramIn.buf[7] & 0xFF) == 67)
            {
                status.copyFromStr(KitConst.str17);
            }
            else
            {
                status.copyFromStr(KitConst.str18);
            }
            changed(KitConst.slotTestFGLcd_status);
            break;
            
            case 2:
            status.copyFromStr(KitConst.str4);
            changed(KitConst.slotTestFGLcd_status);
            processFullData(6);
            break;
            
            case 18:
            status.copyFromStr(KitConst.str4);
            changed(KitConst.slotTestFGLcd_status);
            processData(6);
            break;

	        case 19:
            // Only two values of byte 7 update status. Any other value leaves status empty with no
            // change notice, and the method still returns 1.
            if ((datagramIn.buf[7] & 0xFF) == 71)
            {
                status.copyFromStr(KitConst.str4);
                changed(KitConst.slotTestFGLcd_status);
            }
            else if ((datagramIn.buf[7] & 0xFF) == 88)
            {
                status.copyFromStr(KitConst.str19);
                changed(KitConst.slotTestFGLcd_status);
            }
	        break;
            
            default:
               return 0;
        }
        return 1;
    }

    /**
     * Prints the byte right after index as an unsigned number; for the index 6 passed in, that is
     * byte 7.
     */
    public void processDiscover(int index)
    {
        Sys.out.print(KitConst.str20).printInt(datagramIn.buf[index+1] & 0xFF).nl();
    }
    /**
     * Walks fixed 6-byte records from index + 27, which is offset 33 for index 6. In each record,
     * two bytes form a type code and four bytes a big-endian value, and the type code decides
     * whether the value prints as one of two strings, an integer or a float.
     */
    public void processData(int index)
    {
        int temp = 0;
        int data = 0;
        int idx = index +27;
        while (true) {

            // A record at idx needs bytes idx to idx+5, kept clear of the last two datagram bytes
            // and of the buffer end. With len 45, the record at 33 fits (39 <= 43) but the next
            // one at 39 does not (45 > 43).
            if(!(idx + 6 <= datagramIn.len - 2 && idx + 6 <= datagramIn.buf.length))break;
            temp = 0;
            data = 0;     
            Sys.out.nl();
            Sys.out.print(KitConst.str21);
            for (int i = idx; i < idx + 2; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);
                // The shift is 0 for the first byte and 8 for the second, so bytes 01 02 give type
                // 258.
                temp = temp << (i - idx) * 8 |  datagramIn.buf[i] & 0xFF;
            }
            Sys.out.nl();
            Sys.out.print(KitConst.str23).nl();
            for (int i = idx + 2; i < idx + 6; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);
                // i - idx is at least 2 here, so each of the four bytes shifts the value left 8
                // bits; bytes 00 00 00 01 give 1.
                data = data << (((i - idx)>0) ? 8 : 0) |  datagramIn.buf[i] & 0xFF;
            }    
            // A type code with no case prints only the hex dump. Codes 768 to 770 reinterpret the
            // 32 bits as a float rather than converting the integer.
            switch (temp)
            {
                case 257 :
                case 256 :        
                Sys.out.print((data==1)?KitConst.str24:KitConst.str25);
                break;
                case 513 :
                case 512 :
                Sys.out.printInt(data);
                break;
                case 769 :
                case 768 :
                Sys.out.printFloat( Sys_n.bitsToFloat(data, Sys.context));
                break;
                case 770 :
                Sys.out.printFloat( Sys_n.bitsToFloat(data, Sys.context)) ;
                break;
                case 258 :
                Sys.out.print((data==1)?KitConst.str24:KitConst.str25);
                break;
                case 259 :
                case 771 :
                Sys.out.printInt(data);
                break;

            }
            Sys.out.nl();
            idx+= 6;
        }

    }
    /**
     * Same walk as processData(), but each record is 62 bytes. A record holds a 2-byte type,
     * hex-dumped groups of 16, 6, 12, 12, 2, 4 and 4 bytes under the labels KitConst.str26 to
     * str32, and then a 4-byte value decoded by the same type switch.
     */
    public void processFullData(int index)
    {
        int temp = 0;
        int data = 0;

        int idx = index +27;
        while (true) {

            // The record must end within len - 2 and within the buffer, so a single record at
            // offset 33 needs a datagram of at least 97 bytes.
            if(!(idx + 62 <= datagramIn.len - 2 && idx + 62 <= datagramIn.buf.length))break;
            temp = 0;
            data = 0;     
            Sys.out.nl();
            Sys.out.print(KitConst.str21);
            for (int i = idx; i < idx + 2; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);
                temp = temp << (i - idx) * 8 |  datagramIn.buf[i] & 0xFF;
            }
            Sys.out.nl();
            Sys.out.print(KitConst.str26).nl();
            for (int i = idx + 2; i < idx + 18; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);

            }
            Sys.out.nl();
            Sys.out.print(KitConst.str27).nl();
            for (int i = idx + 18; i < idx + 24; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);

            }
            Sys.out.nl();
            Sys.out.print(KitConst.str28).nl();
            for (int i = idx + 24; i < idx + 36; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);

            }
            Sys.out.nl();
            Sys.out.print(KitConst.str29).nl();
            for (int i = idx + 36; i < idx + 48; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);

            }
            Sys.out.nl();
            Sys.out.print(KitConst.str30).nl();
            for (int i = idx + 48; i < idx + 50; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);

            }
            Sys.out.nl();
            Sys.out.print(KitConst.str31).nl();
            for (int i = idx + 50; i < idx + 54; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);

            }      
            Sys.out.nl();
            Sys.out.print(KitConst.str32).nl();
            for (int i = idx + 54; i < idx + 58; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);

            }                      
            Sys.out.nl();
            Sys.out.print(KitConst.str23).nl();
            for (int i = idx + 58; i < idx + 62; i++) {
                Sys.out.print(Sys_n.hexStr(datagramIn.buf[i] & 0xFF, Sys.context)).print(KitConst.str22);
                // i - idx runs from 58 to 61, so every byte shifts by 8 and the value reads
                // big-endian.
                data = data << (((i - idx)>0) ? 8 : 0) |  datagramIn.buf[i] & 0xFF;
            }      
            switch (temp)
            {
            case 257 :
            case 256 :        
                Sys.out.print((data==1)?KitConst.str24:KitConst.str25);
                break;
            case 513 :
            case 512 :
                Sys.out.printInt(data);
                break;
            case 769 :
            case 768 :
                Sys.out.printFloat( Sys_n.bitsToFloat(data, Sys.context));
                break;
            case 770 :
                Sys.out.printFloat( Sys_n.bitsToFloat(data, Sys.context)) ;
                break;
            case 258 :
                Sys.out.print((data==1)?KitConst.str24:KitConst.str25);
                break;
            case 259 :
            case 771 :
                Sys.out.printInt(data);
                break;

            }
            Sys.out.nl();
            idx += 62;    
        }
     Sys.out.nl();


    }
    /**
     * Reads four bytes at offset as a big-endian int; bytes 00 00 01 02 give 258.
     */
    public int bit4ToInt(byte[] arr, int offset)
    {
        return 0 |
            (( arr[offset] & 0xFF) << (3 * 8)) | //make sure signed bits don't clobber others
            (( arr[offset+1] & 0xFF) << (2 * 8)) |
            (( arr[offset+2] & 0xFF) << (1 * 8)) |
            (( arr[offset+3] & 0xFF) << (0 * 8));
    }

    /**
     * Writes the six bytes that start every outgoing packet, so the command byte that follows
     * lands at offset 6, where ProcessResponse() reads it in replies.
     */
    public void setDataHeader()
    {
        out.writeBytes(Str_n.toBytes(KitConst.str7, Sys.context) ,0,4);          // Signature

        out.write(1);

        out.write(1);

    }      

    /**
     * Builds an 18-byte packet: the 6-byte header, command 119, reqPage, reqLine, two zeros, a
     * length of 6 and four data bytes, then the checksum of those 16 bytes, high byte first.
     */
    public void requestWrite()
    {
        int dcrc = 0;
        // out appends to outPacket (bound in _iInit()), so the old packet is wiped before the
        // header is written again.
        clearbuff(outPacket);
        outPacket.clear();
        setDataHeader();

        out.write(119);
        out.write(reqPage & 0xFF);      // Page
        out.write(reqLine & 0xFF);      // Seq
        out.write(0);      // Write request subcommand
        out.write(0);      // Offset

        out.write(6);      // Data Length
        out.write(0);      // data L1
        out.write(0);      // data L2
        out.write(0);      // data H1
        out.write(2);      // data H2
        // The checksum covers only the bytes written so far, so it is computed before its own two
        // bytes are appended.
        dcrc = CRCcheck(outPacket.bytes,outPacket.size & 0xFFFF);
        Sys.out.print(KitConst.str33).printInt(dcrc).nl();
        out.write((dcrc>>8) & 0xFF);     // CRC-Hi
        out.write(dcrc & 0xFF);     // CRC-Lo

        // The destination is set only when hostAddress parses and the socket is open; otherwise
        // datagramOut keeps the address and port from an earlier call.
        if(hostIp.parse(Buf_n.toStr(hostAddress, Sys.context)) != 0 && socket.isClosed() == 0){
        ///prepare UDP packet
        hostIp.set(hostIp);
        datagramOut.addr = hostIp;
        datagramOut.port = port;}

        datagramOut.len = outPacket.size & 0xFFFF;
        datagramOut.buf = outPacket.bytes;

        /////writing UDP packet
        if(UdpSocket_n.send(socket, datagramOut, Sys.context) != 0){

        status.copyFromStr(KitConst.str34);

	    // Example: with timeout 500 and getTick() at 10000, the deadline is 10500, and the first
	    // poll after 10500 reports a timeout.
	    responseTimeout = getTick() + timeout;  // launch the response receive timeout
        socketState = 1;         // set the state of the socket layer: waiting for reply

		} else status.copyFromStr(KitConst.str35);


        changed(KitConst.slotTestFGLcd_status);


    }

    /**
     * Builds a 12-byte packet: the header, a command byte, a page byte, two zeros and a checksum
     * over the first 10 bytes. seq 2 sends 100 with page 0, seq 0 sends 118, and any other seq
     * sends 102; the last two carry reqPage.
     */
    public void request(byte seq)
    {
        int dcrc = 0;
        clearbuff(outPacket);
        outPacket.clear();
        setDataHeader();
        if ( seq == 2)
        {
            out.write(100);				//Unconfirmed device discover
        }

        else if (seq != 0)
        {
            out.write(102);				//Unconfirmed read request
        }
        else    
        {
            out.write(118);
        }

        if (seq != 2)
        {
            out.write(reqPage & 0xFF);
        }
        else
        {
            out.write(0);
        }
        out.write(0); // Unused fields
        out.write(0);


        dcrc = CRCcheck(outPacket.bytes,outPacket.size & 0xFFFF);

        Sys.out.print(KitConst.str33).printInt(dcrc).nl();
        out.write((dcrc>>8) & 0xFF);     // CRC-Hi
        out.write(dcrc & 0xFF);     // CRC-Lo


        if(hostIp.parse(Buf_n.toStr(hostAddress, Sys.context)) != 0 && socket.isClosed() == 0){
        ///prepare UDP packet
        hostIp.set(hostIp);
        datagramOut.addr = hostIp;
        datagramOut.port = port;}

        datagramOut.len = outPacket.size & 0xFFFF;
        datagramOut.buf = outPacket.bytes;

        /////writing UDP packet
        if(UdpSocket_n.send(socket, datagramOut, Sys.context) != 0){

        status.copyFromStr(KitConst.str34);

        responseTimeout = getTick() + timeout;  // launch the response receive timeout
        socketState = 1;         // set the state of the socket layer: waiting for reply
        }


    else status.copyFromStr(KitConst.str35);


    changed(KitConst.slotTestFGLcd_status);

    }
                           
    public void closePort()
    {
        // The check means the socket is closed only when it is open, so a second call does
        // nothing.
        if (socket.isClosed() == 0)
        {
            UdpSocket_n.close(socket, Sys.context);
        }

    }


    // Open the communication port based on component slot configuration

    public byte openPort()
    {
        // Without braces, the error block belongs to the inner if and runs only when a closed
        // socket fails to open; an already open socket goes straight to binding.
        if(socket.isClosed() != 0)
            if(UdpSocket_n.open(socket, Sys.context) == 0)
        {	 
            status.copyFromStr(KitConst.str8);	//Can't open socket
            changed(KitConst.slotTestFGLcd_status);
            return 0;	//socket open error
        }

        // On a bind failure the method falls through to return 0 with portBinded cleared; on
        // success it returns 1.
        if (UdpSocket_n.bind(socket, port, Sys.context) == 0) ///binding to own port to receive packets
        {
		  status.copyFromStr(KitConst.str9); //Failed to bind socket
		  changed(KitConst.slotTestFGLcd_status);
		  portBinded = 0;

		}
		else
		{
		  status.copyFromStr(KitConst.str4); //Socket bound
		  changed(KitConst.slotTestFGLcd_status);
		  portBinded = 1;
		  return 1;
		}
		
        return 0;
    }



    // Try to receive a reply, sleeping between attempts.

    public byte read()
    {
            // len and buf are reset on every attempt, so each receive starts with the full
            // 512-byte inBytes buffer.
            for (int cnt = 0; cnt < 5; cnt++)        // multiple read retry logic.
            {

                datagramIn.len = 512;
                datagramIn.buf = inBytes;



                if (UdpSocket_n.receive(socket, datagramIn, Sys.context) != 0)
                {

                    // A receive that succeeds with no bytes counts as no reply and ends the
                    // retries at once.
                    if (datagramIn.len <= 0)
                        return 0;

                    return 1;

                }
                else
                {
                    Sys_n.sleep(1000000L, Sys.context);
                }
            }

        return 0;
    }



    /**
     * While socketState is 1, a poll past the deadline reports a timeout and goes idle. Otherwise
     * it reads and passes any datagram to ProcessResponse(). A failed read or a rejected reply
     * leaves the state at 1, and one call can sleep several times inside read().
     */
    public byte processPendingSocketReply()
    {
        long ss_ticks;

        ss_ticks = getTick();

        if (ss_ticks > responseTimeout)
        {
            status.copyFromStr(KitConst.str36); //Timed out 
            changed(KitConst.slotTestFGLcd_status);
            socketState = SOCKET_IDLE;

        }
        else
        {
            if (read() != 0)
            {

                if (ProcessResponse() != 0)
                {
                    socketState = SOCKET_IDLE;
                }

            }
            else
            {
                socketState = 1;    // waiting for reply
            }
        }


        return 0;

    }


    public void clearbuff(Buf arrBuf)
    {
        // size is read as unsigned, and only bytes 0 to size - 1 are zeroed.
        int len = arrBuf.size & 0xFFFF;

        for (int idx = 0; idx < len; idx++)
        {
            arrBuf.bytes[idx] = 0;
        }

    }
    
    // Current time in milliseconds
    public long getTick() {
        // Integer division drops the remainder; request() adds timeout to this value, so timeout
        // counts in the same units.
        return Sys_n.ticks(Sys.context) / 1000000L;

    }
    
    // Joins two strings using the shared tempname buffer
    public StrRef concat(StrRef first,StrRef second){
            // Every call wipes and refills tempname, the 50-byte buffer set up in _iInit().
            clearbuff(tempname);
            tempname.clear();
            tempnameWriter.writeBytes(Str_n.toBytes(first, Sys.context),0,Str_n.length(first, Sys.context));
            tempnameWriter.writeBytes(Str_n.toBytes(second, Sys.context),0,Str_n.length(second, Sys.context));
            return Buf_n.toStr(tempname, Sys.context);
    }

    /**
     * Sets defaults and buffer sizes. Binding out to outPacket is what makes every out.write in
     * the request methods end up in the sent datagram.
     */
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeTestFGLcd;
        status._iInit(64);
        hostAddress._iInit(16);
        // Used both as the local bind port in openPort() and as the destination port of outgoing
        // packets.
        port = 59905;
        timeout = 500;
        reqPage = 1;
        reqLine = 1;
        socket._iInit();
        datagramOut._iInit();
        outPacket._iInit(512);
        out._iInit(outPacket);
        hostIp._iInit();
        datagramIn._iInit();
        socketState = 0;
        responseTimeout = 0L;
        rePollTime = 0L;
        pollTime = 0L;
        tempname._iInit(50);
        tempnameWriter._iInit(tempname);
        temppolltime._iInit(50);
        LastPollTimeWriter._iInit(temppolltime);
        req_seq = 0;
        portBinded = 0;
    }
    
    public Buf status				= new Buf();
    public Buf hostAddress			= new Buf();
    public int port;
    public int timeout;
    /**
     * Sent as the page byte by both request methods, masked with 0xFF so a negative value goes out
     * as 128 to 255.
     */
    public byte reqPage;

    /**
     * Sent as the sequence byte only by requestWrite().
     */
    public byte reqLine;
    // variabled for socket handling
    public UdpSocket socket					= new UdpSocket();		
    public UdpDatagram datagramOut			= new UdpDatagram();
    public Buf outPacket					= new Buf();																																							
    public BufOutStream out					= new BufOutStream();
    public IpAddr hostIp					= new IpAddr();
    public UdpDatagram datagramIn			= new UdpDatagram();
    /**
     * Receive buffer whose 512-byte size read() passes as datagramIn.len before each receive.
     */
    public byte inBytes[]					= new byte[512];
    public static int inBytesLen;
    /**
     * 0 means idle and 1 means a reply is awaited; work() treats any other value as idle.
     */
    public int socketState; 	// determines sockets state
    public static int SOCKET_IDLE;
    public static int SOCKET_WAITING_FOR_REPLY;
    public static int MAX_READ_RETRY_COUNT;
    /**
     * Reply deadline in getTick() units, set after each successful send.
     */
    public long   responseTimeout; 

    public long   rePollTime;
    public long   pollTime;
    

        //Local use variables Major Declaration
    public Buf tempname						= new Buf();
    public BufOutStream tempnameWriter				= new BufOutStream();
    public Buf temppolltime					= new Buf();
    public BufOutStream LastPollTimeWriter			= new BufOutStream();
   
    public static int version;
        //Local use variables Minor Declaration
        public byte req_seq;
    public byte portBinded; // to prevent periodic port bind attempt if it has failed

}
