// Stand-in for the VNPay SDK's completion callback.
package c.l.a

interface b_2 { fun h(response: String?) }
