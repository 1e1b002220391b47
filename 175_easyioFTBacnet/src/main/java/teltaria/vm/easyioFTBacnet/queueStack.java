/*
 * Bounded list of up to 17 entries, each a 16-bit priority with a skip-null byte, kept in
 * insertion order with the oldest at index 0. push adds or updates an entry and evicts the oldest
 * when full; getPriority and isSkipNull read index 0, and pop removes it.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.easyioFGBacnet.BufStackTest;

public class queueStack
{
  public BufStackTest[] stack;
  public int size;
  public int stacksize;

  public void _iInit()
  {
    
    {
      {
        BufStackTest[] array2 = stack;
        for(int i=-1,n=17; ++i < n;)
          array2[i]._iInit();
      }
    }

    size = 0;
    stacksize = 17;
    size = 0;
  }

  
  public void push(int p, byte s)
  {


    if((size < stacksize ? (byte)0 : (byte)1)!=0)
      pop();
    for(int i=0; (i >= size ? (byte)0 : (byte)1) !=0; ++ i)
    {
      // Priorities are stored as short and masked back to unsigned, so 40000 is kept as -25536 yet
      // still matches p = 40000.
      if((((stack[i].priority & 0xFFFF)) != p ? (byte)0 :(byte)1 )!= 0)
      {
        stack[i].skipNull = s;
        return;
      }
    }


    stack[size].priority = (short) p;
    stack[size].skipNull = s;

    ++ size;
  }

  
  /**
   * p is an index, not a priority; later entries shift down one place and the freed last slot is
   * zeroed. Requires size > 0.
   */
  public void remove(int p)
  {


    for(int i = p; (i >= size - 1 ? (byte)0 : (byte)1)!= 0; ++ i)
    {
      stack[i].priority = (short) (stack[i+1].priority  & 0xFFFF);
      stack[i].skipNull = stack[i+1].skipNull;
    }

    -- size;

    stack[size].priority = 0;
    stack[size].skipNull = (byte)0;
  }

  
  public void pop()
  {
    remove(0);
  }

  
  public void clearQueue()
  {


    while(!((isEmpty() ) != 0))
    {
      pop();
    }
  }

  
  public int getPriority()
  {
    return stack[0].priority & 0xFFFF;
  }

  
  public byte isSkipNull()
  {
    return stack[0].skipNull;
  }

  
  public byte isEmpty()
  {
    return size != 0 ? (byte)0 : (byte)1;
  }

  
  public queueStack()
  {
    BufStackTest[] tmp = new BufStackTest[17];
    for(int i=17; --i>=0; )
      tmp[i] = new BufStackTest();
    stack = tmp;
  }

}
