/*
 * Component that resolves the name held in its hostname buffer and writes the outcome into its
 * ipaddr buffer. Changing the hostname slot resets ipaddr and sets state to 1. Later execute calls
 * first submit the query to the ftdns helper, then poll it until it finishes, copy in either the
 * address or the error text, and return to state 0. _iInit must run before use so that both
 * buffers get their capacities.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class testdns extends Component
{

    public testdns()
    {
        // The buffers are only allocated here; _iInit gives them their sizes.
        ipaddr = new Buf();
        hostname = new Buf();
        
        dnsserv = new ftdns();
    }

    @Override
    public void changed(Slot slot)
    {
        super.changed(slot);

        boolean flag = (slot == KitConst.slottestdns_hostname);

        if(flag)
        {
            ipaddr.copyFromStr(KitConst.str2);   //clear previous ip address if any
            // This re-enters changed with the ipaddr slot, which does not match hostname, so it
            // does not loop or restart the query.
            changed(KitConst.slottestdns_ipaddr);
           
            state = 1;
       }

    }
    
    
    

    @Override
    public void execute()
    {
       
        
       // state: 0 = idle, 1 = start query, 2 = wait for response
       switch(state)
       {
       case 1:
           
           // A zero result leaves state at 1, so the submit is retried on the next execute.
           int result = dnsserv.dns_query(Buf_n.toStr(hostname, Sys.context));
           if(result != 0)
           {
               state = 2;
           }
           break;

       case 2:
           
           if(dnsserv.dns_queryDone() != 0)
           {
           
               // A status of 0 means success; any other status copies the error text instead.
               if(dnsserv.dns_getStatus() == 0)
               {
                   ipaddr.copyFromStr(dnsserv.dns_getIp());
               }
               else
               {
                   ipaddr.copyFromStr(dnsserv.dns_getError());
               }
               
               changed(KitConst.slottestdns_ipaddr);
               
               state = 0;
           }
           
           break;
       default:
           break;
       }
       
      
       
        
    }
    
    public int state;
    
    
    public static int IDLE;
    public static int QUERY;
    public static int RESPONSE;

    @Override
    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typetestdns;
        //call _iInit() for all inline objects
        this.ipaddr._iInit(32);
        this.ipaddr.copyFromStr(KitConst.str2);
        this.hostname._iInit(64);
        this.hostname.copyFromStr(KitConst.str15);
        state = 0;
        
        dnsserv._iInit();
        
    }
    
    public Buf    ipaddr;
    public Buf    hostname;
    
    public ftdns  dnsserv;

}
