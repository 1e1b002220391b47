/*
 * Holds one queued email: a 512-byte body, a 128-byte subject and a 128-byte attachment URL, with
 * capacities set by _iInit.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.sys.Buf;

public class BufStack
    {
        public Buf buf = new Buf();
        public Buf subject = new Buf();
        public Buf attachUrl = new Buf();

        public void _iInit()
        {
            buf._iInit(512);
            subject._iInit(128);
            this.attachUrl._iInit(128);
        }

    }
