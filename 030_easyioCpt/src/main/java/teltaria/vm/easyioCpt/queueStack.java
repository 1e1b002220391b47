/*
 * Holds received packets in a first-in, first-out queue of up to ten BufStackTest entries, each
 * with an IP buffer, a port, a packet buffer and a packet length. push copies incoming data into
 * the next free entry and drops the oldest entry first when the queue is full. remove shifts the
 * later entries' contents down one place. The getters all read entry 0, the head, and decode
 * fields from bytes 4 to 8 of its packet. The constructor only allocates the entries, so _iInit
 * has to run before push.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;

public class queueStack
{    
    /**
     * Live entries sit at indexes 0 to size-1. The head is always at index 0.
     */
    public BufStackTest[] stack;
    public int stacksize;
    public int size;

    
    /**
     * Initializes each of the ten entries and sets stacksize to 10. Before this call, stacksize is
     * still 0.
     */
    public void _iInit() 
    { 
        
        for ( int i = 0; i < 10; ++i)
            stack[i]._iInit();
        size = 0;
        stacksize = 10;
        size = 0; 
        
    }
    
    /**
     * When ten entries are present, pop frees index 0 so the new data lands at index 9. Port and
     * length are stored as short: port 50000 is kept as -15536, and getPort masks it back to
     * 50000.
     */
    public void push(StrRef ip, int port, byte[] pbuff, int packetLen)
    {
        
        if (size >= stacksize) {this.pop();}
        stack[size].ip.copyFromStr(ip);
        stack[size].port = (short) port;
        stack[size].packet.copyFromBytes(pbuff, 0, packetLen);
        stack[size].packetlen = (short) packetLen;
        ++size;
        
    }

    /**
     * Copies the contents, not the references, of entries id+1 through size-1 down by one place.
     * It then zeroes the freed last entry. For example, with size 3, remove(0) moves 1 to 0 and 2
     * to 1, clears index 2 and leaves size 2.
     */
    public void remove(int id)
    {
        for (int i = id; i < size - 1; ++i)
        {
            stack[i].ip.copyFromBuf(stack[i+1].ip);
            stack[i].port = stack[i+1].port;
            stack[i].packet.copyFromBuf(stack[i+1].packet);
            stack[i].packetlen = stack[i+1].packetlen;
        }
        
        // clear the slot freed at the end of the queue
        int last = size > 0 ? size - 1 : 0;
        clearBuff(stack[last].ip);
        stack[last].port = 0;
        clearBuff(stack[last].packet);
        stack[last].packetlen = 0;
        --size;
    }
    
    public void pop()
    {
        this.remove(0);
    }
    
    public Buf getIp() { return stack[0].ip; }
    public int getPort() {return (((int) (0xffff)) & stack[0].port ); }
    public BufInStream getPStream() { return stack[0].pStream; }
    public byte[] getPacket() { return stack[0].packet.bytes; }
    public int getPacketLen() 
    {
        return  (((int) (0xffff)) & stack[0].packetlen );
    }
    /**
     * Byte 4 of the head packet picks the version: 0x02 gives 3, and any other value gives 2.
     */
    public int getVersion()
    {
        if ( ((0xff) & (stack[0].packet).bytes[4]) == 0x02)
            return 3;
        return 2;

    }
    
    public int getReqSeq(){return (int) (0xff & (stack[0].packet).bytes[5] );}
    public int getCommand(){return (int) (0xff & (stack[0].packet).bytes[6] );}
    public int getLength()
    {
        
        // Big-endian 16-bit value: byte 7 is the high byte and byte 8 the low byte. For example,
        // 0x01 and 0x2C give 300.
        return  (((int) (0xffff & ((0xff) & (stack[0].packet).bytes[7]) << 8  | ((0xff) & (stack[0].packet).bytes[8])) ) );
    }
    
    /**
     * Returns 1 when the queue is empty and 0 otherwise, as a byte rather than a boolean.
     */
    public byte isEmpty()
    {
        if (size == 0 ) 
            return 1;
        return 0;
    }
    
    /**
     * Zeroes the first size bytes, read as unsigned, but leaves buf.size unchanged.
     */
    public void clearBuff(Buf buf) {for (int i = 0; i < (buf.size & 0xffff); ++i) {buf.bytes[i] = 0;} }
    

    
    /**
     * Fills the array from index 9 down to 0 with new entries. They stay uninitialized until
     * _iInit runs.
     */
    public queueStack()
    {
      int i = 10;
      stack = new BufStackTest[10];
      
      do
      {
         stack[--i] = new BufStackTest();
      } while (i != 0);
    }


}
