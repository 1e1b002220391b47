/*
 * Keeps up to ten records, each an address, a port, packet bytes and a length, in a fixed array
 * used as a first-in, first-out queue. push writes at index size, remove shifts later records down
 * one slot, and pop removes index 0, so every getter reads the oldest record. The constructor
 * creates the ten entries; _iInit then resets each entry and the counters.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;

/**
 * size counts filled slots starting at index 0, and stacksize caps it at the array length of ten.
 */
public class queueStack
{  public  BufStackTest[]  stack  ;public  int  stacksize  ;public  int  size  ; public void _iInit()
 {int j  ;j  =  -1  ;while (  10  >   ++j  )   stack [ j ] . _iInit(  )   ;  size  =  0  ;  stacksize  =  10  ; size  =  0  ;    }

// When the queue is full the oldest entry is dropped first.
public void push(StrRef _ip ,int  _port ,byte[]  _packet ,int  packetlen )
{ if ( ( size >= stacksize ) )  pop( )   ;    stack [size  ] . ip  . copyFromStr( _ip )   ;  stack [size  ] . port  =(short )_port   ;  stack [size  ] . packet  . copyFromBytes( _packet , 0 ,  20)   ;stack [size  ] .packetlen  = (short )packetlen   ; size ++   ;    }
// Shifts the following entries down over entry j and clears the freed last slot.
public void remove(int j )
{  for (  int i =j ; ( i <  size - 1  ) ; i ++){ stack [i  ] . ip  . copyFromBuf( stack [ i + 1 ] . ip )   ;  stack [i  ] . port  =(short ) (stack [ i + 1 ] . port&0xFFFF)   ;  stack [i  ] . packet  . copyFromBuf( stack [ i + 1 ] . packet )   ;stack [i  ] .packetlen  = (short )(stack [ i + 1 ] .packetlen&0xFFFF)   ;}if ( size > 0 ) { clearBuff(stack [size - 1  ] . ip)   ;  stack [size - 1  ] . port  =(short )0   ;  clearBuff(stack [size - 1  ] . packet)   ;stack [size - 1  ] .packetlen  = (short )0   ; } size --   ;   } public void pop ()
{   remove( 0 )   ;   } public Buf getIp() {  return stack [ 0  ] . ip  ;}   public int getPort() {  return stack [ 0  ] . port&0xFFFF  ;}   public byte[] getPacket() {  return  stack [ 0  ] . packet  . bytes ;}
 /**
  * port and packetlen are stored as short and masked with 0xFFFF, so a stored 65535 reads back as
  * 65535, not -1.
  */
 public int getPacketLen() {  return stack [ 0  ] .packetlen&0xFFFF  ;}
 /**
  * Bytes 4 to 9 of the oldest packet are read unsigned, 0 to 255, so a byte of -1 gives 255.
  */
 public int getVersion()
{ return stack [ 0  ] . packet  . bytes [ 4 ] &0xFF;   }

public int getReqSeq()
{  return stack [ 0  ] . packet  . bytes [ 5 ] &0xFF;   } public int getCommand()
{  return stack [ 0  ] . packet  . bytes [ 6 ] &0xFF;   }
public int getPage()
{  return stack [ 0  ] . packet  . bytes [ 7 ] &0xFF;   }  public int getLine()
{  return stack [ 0  ] . packet  . bytes [ 8 ] &0xFF;   } public int getNumber()
{ return stack [ 0  ] . packet  . bytes [ 9 ] &0xFF;   } public byte isEmpty()
{if ( ( size ==  0  ) )return( byte ) 1   ;  else return( byte ) 0   ;
 }
 /**
  * Zeroes only the first buf.size bytes, with size read as unsigned.
  */
 public void clearBuff(Buf buf)
{int i  ;i  =  0  ;while (  i < (buf . size&0xFFFF ))   { buf . bytes [ i  ]  =( byte ) 0   ; i ++   ;  }return;}
public queueStack()
{  stack  =new BufStackTest[ 10 ]  ;
  // Filling from index 9 down to 0 gives each slot its own entry object.
  int i  =  10  ;while (  i > 0  ){ i --   ;  stack [ i  ]  =new BufStackTest( )   ;  }    }

}
