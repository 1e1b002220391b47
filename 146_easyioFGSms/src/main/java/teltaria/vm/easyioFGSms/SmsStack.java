/*
 * Holds up to 50 messages as a first-in, first-out queue: push appends at count, get returns slot
 * 0, the oldest, and pop removes it by shifting every later message down one place. Each message
 * is copied in, so callers may reuse their buffer.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

public class SmsStack
{
    public BufStack[] stack = new BufStack[50 + 1];
    public static int MAX;
    public int count;

    public SmsStack()
    {
        for(int k=0;k<stack.length;k++)
        {
            stack[k] = new BufStack();
        }
    }

    public void _iInit()
    {
        for(int k=0;k<stack.length;k++)
        {
            stack[k]._iInit();
        }
        count = 0;
    }

    public int size()
    {
        return  count;
    }
    
    public void push(Buf z)
    {
        // full: drop the oldest entry
        if(count>=50)
        {
            pop();
        }
        // The array has 51 entries, but pop runs first at 50, so this write stays within indexes 0
        // to 49.
        stack[count].msg.copyFromStr(Buf_n.toStr(z, Sys.context));
        count++;

    }

    public void pop()
    {
        int k=0;
        while(k<(count-1))
        {
            stack[k].msg.clear();
            stack[k].msg.copyFromBuf(stack[k+1].msg);
            k++;
        }
        count--;
        if(count<0)
            count = 0;
    }
    
    public Buf get()
    {
        return stack[0].msg;
    }

    public void removeAll()
    {
        int k=0;
        while(k<count)
        {
            stack[k].msg.clear();
            stack[k].msg.copyFromStr(KitConst.str1);
            k++;

        }
        count = 0;

    }
}
