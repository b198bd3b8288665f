// Stand-in for the billing SDK's purchase request.
package com.mobilehkcn.billingtest.request;

public class RequestPurchase {
}
