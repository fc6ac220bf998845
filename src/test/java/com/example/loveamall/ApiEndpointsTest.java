/*
 * Checks the Retrofit service interfaces against the Backend request log. Each endpoint method is
 * called with sample arguments. It must send exactly one request whose HTTP method, path and form
 * or part names match its annotations, and its reply must have the declared type. A second test
 * checks that a null or empty session is refused with code 401, while a known session gets its own
 * data back. Both tests build services through ApiClient.create and unwrap Call or Observable
 * results through reply.
 */
package com.example.loveamall;

import static org.junit.Assert.*;

import com.example.loveamall.bean.CountOrdersResult;
import com.example.loveamall.fragment.ProductInfoDetailsFragment;
import com.example.loveamall.utils.ApiClient;
import com.example.loveamall.utils.ApiEndpoints;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.http.*;
import rx.Observable;

public class ApiEndpointsTest extends AppTestCase {

    @Test
    public void everyEndpointSendsItsDeclaredRequestAndParsesTheReply() throws Exception {
        List<Class<?>> apis = new ArrayList<>(List.of(ProductInfoDetailsFragment.ProductDetailApi.class));
        // Collects every public nested interface of ApiEndpoints; the size check makes a scan that
        // finds too few of them fail.
        for (Class<?> c : ApiEndpoints.class.getClasses()) if (c.isInterface()) apis.add(c);
        assertTrue(apis.size() > 100);
        for (Class<?> api : apis) {
            Object service = ApiClient.create(api, "sess-wang");
            for (Method m : api.getDeclaredMethods()) {
                String name = api.getSimpleName() + "." + m.getName();
                Class<?>[] types = m.getParameterTypes();
                Object[] args = new Object[types.length];
                List<String> expected = new ArrayList<>();
                for (int i = 0; i < types.length; i++) {
                    Class<?> t = types[i];
                    // Only the first annotation of each parameter is read, so each parameter must
                    // carry a Retrofit annotation; a parameter with none would throw here.
                    Annotation a = m.getParameterAnnotations()[i][0];
                    // Picks a sample value by type: "1" for strings, 1 for ints and 1.5 for
                    // doubles, a one-entry list, a file part named "file", or an instance built
                    // with the no-argument constructor. @PartMap is tested before the plain Map
                    // case, because both are Maps.
                    args[i] = t == String.class ? "1" : t == Integer.class || t == int.class ? 1 : t == Double.class ? 1.5
                            : t == List.class ? List.of("a") : a instanceof PartMap ? Map.of("k", text())
                            : t == Map.class ? Map.of() : t == MultipartBody.Part.class
                            ? MultipartBody.Part.createFormData("file", "f.jpg", text()) : t.getDeclaredConstructor().newInstance();
                    // Form fields appear in the logged body as name=value joined by &, so an & is
                    // put in front of the body before matching. An unnamed @Part falls back to
                    // "file", the name that createFormData gave it.
                    if (a instanceof Field) expected.add("&" + ((Field) a).value() + "=");
                    if (a instanceof Part) expected.add("name=\"" + (((Part) a).value().isEmpty() ? "file" : ((Part) a).value()) + "\"");
                    if (a instanceof PartMap) expected.add("name=\"k\"");
                }
                // Cleared before each call so that the single logged request belongs to this
                // endpoint.
                Backend.requests.clear();
                Object reply = reply(m.invoke(service, args));
                GET get = m.getAnnotation(GET.class);
                String url = get != null ? get.value() : m.getAnnotation(POST.class).value();
                String path = ("/" + url.replaceFirst("^(https?://[^/]+)?/", "")).replaceAll("\\{\\w+}", "1");
                assertEquals(name, 1, Backend.requests.size());
                // A log entry reads "METHOD path body"; the limit of 3 keeps spaces inside the
                // body together.
                String[] req = Backend.requests.get(0).split(" ", 3);
                assertEquals(name, get != null ? "GET" : "POST", req[0]);
                assertEquals(name, path, req[1]);
                for (String e : expected) assertTrue(name + " " + e, ("&" + (req.length > 2 ? req[2] : "")).contains(e));
                // The reply's runtime class must equal T in the declared Call<T> or Observable<T>.
                assertEquals(name, ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0], reply.getClass());
            }
        }
    }

    @Test
    public void sessionIsSentAsJsessionidCookieOnlyWhenPresent() throws Exception {
        // A null session and an empty one must both be refused.
        for (String s : new String[] {null, ""})
            assertEquals("401", count(s).getResult().getCode());
        CountOrdersResult wang = count("sess-wang");
        assertEquals("200", wang.getResult().getCode());
        assertEquals(120, wang.getData().getPoints());
    }

    private CountOrdersResult count(String session) throws Exception {
        return (CountOrdersResult) reply(ApiClient.create(ApiEndpoints.CountOrdersApi.class, session).countOrders());
    }

    /**
     * Part content with no media type, holding the text "v".
     */
    private static RequestBody text() {
        return RequestBody.create(null, "v");
    }

    private Object reply(Object call) throws Exception {
        if (call instanceof Call) return ((Call<?>) call).execute().body();
        // Anything that is not a Call is treated as an rx Observable and blocked on for its single
        // value.
        return ((Observable<?>) call).toBlocking().single();
    }
}
