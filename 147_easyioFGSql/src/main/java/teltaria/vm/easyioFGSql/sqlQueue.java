/*
 * A fixed ring buffer of twenty command and query slots. enqueue writes at iIndex, readQueue peeks
 * at rIndex, and dequeue advances rIndex. qSize counts the occupied slots, so full and empty can
 * be told apart when both indices meet. _iInit resets every slot, both indices and the count.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

//
// Queue Interface
//
public class sqlQueue
{

  public  item[] items;
  public int iIndex;

  public int rIndex;

  public int qSize;

  public sqlQueue()
  {
    items = new item[20];
    for( int idx$ = 0; idx$ < 20; idx$++ )
      items[idx$] = new item();
  }

  public byte enqueue(int bytes, StrRef str)
  {
    if( (isFull() != 0) )
    {
      // When all twenty slots are in use, this returns 0 and leaves the queue unchanged.
      return (byte)0;
    }
    else
    {
      items[iIndex].cmd = bytes;
      // Copies the length plus one, so the terminator comes along.
      Str_n.copyFromStr(items[iIndex].query, str, (Str_n.length(str, Sys.context) + 1), Sys.context);
      // wrap around at the end of the ring buffer
      if( (iIndex == (20 - 1) ? 1 : 0) != 0 )
        iIndex = 0;
      else
        iIndex++;
      qSize = qSize + 1;
      return (byte)1;
    }
  }

  public item readQueue()
  {
    // Peeks without removing the slot and does not check isEmpty.
    return items[rIndex];
  }

  public void dequeue()
  {
    // Sets cmd to -1 to mark the freed slot.
    items[rIndex].cmd = -1;
    // wrap around at the end of the ring buffer
    if( (rIndex == (20 - 1) ? 1 : 0) != 0 )
      rIndex = 0;
    else
      rIndex++;
    qSize = qSize - 1;
  }

  public void clearQueue()
  {
    while( ((isEmpty() ^ (byte)1) != 0) )
    {
      dequeue();
    }
  }

  public byte isEmpty()
  {
    return (qSize == 0 ? 1 : 0) != 0 ? (byte)1 : (byte)0;
  }

  public byte isFull()
  {
    return (qSize == 20 ? 1 : 0) != 0 ? (byte)1 : (byte)0;
  }

  public int getQsize()
  {
    return qSize;
  }

  public int getMaxSize()
  {
    return 20;
  }

  public void _iInit()
  {
    for( int idx$ = 0; idx$ < 20; idx$++ )
      items[idx$]._iInit();

    iIndex = 0;
    rIndex = 0;
    qSize = 0;
  }

  public static int maxSize;

}
