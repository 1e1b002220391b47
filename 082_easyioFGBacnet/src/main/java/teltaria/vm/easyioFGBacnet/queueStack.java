/*
 * Fixed-capacity queue of 17 priority entries kept in preallocated BufStackTest slots whose fields
 * are copied between slots and never replaced. push updates an existing priority in place or
 * appends a new one, dropping the front entry when the queue is full. pop removes the front entry
 * and shifts the rest down. The constructor fills the array that _iInit then initializes.
 */
package teltaria.vm.easyioFGBacnet;

public class queueStack
{
  public BufStackTest[] stack;
  public int size;
  public int stacksize;

public void _iInit()
{
    
    BufStackTest[] c =  stack;
    for(int ___i = 0;___i < 17;___i++)
    {
        c[___i]._iInit();
    }
        
    size = 0;
    stacksize = 17;
    size = 0;

}

public void push(int p_priority, byte p_skipNull)
{
  // When full, the front entry is dropped before the search, so a push at capacity removes the
  // oldest entry even when its priority is already present.
  if(size < stacksize)
  {
  }
  else
  {
    pop();
  }
    
  int i = 0;
  for(; i < size; i++)
  {
    // Priorities compare as unsigned: a stored (short)40000 reads back as 40000 after the 0xFFFF
    // mask.
    if((stack[i].priority & 0xFFFF) == p_priority)
    {
      stack[i].skipNull = p_skipNull;
      return;
    }
  }
  
  stack[size].priority = (short)p_priority;
  stack[size].skipNull = p_skipNull;
    
  size++;
}

public void remove(int p_offset)
{
    int i;
    
    // Shifts later entries down one slot, so removing offset 1 from [a,b,c] gives [a,c]; the
    // vacated last slot is then zeroed.
    for(i = p_offset; i < size - 1; i++)
    {      
      stack[i].priority = (short)( stack[i + 1].priority & 0xFFFF);
      stack[i].skipNull = stack[i + 1].skipNull;
    }
    
    stack[size - 1].priority = 0;
    stack[size - 1].skipNull = 0;
    
    size--;
}


public void pop()
{
    remove(0);
}

/**
 * Removes every entry; an empty queue is left unchanged.
 */
public void clearQueue()
{
  while(isEmpty() == 0)
  {
    pop();
  }
}


public int getPriority()
{
    // Reads slot 0; on an empty queue that slot holds zeroed fields, so this returns 0.
    return stack[0].priority & 0xFFFF;
}

public byte isSkipNull()
{
    return stack[0].skipNull;
}

public byte isEmpty()
{
    if(size == 0)
    {
      return 1;
    }
    return 0;
}

/**
 * Allocates all 17 slots from the end down.
 */
public queueStack() {
stack =  new BufStackTest[17];
int i = stack.length;
while(i != 0) {
stack[--i] = new BufStackTest(); }
}
}
