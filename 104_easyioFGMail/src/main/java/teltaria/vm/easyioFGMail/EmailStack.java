/*
 * Keeps queued emails in a fixed array of 21 BufStack slots, each holding a body, a subject and an
 * attachment URL, used first in, first out. push and pushAttach copy text into the slot at index
 * size. get, getSubject and getAttachUrl read the head at index 0. pop and remove shift later
 * entries down one slot by copying their text. The constructor allocates the slots, and _iInit
 * must then size their buffers before any push.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

public class EmailStack
    {
        /**
         * Slots 0 to size-1 hold queued entries; the rest are spare.
         */
        public BufStack[] stack;

        public int size;
        public int stacksize;

        public void _iInit()
        {
            int i=0; 
            for(;i<stack.length;i++)
            {
                stack[i]._iInit();
            }
            this.size = 0;
            this.stacksize = 20;
        }

        public EmailStack()
        {
            stack = new BufStack[20 + 1];
            for (int i = 20; i >= 0; i--)
            {
                stack[i] = new BufStack();
            }
        }

        /**
         * Appends by copying the text of msg and email; size must stay below stack.length (21) or
         * the write throws. The slot's attachUrl is not written, so it keeps whatever was last
         * stored there.
         */
        public void push(Buf msg, Buf email)
        {
            stack[size].buf.copyFromStr(Buf_n.toStr(msg, Sys.context));
            stack[size].subject.copyFromStr(Buf_n.toStr(email, Sys.context));
            size++;
        }

        public void pushAttach(Buf msg, Buf email, StrRef attachUrl)
        {
            stack[size].buf.copyFromStr(Buf_n.toStr(msg, Sys.context));
            stack[size].subject.copyFromStr(Buf_n.toStr(email, Sys.context));
            stack[size].attachUrl.copyFromStr(attachUrl);
            size++;
        }

        /**
         * Deletes the entry at pos by copying each later entry one slot down; with size 3 and pos
         * 1, slot 2 moves to 1, slot 2 is reset and size becomes 2. size must be at least 1.
         */
        public void remove(int pos)
        {
            for (int i = pos; i < size - 1; i++)
            {
                stack[i].buf.clear();
                stack[i].buf.copyFromStr(Buf_n.toStr(stack[i + 1].buf, Sys.context));
                stack[i].subject.clear();
                stack[i].subject.copyFromStr(Buf_n.toStr(stack[i + 1].subject, Sys.context));
                stack[i].attachUrl.clear();
                stack[i].attachUrl.copyFromStr(Buf_n.toStr(stack[i + 1].attachUrl, Sys.context));

            }
            stack[size - 1].buf.clear();
            stack[size - 1].subject.clear();
            stack[size - 1].buf.copyFromStr(KitConst.str7);
            stack[size - 1].subject.copyFromStr(KitConst.str7);
            stack[size - 1].attachUrl.clear();
            size--;
            if (size < 0)
            {
                size = 0;
            }
        }

        /**
         * Resets the three buffers of each used slot to KitConst.str7 and sets size to 0; the
         * slots stay allocated for reuse.
         */
        public void removeAll()
        {
            for (int i = 0; i < size; i++)
            {
                stack[i].buf.clear();
                stack[i].buf.copyFromStr(KitConst.str7);
                stack[i].subject.clear();
                stack[i].subject.copyFromStr(KitConst.str7);
                stack[i].attachUrl.clear();
                stack[i].attachUrl.copyFromStr(KitConst.str7);

            }

            size = 0;

        }


        /**
         * Drops the head: entries 1 to size-1 are copied down one slot, then the last used slot is
         * reset to KitConst.str7. With size 0 the index size-1 is -1 and the access throws, so
         * callers must check isEmpty first.
         */
        public void pop()
        {
            for (int i = 0; i < size - 1; i++)
            {
                stack[i].buf.clear();
                stack[i].buf.copyFromStr(Buf_n.toStr(stack[i + 1].buf, Sys.context));
                stack[i].subject.clear();
                stack[i].subject.copyFromStr(Buf_n.toStr(stack[i + 1].subject, Sys.context));
                stack[i].attachUrl.clear();
                stack[i].attachUrl.copyFromStr(Buf_n.toStr(stack[i + 1].attachUrl, Sys.context));
            }
            stack[size - 1].buf.clear();
            stack[size - 1].subject.clear();
            stack[size - 1].buf.copyFromStr(KitConst.str7);
            stack[size - 1].subject.copyFromStr(KitConst.str7);
            stack[size - 1].attachUrl.clear();
            stack[size - 1].attachUrl.copyFromStr(KitConst.str7);

            size--;
            if (size < 0)
            {
                size = 0;
            }
        }

        /**
         * Returns the head's body buffer itself, so a later pop overwrites its content in place.
         */
        public Buf get()
        {
            return stack[0].buf;
        }

        public Buf getStack(int pos)
        {
            return stack[pos].buf;
        }

        public Buf getSubject()
        {
            return stack[0].subject;
        }

        public Buf getSubjectAt(int pos)
        {
            return stack[pos].subject;
        }

        public Buf getAttachUrl()
        {
            return stack[0].attachUrl;
            
        }

        public byte isEmpty()
        {
            return (byte)(size == 0 ? (byte)1 : (byte)0);
        }

        /**
         * Zeroes 512 bytes, sized for the body buffers that _iInit sizes to 512.
         */
        public void clearBuff(Buf b)
        {
            int i = 0;
            while (i < 512)
            {
                b.bytes[i] = 0;
                i++;
            }
        }
    }
