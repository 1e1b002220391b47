/*
 * Keeps up to ten received packets, each with the sender's address and port, as a queue whose
 * front is index 0. Push appends at size, pop removes the front by shifting later entries down,
 * and the getters read only the front entry. When the queue is full, push first drops the oldest
 * entry. The constructor allocates the ten entries, but _iInit must then be called to initialise
 * them and set stacksize before any push.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;

public class queueStack{


    public BufStackTest[] stack;

    public int size;

    public int stacksize;


    public void push(StrRef ip,int port,byte[] packet,int packetlen) {
        if (size >= stacksize)
            pop();
		
        stack[size].ip.copyFromStr(ip);
        stack[size].port = (short)port;
        // The length passed is a fixed 2048, not packetlen; packetlen is stored separately and
        // read back through getPacketLen.
        stack[size].packet.copyFromBytes(packet,0,2048);
        stack[size].packetlen = (short)packetlen;
        size++;
    }

    // shifts the entries after index down by one and clears the freed last slot
    public void remove(int index){
            int i = index;
            while (i < size - 1){
                stack[i].ip.copyFromBuf(stack[i+1].ip);
                stack[i].port = (short)(stack[i+1].port&0x0000FFFF);
                stack[i].packet.copyFromBuf(stack[i+1].packet);
                stack[i].packetlen = (short)(stack[i+1].packetlen&0x0000FFFF);
                i++;
            }
            int last = size > 0 ? size - 1 : 0;
            clearBuff(stack[last].ip);
            stack[last].port = 0;
            clearBuff(stack[last].packet);
            stack[last].packetlen = 0;
            size--;
    }

    public void pop() {
        remove(0);

    }

    public Buf getIp(){
        return stack[0].ip;
    }

    public int getPort(){
        return stack[0].port&0x0000FFFF;
    }

     public  BufInStream getPStream() {
        return stack[0].pStream;
    }

    public byte[] getPacket(){
        return stack[0].packet.bytes;
    }

    public int getPacketLen(){
        return stack[0].packetlen&0x0000FFFF;
    }

    public int getVersion(){
        // Byte 4 of the header selects the version: 0x02 gives 3, and any other value gives 2.
        if ((stack[0].packet.bytes[4]&0x000000FF) == 0x02) {
            return 3;
        } else {
            return 2;
        }
    }

    public int getReqSeq(){
        return stack[0].packet.bytes[5]&0x000000FF;
    }

    public  int getCommand(){
        return stack[0].packet.bytes[6]&0x000000FF;
    }

    public int getLength(){
        // Bytes 7 and 8 form a big-endian 16-bit length, for example 0x01 and 0x2C give 256 + 44 =
        // 300.
        return (( stack[0].packet.bytes[7]&0x000000FF) << 8)&0x0000FFFF | (stack[0].packet.bytes[8]&0x000000FF);
    }

    public byte isEmpty() {
        if (size == 0){
            return 1;
        }else{
            return 0;
        }
    }

    public void clearBuff(Buf buf){
                for(int i = 0;i < (buf.size&0x0000FFFF); i++){
                        buf.bytes[i] = 0;
                }
    }

    public void _iInit(){
        BufStackTest[] ms = stack;
        for (int i=0; i<10; ++i) ms[i]._iInit();
        size = 0;
        stacksize = 10;
        size = 0;
        return;
    }

    public queueStack(){
		int i;

		stack = new BufStackTest[10];

		for (i=0; i<10; ++i)
                stack[i] = new BufStackTest();

    }
}
