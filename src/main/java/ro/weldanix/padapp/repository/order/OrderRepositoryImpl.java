/*
 * Keeps the client-side state of one current order and talks to the order API through Retrofit,
 * delivering results through RepositoryCallback. placeOrder stores the server-confirmed copy as
 * lastOrder, and later calls address that order by its id: polling hasDriverForOrder for driver
 * offers, acceptOffer, cancelOffer and cancelOrder. Offers accumulate in orderOffers until a new
 * order is placed or one is accepted; acceptOffer then records the chosen offer and marks the
 * order active, and getAll on the unpaged request recomputes that flag. add, delete and get work
 * on the local database through async tasks, while getAll reads history from the network.
 */
package ro.weldanix.padapp.repository.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.RepositoryRetrofitCallback;
import ro.weldanix.padapp.repository.asynctask.order.AddAsyncTask;
import ro.weldanix.padapp.repository.asynctask.order.DeleteAllAsyncTask;
import ro.weldanix.padapp.repository.asynctask.order.DeleteAsyncTask;
import ro.weldanix.padapp.repository.asynctask.order.GetAsyncTask;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.repository.localdb.daos.OrdersDao;
import ro.weldanix.padapp.repository.mapper.DriverMapper;
import ro.weldanix.padapp.repository.mapper.OrderMapper;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.networking.ApiNew;
import ro.weldanix.padapp.repository.networking.ResponseUtils;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.networking.request.DriverInfoForOrderRequest;
import ro.weldanix.padapp.repository.networking.request.HasDriverForOrderRequest;
import ro.weldanix.padapp.repository.networking.request.InitRequest;
import ro.weldanix.padapp.repository.networking.request.PlaceOrderRequest;
import ro.weldanix.padapp.repository.networking.request.RespondToOrderRequest;
import ro.weldanix.padapp.repository.networking.request.SendAbuseReportRequest;
import ro.weldanix.padapp.repository.networking.response.DriverInfoForOrderResponse;
import ro.weldanix.padapp.repository.networking.response.GetOrdersHistoryResponse;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.networking.response.InitResponse;
import ro.weldanix.padapp.repository.networking.response.PlaceOrderResponse;
import ro.weldanix.padapp.repository.networking.response.RespondToOrderResponse;
import ro.weldanix.padapp.repository.networking.response.SendAbuseReportResponse;

import app.attrs.OrderResponseCodes;

import app.helpers.AppPreferences;
import app.helpers.DeviceInfo;

public final class OrderRepositoryImpl implements OrderRepository {

    //______________________________________________________________________________________________
    // region MEMBER VARIABLES
	private static OrderRepository instance;
	/**
	 * Set only when placeOrder succeeds, and null until then; respondToOrder, cancelOffer,
	 * cancelOrder and hasDriverForOrder take the order id from here.
	 */
	private Order lastOrder = null;
	/**
	 * Volatile so that a write made inside a response callback is visible to any thread that later
	 * calls isOrderActive(); set true by acceptOffer and recomputed by getAll(null).
	 */
	private volatile boolean isOrderActive = false;
	private final int orderStatus = 0;
	/**
	 * Offer chosen in acceptOffer; it keeps its value until a later acceptance finds a matching
	 * driver.
	 */
	private OrderOffer acceptedOrderOffer = null;

	/**
	 * Last page number reported by the most recent successful history call; 0 until one arrives.
	 */
	private int pagesCount = 0;
    private final OrdersDao ordersDao;
    private final ApiNew apiNew;
    /**
     * Offers gathered by hasDriverForOrder, at most one per driver id; emptied by placeOrder and
     * by a successful acceptOffer.
     */
    private final List<OrderOffer> orderOffers;
    // endregion MEMBER VARIABLES

    //______________________________________________________________________________________________
    // region FACTORY METHODS
    public static OrderRepository getInstance() {
        // The first caller builds the instance and every later caller gets the same one.
        if (instance == null) {
            instance = new OrderRepositoryImpl();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance; the database and API handles are fetched
     * once here.
     */
    private OrderRepositoryImpl() {
        // Get our repository's dependencies
        this.ordersDao = WeldaNixDatabase.get().ordersDao();
        this.apiNew = WeldaNixApiImpl.getApiNew();
        this.orderOffers = new ArrayList<>();
    }

    // endregion FACTORY METHODS

    //______________________________________________________________________________________________
    // region INTERFACE IMPLEMENTATION
	@Override
	public void acceptOffer(final Integer driverId, final RepositoryCallback<Boolean> callback) {
		// The wrapping callback forwards the result first and only then updates local state, so
		// the caller's onReceived runs before isOrderActive and acceptedOrderOffer change.
		respondToOrder(driverId, OrderResponseCodes.ORDER_RESPONSE_ACCEPT_DRIVER, new RepositoryCallback<Boolean>() {

			@Override
			public void onFailed(String message, String humanMessage) {
				callback.onFailed(message, humanMessage);
			}

			@Override
			public void onReceived(Boolean data) {
				callback.onReceived(data);
				if (data) {
					isOrderActive = true;
					// The scan keeps the last offer whose driver id matches. With offers from
					// drivers 5 and 9 and driverId 9, acceptedOrderOffer becomes driver 9's offer;
					// if none matches, the earlier value stays.
					for (OrderOffer orderOffer : orderOffers) {
						if (orderOffer.driver.driverId.equals(driverId)) {
							acceptedOrderOffer = orderOffer;
						}
					}
					// Clearing after the match is taken means getOrderOffers returns an empty list
					// once an offer is accepted.
					orderOffers.clear();
				}
			}
		});
	}

	/**
	 * Reads lastOrder.id directly, so it needs a prior successful placeOrder. The caller hears
	 * true only on a success status; other outcomes are left to RepositoryRetrofitCallback, which
	 * is given the same callback.
	 */
	private void respondToOrder(final Integer driverId, final OrderResponseCodes code, final RepositoryCallback<Boolean> callback) {
		apiNew.respondToOrder(new RespondToOrderRequest(lastOrder.id, driverId, code.getValue(), 0))
				  .enqueue(new RepositoryRetrofitCallback<RespondToOrderResponse>(callback) {
					  @Override
					  public void onResponse(@NonNull Call<RespondToOrderResponse> call, @NonNull Response<RespondToOrderResponse> response) {
						  super.onResponse(call, response);
						  if (ResponseUtils.isStatusSuccess(response)) {
							  callback.onReceived(true);
						  }
					  }
				  });
	}

	@Override
	public void cancelOffer(final Integer orderId, final Integer driverId, final OrderResponseCodes code, final RepositoryCallback<Boolean> callback) {
		// Delegates to the overload below, so the order id sent comes from lastOrder.
		cancelOffer(driverId, code, callback);
	}

	@Override
	public void cancelOffer(final Integer driverId, final OrderResponseCodes code, final RepositoryCallback<Boolean> callback) {
		// Reading the field once into a local keeps the null check and the id read on the same
		// object, even if a callback replaces lastOrder in between.
		Order lastOrder = this.lastOrder;
		// Without a placed order, the request still goes out, with a null order id.
		apiNew.respondToOrder(new RespondToOrderRequest(lastOrder != null ? lastOrder.id : null, driverId, code.getValue(), 0))
				  .enqueue(new RepositoryRetrofitCallback<RespondToOrderResponse>(callback) {
					  @Override
					  public void onResponse(@NonNull Call<RespondToOrderResponse> call, @NonNull Response<RespondToOrderResponse> response) {
						  super.onResponse(call, response);
						  if (ResponseUtils.isStatusSuccess(response)) {
							  callback.onReceived(true);
						  }
					  }
				  });
	}

	@Override
	public void cancelOrder(final OrderResponseCodes code, final RepositoryCallback<Boolean> callback) {
		Order lastOrder = this.lastOrder;
		// With no placed order, it returns without sending anything and without calling the
		// callback.
		if (null == lastOrder) {
			return;
		}
		// Unlike cancelOffer, no driver id is sent.
		apiNew.respondToOrder(new RespondToOrderRequest(lastOrder.id, null, code.getValue(), 0))
				  .enqueue(new RepositoryRetrofitCallback<RespondToOrderResponse>(callback) {
					  @Override
					  public void onResponse(@NonNull Call<RespondToOrderResponse> call, @NonNull Response<RespondToOrderResponse> response) {
						  super.onResponse(call, response);
						  if (ResponseUtils.isStatusSuccess(response)) {
							  // This success path checks the callback for null before calling it.
							  if (null != callback) {
								  callback.onReceived(true);
							  }
						  }
					  }
				  });
	}

	@Override
	public void checkForActiveOrder(final RepositoryCallback<Boolean> callback) {
		apiNew.init(new InitRequest(DeviceInfo.getRegistrationId(), DeviceInfo.getLanguageCode(), DeviceInfo.getDeviceOsId())).enqueue(
				  new RepositoryRetrofitCallback<InitResponse>(callback) {
					  @Override
					  public void onResponse(@NonNull Call<InitResponse> call, @NonNull Response<InitResponse> response) {
						  super.onResponse(call, response);
						  callback.onReceived(false);
					  }
				  });
	}

	@Override
	public void deleteAll() {
		// Runs on an async task against the local table only; server history is not touched.
		new DeleteAllAsyncTask(this.ordersDao).execute();
	}

	@Override
	public OrderOffer getAcceptedOrderOffer() {
		return acceptedOrderOffer;
	}

	@Override
	public Order getActiveOrder() {
		return lastOrder;
	}

    @Override
    public void getAll(final RepositoryCallback<List<Order>> callback) {
		// A null page is the case in which the overload below also recomputes isOrderActive.
		getAll(null, callback);
    }

	@Override
	public void getDriverInfoForOrder(final Integer orderId, final RepositoryCallback<OrderOffer> callback) {
		apiNew.getDriverInfoForOrder(new DriverInfoForOrderRequest(orderId))
				  .enqueue(new RepositoryRetrofitCallback<DriverInfoForOrderResponse>(callback) {
					  @Override
					  public void onResponse(@NonNull Call<DriverInfoForOrderResponse> call, @NonNull Response<DriverInfoForOrderResponse> response) {
						  super.onResponse(call, response);
						  // The reply becomes an OrderOffer with no response time. Unlike the
						  // offers built in hasDriverForOrder, it carries the driver's messages
						  // and the server's order status.
						  if (ResponseUtils.isStatusSuccess(response) && response.body() != null) {
							  DriverInfoForOrderResponse.Data data = response.body().data;
							  callback.onReceived(
										 new OrderOffer(DriverMapper.makeDriverFromRetrofitDriver(data.driver), data.eta, OrderMapper.makeOrderMessagesFromRetrofitOrderMessages(data.messages), null, data.distance, data.orderStatus));
						  }
					  }
				  });
	}

	@Override
	public List<OrderOffer> getOrderOffers() {
		// Returns the live list, so a caller holding it sees later additions and clears.
		return orderOffers;
	}

    @Override
	public int getOrderStatus() {
		return orderStatus;
	}

	@Override
	public int getPagesCount() {
		return pagesCount;
	}

	@Override
    public void hasDriverForOrder(Integer orderId, final RepositoryCallback<List<OrderOffer>> callback) {
		Order lastOrder = this.lastOrder;
		// The request uses lastOrder's id. With no placed order, or one without an id, nothing is
		// sent and the callback is never called.
		if (null != lastOrder && null != lastOrder.id) {
			apiNew.hasDriverForOrder(new HasDriverForOrderRequest(lastOrder.id))
					  .enqueue(new RepositoryRetrofitCallback<HasDriverForOrderResponse>(callback) {
						  @Override
						  public void onResponse(@NonNull Call<HasDriverForOrderResponse> call, @NonNull Response<HasDriverForOrderResponse> response) {
							  super.onResponse(call, response);
							  if (ResponseUtils.isStatusSuccess(response) && null != response.body()) {
								  for (HasDriverForOrderResponse.Data data : response.body().data) {
									  // Offers built here have no messages and status 0; the
									  // response time comes from the server data.
									  OrderOffer orderOffer = new OrderOffer(DriverMapper.makeDriverFromRetrofitDriver(data.driver), data.eta, null, data.driverResponseTime, data.distance, 0);
									  // Offers whose real ETA is not positive are dropped, and a
									  // driver already in the list is not added again, so repeated
									  // polls only grow the list. A first reply with drivers 5 and
									  // 9 gives [5, 9]; a second with 9 and 12 gives [5, 9, 12].
									  if (orderOffer.getRealEtaSeconds() > 0 && !hasDriverOffer(orderOffers, orderOffer)) {
										  orderOffers.add(orderOffer);
									  }
								  }
								  // The caller gets the whole accumulated list, the same object
								  // that getOrderOffers returns.
								  callback.onReceived(orderOffers);
							  }
						  }
					  });
		}
	}

	/**
	 * Matches on driver id with equals, so two offers from one driver count as the same even if
	 * their ETA differs; the cost is linear in the list size.
	 */
	private static boolean hasDriverOffer(final List<OrderOffer> orderOffers, final OrderOffer orderOffer) {
		for (OrderOffer offer : orderOffers) {
			if (offer.driver.driverId.equals(orderOffer.driver.driverId)) {
				return true;
			}
		}
		return false;
	}

    @Override
    public boolean isOrderActive() {
        return isOrderActive;
    }

    @Override
    public void placeOrder(final Order order, final RepositoryCallback<String> callback) {
		// Emptied before the request, so offers collected for the previous order never mix with
		// the new one's, even if this request then fails.
		orderOffers.clear();
		apiNew.placeOrder(new PlaceOrderRequest(order.streetName, order.latitude, order.longitude, order.streetNo, order.town, order.blockNo, order.blockStair, order.cityId, order.country, order.neighbourhood, order.isByDispecer, order.options, order.details, order.paymentMethod))
                .enqueue(new RepositoryRetrofitCallback<PlaceOrderResponse>(callback) {
   					@Override
	    			public void onResponse(@NonNull Call<PlaceOrderResponse> call, @NonNull Response<PlaceOrderResponse> response) {
						super.onResponse(call, response);
						if (ResponseUtils.isStatusSuccess(response) && response.body() != null) {
							// Rebuilt with the server-assigned id and the order's options; the
							// status is set to a fixed label.
							lastOrder = new Order(response.body().data.orderId,
									  order.streetName,
									  order.latitude,
									  order.longitude,
									  order.streetNo,
									  order.town,
									  order.blockNo,
									  order.blockStair,
									  order.cityId,
									  order.country,
									  order.neighbourhood,
									  order.isByDispecer,
									  null,
									  order.details,
									  order.orderDate,
									  "In comanda",
									  order.paymentMethod);
							lastOrder.options = order.options;
							// On success, the caller receives the first human-readable message
							// from the body.
							callback.onReceived(response.body().humanMessage.get(0));
						} else if (response.body() != null && response.body().humanMessage.size() > 0) {
							callback.onFailed(response.body().message.get(0), response.body().humanMessage.get(0));
						}
	    			}
				});
    }

	@Override
	public void replaceLastOrder(final RepositoryCallback<String> callback) {
		// Resends the stored order as a new placement. On success, lastOrder is replaced by a copy
		// carrying the newly assigned id, and the offer list is emptied first as in any placement.
		// Without a stored order, nothing happens and the callback is not called.
		Order lastOrder = this.lastOrder;
		if (null != lastOrder) {
			placeOrder(lastOrder, callback);
		}
	}

	@Override
	public void submitAbuse(final String text, final Integer driverId, final Integer orderId, final RepositoryCallback<Boolean> callback) {
		// The reporting user's id comes from stored preferences, not from a parameter.
		apiNew.sendAbuseReport(new SendAbuseReportRequest(text, AppPreferences.getUserId(), driverId, orderId))
				  .enqueue(new RepositoryRetrofitCallback<SendAbuseReportResponse>(callback) {
					  @Override
					  public void onResponse(@NonNull Call<SendAbuseReportResponse> call, @NonNull Response<SendAbuseReportResponse> response) {
						  super.onResponse(call, response);
						  if (ResponseUtils.isStatusSuccess(response)) {
							  callback.onReceived(true);
						  }
					  }
				  });
	}

	@Override
	public void sendDriverMessage(String text, RepositoryCallback<Boolean> callback) {

	}
	// endregion INTERFACE IMPLEMENTATION

    //______________________________________________________________________________________________
    // region INHERITED METHOD IMPLEMENTATIONS
    @Override
    public void add(Order order) {
        // The order is mapped to the database model and inserted on an async task; there is no
        // completion callback.
        new AddAsyncTask(this.ordersDao, OrderMapper.makeRoomOrderFromOrder(order)).execute();
    }

    @Override
    public void delete(Integer id) {
        new DeleteAsyncTask(this.ordersDao, id).execute();
    }

    @Override
    public void get(Integer id, RepositoryCallback<Order> callback) {
        // Reads the local database, while getAll fetches history from the server.
        new GetAsyncTask(this.ordersDao, id, callback).execute();
    }

	@Override
	public void getAll(@Nullable final Integer page, final RepositoryCallback<List<Order>> repositoryCallback) {
		apiNew.getOrdersHistory(page)
				  .enqueue(new RepositoryRetrofitCallback<GetOrdersHistoryResponse>(repositoryCallback) {
					  @Override
					  public void onResponse(@NonNull Call<GetOrdersHistoryResponse> call, @NonNull Response<GetOrdersHistoryResponse> response) {
						  super.onResponse(call, response);
						  if (ResponseUtils.isStatusSuccess(response) && response.body() != null) {
							  // pagesCount is updated before the caller receives the page, so the
							  // callback already reads this page's count.
							  pagesCount = response.body().data.orders.lastPage;
							  List<Order> orders = OrderMapper.makeOrdersFromRetrofitOrders(response.body().data.orders.data);
							  if (page == null) {
								  // The latest orders tell whether a ride is still going on.
								  boolean active = false;
								  for (Order order : orders) {
									  // An OR over all statuses: one ORDER_STATUS_ACTIVE among any
									  // others gives true, and an empty page gives false.
									  active |= order.status == Order.Status.ORDER_STATUS_ACTIVE;
								  }
								  isOrderActive = active;
							  }
							  repositoryCallback.onReceived(orders);
						  }
					  }
				  });
	}

    @Override
    public void update(Order order) {
		// Calling update on this repository always throws.
		throw new RuntimeException("Stub! this method has no effect on this repository!");
    }
    // endregion INHERITED METHOD IMPLEMENTATIONS
}
