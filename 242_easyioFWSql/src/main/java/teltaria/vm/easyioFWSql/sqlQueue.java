/*
 * Fixed ring buffer of 10 query items: enqueue writes at iIndex, readQueue and dequeue use rIndex,
 * and qSize counts queued items so full and empty can be told apart while the two indexes are
 * equal.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class sqlQueue {
//-----------------------------
  public static int maxSize;
  // the queue holds 10 items
  public item[] items = new item[10];
  public int iIndex;
  public int rIndex;
  public int qSize;

  public sqlQueue(){
    for(int i = 10; i-- != 0;){
      items[i] = new item();
    }
  }

//-----------------------------
  // return 0 for fail, 1 for success
  public byte enqueue(int cmd, StrRef query){
    if(isFull() != 0){
      return 0;
    }
    items[iIndex].cmd = cmd;
    // Copies length plus one characters so the terminator is included in the item's buffer.
    Str_n.copyFromStr(items[iIndex].query, query, Str_n.length(query, Sys.context)+1, Sys.context);
    if(iIndex == 10-1){
      iIndex = 0;
    } else {
      iIndex++;
    }
    qSize++;
    return 1;
  }

  // returns the item at the read index
  public item readQueue(){
    // Returns the slot at rIndex whether or not anything is queued, so callers check isEmpty
    // first.
    return items[rIndex];
  }

  // no return
  public void dequeue(){
    // cmd -1 marks the slot as consumed.
    items[rIndex].cmd = -1;
    if(rIndex == 10-1){
      rIndex = 0;
    } else {
      rIndex++;
    }
    qSize--;
  }

  public void clearQueue(){
    while (isEmpty() == 0){
      dequeue();
    }
  }

  /*
  * Getters
   */
  public byte isEmpty(){
    return qSize == 0 ? (byte)1 : 0;
  }
  public byte isFull(){
    return qSize == 10 ? (byte)1 : 0;
  }
  public int getQsize(){ //Read Only
    return qSize;
  }
  public int getMaxSize(){ // Read Only
    return 10;
  }

  public void _iInit()
  {
    for(int i = 10; i-- != 0;){
      items[i]._iInit();
    }
    iIndex = (int)0;
    rIndex = (int)0;
    qSize = (int)0;
  }
}
