/*
 * Robolectric tests for the rule engine's parts: scoped lookup in Request, expressions evaluated
 * against a default Request, dispatch by name through BridgeBase, error reporting in Task,
 * overload choice in MethodResolver and field search with FieldTracer. literal wraps a constant.
 * eval processes an expression in a fresh default Request and unwraps the outcome with
 * ComparisonExpression.raw, so each check compares a plain value.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad-quality rules that run without a hidden string. */
@RunWith(RobolectricTestRunner.class)
public class AdQualityRulesTest {

    private static Expression literal(Object value) {
        return new LiteralExpression<>(value, null);
    }

    private static Object eval(Expression expression) {
        return ComparisonExpression.raw(expression.process(Request.createDefault(), null));
    }

    @Test
    public void scopeLookupGoesThroughParentsAndSettingStaysWhereDefined() {
        Request global = Request.createDefault();
        global.put("x", 1);
        Request child = new Request(global);
        child.setVariable("x", 2);
        child.put("y", 3);
        // setVariable on the child changed x where it was defined, in global, while put defined y
        // only in the child, so looking y up from global throws.
        assertEquals(2, global.find("x"));
        assertEquals(3, child.find("y"));
        try {
            global.find("y");
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void operatorsAndComparisonsWorkOnTheOperandsValues() {
        // 3 and 0.5 give their product 1.5, and further down the Integer 2 and the Double 2.0
        // still give true.
        assertEquals(1.5, eval(new CallOperation(literal(3), literal(0.5), null)));
        assertEquals(Boolean.TRUE, eval(new NotEqualExpression(literal("a"), literal("b"), null)));
        assertEquals(Boolean.TRUE, eval(new LogicalOperation(literal(2), literal(2.0), null)));
    }

    @Test
    public void indexingReadsAnElementOfAnArrayOfPrimitives() {
        // The first operand is the index and the second is the array, so index 1 of {4, 5} gives
        // 5.
        assertEquals(5, eval(new PairEvaluator(literal(1), literal(new int[]{4, 5}), null)));
    }

    @Test
    public void bridgeDispatchesByNameAndChecksArgumentTypes() throws Exception {
        BridgeBase bridge = new BridgeBase("example") {
            @Override
            Map<String, ? extends Handler> getHandlers() {
                // castArg checks the type of the first argument before the handler doubles it: 21
                // gives 42, the String "21" throws IllegalArgumentException, and an unregistered
                // name throws NoSuchMethodException.
                return Collections.singletonMap("twice", (args, context) -> 2 * castArg(args, 0, Integer.class));
            }
        };
        assertEquals(42, bridge.invoke("twice", Arrays.<Object>asList(21), null));
        try {
            bridge.invoke("twice", Arrays.<Object>asList("21"), null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            bridge.invoke("missing", Collections.emptyList(), null);
            fail();
        } catch (NoSuchMethodException expected) {
        }
    }

    @Test
    public void taskHandsItsFailureToOnReportErrorAndHiddenClassesAreNotFound() {
        Throwable[] reported = new Throwable[1];
        Task task = new Task() {
            @Override
            public void execute() throws Exception {
                ReflectionCache.loadClass(0, 'a', 41);
            }

            @Override
            public void onReportError(Throwable failure) {
                reported[0] = failure;
            }
        };
        // run does not throw; the exception from execute reaches onReportError instead.
        task.run();
        assertTrue(reported[0] instanceof ClassNotFoundException);
    }

    @Test
    public void methodResolverMatchesTheArgumentValues() {
        // The array holds the target, the method name and the arguments. The Integer 1 selects
        // substring(int), while the String "x" fits no overload and gives null.
        Method method = (Method) MethodResolver.dispatch(new Object[]{"abc", "substring", Arrays.asList(1)}, 0, 0, 0);
        assertEquals(Arrays.asList(int.class), Arrays.asList(method.getParameterTypes()));
        assertNull(MethodResolver.dispatch(new Object[]{"abc", "substring", Arrays.asList("x")}, 0, 0, 0));
    }

    /**
     * Ad holds a Creative, which makes a graph two levels deep with a string field and a list for
     * the tracer to search.
     */
    static final class Ad {
        final Creative creative = new Creative();
    }

    static final class Creative {
        final String campaign = "summer";
        final List<String> tags = Arrays.asList("a", "b");
    }

    @Test
    public void tracerFindsTextDeepInTheObjectGraph() {
        FieldTracer tracer = ServiceLocator.getInstance().getFieldTracer();
        assertEquals("summer", tracer.findStringIn(new Ad(), "campaign"));
        SearchResult found = tracer.search(new Ad(), new Query(new Query.Args(Arrays.asList("1"), 3))
                .subscribe(result -> "b".equals(result.getValue())));
        // assertSame shows that the result is the very list element, since both "b" literals are
        // the same interned string.
        assertSame("b", found.getValue());
    }
}
