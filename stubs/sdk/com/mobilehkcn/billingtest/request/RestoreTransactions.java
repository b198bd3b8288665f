// Stand-in for the billing SDK's restore request.
package com.mobilehkcn.billingtest.request;

public class RestoreTransactions {
}
