/*
 * Keeps a first-in-first-out queue of up to ten received entries, each held in a preallocated
 * BufStackTest. The constructor creates the entries, _iInit sizes their buffers, and push then
 * copies data into the slot at index size. Removal copies later entries' contents down one slot
 * instead of moving objects, so each slot keeps its own buffers. The getters read the head entry,
 * including header fields at fixed packet offsets.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;

public class queueStack {
  public int size;//uint16
  public int stacksize;//uint16
  public BufStackTest stack[]; //Please make sure of stack size there.( define in teltaria type).if enough memory, then it work.
  
  public void _iInit() {
    BufStackTest stack_h[] = this.stack;
    BufStackTest stack_tmp;
    
    int i;
    // Must match the ten entries the constructor creates.
    int stack_size = 10;
    for(i = 0; i < stack_size; i++) {
      stack_tmp = stack_h[i];
      stack_tmp._iInit();
    }
    this.size = 0;
    this.stacksize = stack_size;
    this.size = 0;
  }

  public void push(StrRef ref, /*uint16*/int port, byte[]data, /*uint16*/int dataLen){
    // drop the oldest entry when the queue is full
    if(size >= stacksize) {
      pop();
    }

    // Length clamp, e.g. dataLen 3000 with a 2048-byte packet buffer gives 2048; the mask reads a
    // negative int as its unsigned 16-bit value.
    int len = dataLen & 0x0000FFFF;
    if(len > data.length) len = data.length;
    if(len > stack[size].packet.bytes.length) len = stack[size].packet.bytes.length;

    stack[size].ip.copyFromStr(ref);
    stack[size].port = (short) port;
    stack[size].packet.copyFromBytes(data, 0, len);
    stack[size].packetlen=(short) len;
    size++;
  }

  public void remove(int pos){
    int i;
    for(i = pos; i < this.size - 1; i++) 
    {
       Buf ip = stack[i+1].ip;
       stack[i].ip.copyFromBuf(ip);
       stack[i].port = (short) (stack[i+1].port & 0xffff);
       stack[i].packet.copyFromBuf(stack[i+1].packet); 
       stack[i].packetlen = (short) (stack[i+1].packetlen & 0xffff);
    }
    int last = this.size > 0 ? this.size - 1 : 0;
    // The vacated last slot is zeroed so it holds no stale data.
    clearBuff(stack[last].ip);
    stack[last].port = 0;
    clearBuff(stack[last].packet);
    stack[last].packetlen = 0;    
    this.size--;
  }


  public void pop(){
    remove(0);
  }

  public Buf getIp(){
    return stack[0].ip;
  }

  public int getPort() {
    return stack[0].port & 0x0000FFFF;
  }

  public BufInStream getPStream(){
    return stack[0].pStream;
  }

  public byte[] getPacket(){
    return stack[0].packet.bytes;
  }

  public int getPacketLen(){
    return (int)(stack[0].packetlen & 0x0000FFFF);
  }


  public int getVersion() {
    return 2;
  }
  

  public /*uint8*/int getReqSeq(){
    return stack[0].packet.bytes[5] & 0x000000FF;
  }

  public /*uint8*/int getCommand(){
    return stack[0].packet.bytes[6] & 0x000000FF; 
  }

  public /*uint16*/int getLength(){

    // big-endian length from packet bytes 7 and 8
    /*uint16*/ int commandLength = 0x000000FF & (stack[0].packet.bytes[7] & 0x000000FF);
    // For example 0x01 then 0x2C yields 0x012C, which is 300.
    commandLength <<= 8;
    commandLength |= (stack[0].packet.bytes[8] & 0x000000FF);
    return 0x0000FFFF & commandLength; 
  }

  public /*bool*/byte isEmpty(){
    if(this.size == 0) return 1;
    else return 0;
  }


  /**
   * Zeroes only the first size bytes of the buffer; bytes beyond that keep their old values.
   */
  public void clearBuff(Buf a){
    for(int i = 0; i < (a.size & 0x0000FFFF); i++){
      a.bytes[i] = 0;
    }
  }



  public queueStack() {
    stack = new BufStackTest[10]; 
    int i = 10;
    do{
      stack[i-1] = new BufStackTest();
      i--;
    }while (i!=0);
  }  

}
