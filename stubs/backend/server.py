#!/usr/bin/env python3
"""Stand-in for the app's backend: its REST hosts (Retrofit and Volley) and its OSS bucket.

Start: python3 stubs/backend/server.py [PORT]   (default 8765, binds 127.0.0.1)
and run the app with -Dbackend=http://127.0.0.1:PORT.

Written from the app's callers in this repository (data/netRetrofit/service, data/oldnet, the
entity classes they parse). Every answer is the envelope the app reads: resultCode ("000000" is
success), resultMsg and data. State lives in memory while the server runs: passports and tokens,
profiles, bound devices, workout records of each machine, feedback cases and messages, small-goal
and lab entries, weights, the menstruation record, the chosen course, and OSS objects. What the
backend publishes and no call writes (articles, albums, lessons, courses and their plan, questions,
pay plans, other users with their medals and levels) comes from data.json beside this file; the
OSS files the app downloads (medal table and pictures, voice list and packs, plan files) are made
at start from data.json and src/main/assets. Nobody is a member and no payment completes.
Verify codes are printed on the console. Paths the app calls that keep no state answer success with
empty data of their caller's type; any other path answers 404.
"""
import hashlib
import io
import json
import os
import random
import struct
import sys
import threading
import time
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit, unquote

HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, '..', '..', 'src', 'main', 'assets')
DATA = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))
LOCK = threading.RLock()

OK = '000000'
SIGNED_OUT = '400401'

users = {}        # user id -> account, profile and everything the user wrote
passports = {}    # (platform, passport) -> user id
tokens = {}       # access token -> user id
codes = {}        # passport -> verify code
oss = {}          # object key -> bytes
next_ids = {'user': 1001, 'record': 1, 'msg': 1, 'comment': 1, 'order': 1}


def new_id(kind):
    with LOCK:
        value = next_ids[kind]
        next_ids[kind] += 1
        return value


def now():
    return int(time.time())


def day_start(stamp):
    t = time.localtime(stamp)
    return int(time.mktime((t.tm_year, t.tm_mon, t.tm_mday, 0, 0, 0, 0, 0, -1)))


def day_of(stamp):
    return time.strftime('%Y-%m-%d', time.localtime(stamp))


def past_date(text):
    """A date the app sends, yyyy-MM-dd or MM-dd (the last such day), as the timestamp of its start."""
    parts = [int(p) for p in text.split('-')]
    year = parts[0] if len(parts) == 3 else time.localtime().tm_year
    stamp = int(time.mktime((year, parts[-2], parts[-1], 0, 0, 0, 0, 0, -1)))
    if len(parts) == 2 and stamp > now():
        stamp = int(time.mktime((year - 1, parts[-2], parts[-1], 0, 0, 0, 0, 0, -1)))
    return stamp


def envelope(data=None, code=OK, msg='success'):
    # A few Volley callers read the code under its older name errno.
    return {'resultCode': code, 'resultMsg': msg, 'errno': code, 'data': data}


def fail(code, msg):
    return envelope(None, code, msg)


# ---- passports ----

def issue_token(user):
    token = hashlib.sha1(os.urandom(16)).hexdigest()
    with LOCK:
        tokens.pop(user.get('token'), None)
        user['token'] = token
        tokens[token] = user['id']
    return token


def create_user(platform, passport, password=None):
    uid = new_id('user')
    user = {'id': uid, 'platform': platform, 'passport': passport, 'password': password,
            'profile': {'nickname': passport.split('@')[0], 'sex': 0, 'height': 170, 'weight': 60.0,
                        'birthday': '1990-01-01', 'band_wear_habit': 0, 'heart_rate': 0},
            'devices': [], 'records': {'treadmill': [], 'rowing': [], 'elliptical': []},
            'journals': {}, 'cases': [], 'messages': [], 'goals': [], 'lab': [], 'weights': [],
            'menstruation': new_menstruation(), 'course': None, 'orders': [], 'subscribed': [], 'token': None,
            'logged_in': False,
            'phone': passport if platform == 'phone' else '', 'pending_phone': None}
    with LOCK:
        users[uid] = user
        passports[(platform, passport)] = uid
    return user


def login_bean(user, is_new):
    return {'nickname': user['profile']['nickname'], 'access_token': issue_token(user),
            'user_id': user['id'], 'is_new_user': is_new,
            'is_profile_img_exist': 'true' if ('user/portrait/original/%d' % user['id']) in oss else 'false'}


def take_code(passport, code):
    with LOCK:
        if code and codes.get(passport) == code:
            del codes[passport]
            return True
    return False


def verifycode(q, user, body):
    passport, platform = q.get('passport', ''), q.get('platform', '')
    if not passport:
        return fail('100001', 'passport missing')
    if platform == 'phone' and q.get('sign') != hashlib.md5(passport.encode()).hexdigest():
        return fail('100002', 'bad sign')
    code = '%06d' % random.randint(0, 999999)
    codes[passport] = code
    print('verify code for %s %s: %s' % (platform, passport, code), flush=True)
    return envelope(1 if (platform, passport) in passports else 0)


def register(q, user, body):
    passport, password = body.get('passport'), body.get('password')
    if not passport or not password:
        return fail('100001', 'passport and password required')
    if ('mail', passport) in passports:
        return fail('100003', 'account exists')
    return envelope(login_bean(create_user('mail', passport, password), 1))


def login(q, user, body):
    platform, passport = body.get('platform'), body.get('passport')
    uid = passports.get((platform, passport))
    if platform == 'mail':
        if uid is None or users[uid]['password'] != body.get('password'):
            return fail('100004', 'wrong account or password')
    elif platform == 'phone':
        if not take_code(passport, body.get('verifycode')):
            return fail('100005', 'wrong verify code')
    elif not passport or not body.get('access_token'):
        return fail('100001', 'passport missing')
    is_new = 0
    if uid is None:
        uid, is_new = create_user(platform, passport)['id'], 1
    users[uid]['logged_in'] = True
    return envelope(login_bean(users[uid], is_new))


def reset_password(q, user, body):
    uid = passports.get(('mail', body.get('passport'))) or passports.get(('phone', body.get('passport')))
    if uid is None or not take_code(body.get('passport'), body.get('verifycode')):
        return fail('100005', 'wrong verify code')
    users[uid]['password'] = body.get('new_password')
    return envelope(1)


def refresh_token(q, user, body):
    owner = users.get(int(q['user_id'])) if q.get('user_id', '').isdigit() else None
    if owner is None:
        return fail(SIGNED_OUT, 'no such user')
    given = q.get('refresh_token') or ''
    # Registering by mail hands the app no token it keeps, so until that account logs in its
    # refreshes come with none; they get the token issued at registration.
    if given != owner['token'] and (given or owner['logged_in']):
        return fail(SIGNED_OUT, 'bad refresh token')
    return envelope(owner['token'] if not given and owner['token'] else issue_token(owner))


def logout(q, user, body):
    with LOCK:
        tokens.pop(user['token'], None)
        user['token'] = None
    return envelope('')


def cancel_account(q, user, body):
    with LOCK:
        tokens.pop(user['token'], None)
        passports.pop((user['platform'], user['passport']), None)
        passports.pop(('phone', user['phone']), None)
        users.pop(user['id'], None)
    return envelope('')


def bind_phone(q, user, body):
    phone = body.get('passport')
    if not take_code(phone, body.get('verifycode')):
        return fail('100005', 'wrong verify code')
    owner = passports.get(('phone', phone))
    if owner not in (None, user['id']) or user['phone'] not in ('', phone):
        user['pending_phone'] = phone
        return fail('400901' if owner not in (None, user['id']) else '400902', 'already bound')
    return envelope(move_phone(user, phone))


def force_bind_phone(q, user, body):
    if not body.get('passport') or body.get('passport') != user['pending_phone']:
        return fail('100005', 'verify the number first')
    return envelope(move_phone(user, body['passport']))


def move_phone(user, phone):
    with LOCK:
        owner = users.get(passports.get(('phone', phone)))
        if owner is not None and owner is not user:
            owner['phone'] = ''
        passports.pop(('phone', user['phone']), None)
        passports[('phone', phone)] = user['id']
        user['phone'], user['pending_phone'] = phone, None
    return ''


# ---- profile, devices ----

def user_info(q, user, body):
    return envelope(dict(user['profile'], user_id=user['id'], unique_id=str(user['id'])))


def update_user(q, user, body):
    for key, value in body.items():
        if key not in ('user_id', 'userId'):
            user['profile'][key] = value
    return envelope('')


def totals(user, machine='treadmill'):
    records = user['records'][machine]
    days = {time.strftime('%Y%m%d', time.localtime(r.get('timestamp', 0))) for r in records}
    total = lambda key: int(round(sum(r.get(key, 0) for r in records)))
    return {'distance': total('distance'), 'count': len(records), 'days': len(days), 'heat': total('heat'),
            'duration': total('duration')}


def home_my(machine):
    return lambda q, user, body: envelope(my_page(user, machine))


def my_page(user, machine):
    records = sorted(user['records'][machine], key=lambda r: r.get('timestamp', 0))
    last = records[-1] if records else {}
    page = {'nickname': user['profile']['nickname'], 'uuid': str(user['id']), 'sex': user['profile']['sex'],
            'weight': user['profile']['weight'], 'point': 0, 'level': 1, 'medals_count': 0, 'last_medals': [],
            'ranking': str(ranking_of(user)), 'level_distance': 0, 'total_statistic': totals(user, machine),
            'device_count': len(user['devices']), 'is_exist_course': 0,
            'last_record': {'timestamp': last.get('timestamp', 0), 'distance': int(round(last.get('distance', 0)))},
            'member_info': not_member(), 'menstruation': user['menstruation'], 'member_text': None}
    return page


def other_page(q, user, body):
    other = DATA['users'].get(q.get('userId', ''))
    if other is None:
        return fail('100006', 'no such user')
    return envelope(other['page'])


def bind_device(q, user, body):
    # A machine bound again (or its model reported) replaces what was kept for its address.
    kept = next((d for d in user['devices'] if d.get('mac') == body.get('mac')), None)
    if kept is None:
        user['devices'].append(dict(body))
    else:
        kept.update(body)
    return envelope('')


def search_model(q, user, body):
    for owner in users.values():
        for d in owner['devices']:
            if d.get('mac') == q.get('mac') and 'model_id' in d:
                return envelope({'model_id': d['model_id'], 'factory_id': d.get('factory_id', 0), 'mac': d['mac']})
    return envelope({'model_id': 0, 'factory_id': 0, 'mac': q.get('mac', '')})


# ---- workout records ----

def upload_result(user, machine, stamps):
    records = user['records'][machine]
    days = {time.strftime('%Y%m%d', time.localtime(r.get('timestamp', 0))) for r in records}
    return {'runTimes': len(records), 'runDays': len(days), 'courseIndex': 0, 'imageUrl': DATA['share_image'], 'courseName': '',
            'isCompleted': 0, 'courseCode': 0, 'isCompletedLesson': 0, 'courseDescribeDto': None,
            'processedTimestamps': stamps, 'events': []}


def store_records(user, machine, incoming):
    stamps = []
    with LOCK:
        kept = user['records'][machine]
        for record in incoming:
            record = dict(record)
            stamp = record.get('timestamp', 0)
            same = [r['record_id'] for r in kept if r.get('timestamp') == stamp]
            kept[:] = [r for r in kept if r.get('timestamp') != stamp]
            # a run sent again keeps the id it was given the first time
            record['record_id'] = same[0] if same else new_id('record')
            record['user_id'] = user['id']
            record.setdefault('training_summary', [])
            record.setdefault('plan_level', course_level(user, record) if machine == 'treadmill' else 0)
            kept.append(record)
            stamps.append(stamp)
    return stamps


def upload_treadmill(q, user, body):
    return envelope(upload_result(user, 'treadmill', store_records(user, 'treadmill', body.get('records', []))))


def upload_rowing(q, user, body):
    return envelope(upload_result(user, 'rowing', store_records(user, 'rowing', body.get('records', []))))


def upload_elliptical(q, user, body):
    result = upload_result(user, 'elliptical', store_records(user, 'elliptical', body.get('records', [])))
    return dict(result, resultCode=OK, resultMsg='success')


def page(records, key, last, offset, size):
    ordered = sorted(records, key=lambda r: r.get(key, 0), reverse=True)
    if last:
        ordered = [r for r in ordered if r.get(key, 0) <= last]
    return ordered[offset:offset + size]


def my_records(q, user, body):
    return envelope(page(user['records']['treadmill'], 'timestamp', int(q.get('timestamp') or 0),
                         int(q.get('offset') or 0), int(q.get('pageSize') or 15)))


def machine_records(machine):
    def handler(q, user, body):
        return envelope({'data': page(user['records'][machine], 'record_id', int(q.get('last_record_id') or 0),
                                      int(q.get('offset') or 0), int(q.get('size') or 10))})
    return handler


def delete_record(q, user, body):
    rid = int(q.get('id') or 0)
    with LOCK:
        before = len(user['records']['treadmill'])
        user['records']['treadmill'] = [r for r in user['records']['treadmill'] if r['record_id'] != rid]
    if before == len(user['records']['treadmill']):
        return fail('100007', 'no such record')
    return envelope(rid)


def upload_journal(machine):
    def handler(q, user, body):
        start = body.get('start_timestamp', body.get('timestamp', 0))
        user['journals'].setdefault((machine, start), []).extend(body.get('journals', []))
        return envelope('')
    return handler


def distance_nodes(user, machine, start):
    nodes, mark = [], 1000
    for entry in sorted(user['journals'].get((machine, start), []), key=lambda j: j.get('duration', 0)):
        while entry.get('distance', 0) >= mark:
            nodes.append({'distance_node': mark, 'duration': entry.get('duration', 0)})
            mark += 1000
    return {'distance_nodes': nodes}


def journal_detail(machine):
    def handler(q, user, body):
        detail = distance_nodes(user, machine, int(q.get('timestamp') or 0))
        return dict(detail, resultCode=OK, resultMsg='success') if machine == 'treadmill' else envelope(detail)
    return handler


def share_detail(machine):
    def handler(q, user, body):
        result = upload_result(user, machine, [])
        if machine == 'rowing':
            return envelope({'rowingDays': result['runDays'], 'rowingTimes': result['runTimes'], 'isCompletedLesson': 0,
                             'isCompleted': 0, 'courseCode': 0, 'courseLevelName': '', 'courseName': '', 'imageUrl': result['imageUrl']})
        return envelope({'runDays': result['runDays'], 'runTimes': result['runTimes'], 'isCompletedLesson': 0,
                         'courseCode': 0, 'courseName': '', 'courseLevelName': '', 'imageUrl': result['imageUrl'], 'isCompleted': 0,
                         'courseCount': 0})
    return handler


def running_users(q, user, body):
    day_ago = now() - 86400
    return envelope(sum(1 for u in users.values() if any(r.get('timestamp', 0) >= day_ago for r in u['records']['treadmill'])))


def ranking_list(user):
    rows = [{'user_id': uid, 'nickname': other['page']['nickname'],
             'distance': other['page']['total_statistic']['distance']} for uid, other in DATA['users'].items()]
    rows.append({'user_id': str(user['id']), 'nickname': user['profile']['nickname'], 'distance': totals(user)['distance']})
    rows.sort(key=lambda r: r['distance'], reverse=True)
    for i, row in enumerate(rows):
        row['ranking'] = i + 1
    return rows


def ranking_of(user):
    return next(r['ranking'] for r in ranking_list(user) if r['user_id'] == str(user['id']))


def ranking(q, user, body):
    rows = ranking_list(user)
    return envelope({'ranking_info': rows, 'self_ranking_info': next(r for r in rows if r['user_id'] == str(user['id']))})


# ---- feedback, messages, small goals, lab ----

def case_title(title_id):
    titles = [t for group in DATA['config']['ntf_case_title'].values() for t in group]
    return next((t['value'] for t in titles if t['id'] == title_id), str(title_id))


def create_case(q, user, body):
    # A ticket's group opens the ticket list (link_typ 2); the app sends the id of a case title, and
    # shows the subject as the ticket's text.
    title = case_title(body.get('title'))
    msg = {'msg_id': new_id('msg'), 'grp': body.get('grp', 0), 'timestamp': body.get('timestamp', now()),
           'title': title, 'subject': body.get('desc', ''), 'status': 0, 'link_typ': 2, 'typ': 1,
           'read': 1, 'content': body.get('desc', ''), 'comments': [], 'score': None}
    user['messages'].append(msg)
    return envelope({'msgs': [public_msg(msg)]})


def public_msg(msg):
    return {k: v for k, v in msg.items() if k not in ('comments', 'score')}


def find_msg(user, msg_id):
    return next((m for m in user['messages'] if m['msg_id'] == int(msg_id or 0)), None)


def comment_case(q, user, body):
    msg = find_msg(user, body.get('msg_id'))
    if msg is None:
        return fail('100008', 'no such case')
    comment = {'comment_id': new_id('comment'), 'timestamp': body.get('timestamp', now()), 'read': 1, 'typ': 1,
               'content': body.get('comment', '')}
    msg['comments'].append(comment)
    return envelope({'comments': [comment]})


def case_comments(q, user, body):
    msg = find_msg(user, q.get('msg_id'))
    if msg is None:
        return fail('100008', 'no such case')
    last, offset, size = int(q.get('last_comment_id') or 0), int(q.get('offset') or 0), int(q.get('size') or 20)
    comments = [c for c in msg['comments'] if not last or c['comment_id'] > last]
    return envelope({'comments': comments[offset:offset + size]})


def close_case(q, user, body):
    msg = find_msg(user, body.get('msg_id'))
    if msg is None:
        return fail('100008', 'no such case')
    # The app sends the ticket's status as close_type: a pending one (0) is withdrawn (11), one in
    # progress (1) is closed as handled (10).
    msg['status'], msg['score'] = 11 if body.get('close_type') == 0 else 10, body.get('score')
    return envelope({'msgs': [public_msg(msg)]})


def case_remind(q, user, body):
    msg = find_msg(user, q.get('msg_id'))
    return envelope({'result': '1' if msg and msg['status'] == 0 else '0'})


def msg_groups(q, user, body):
    groups = {}
    for msg in user['messages']:
        group = groups.setdefault(msg['grp'], {'grp': msg['grp'], 'unread_count': 0, 'timestamp': 0, 'title': msg['title'],
                                               'link_typ': msg['link_typ'], 'brief': '', 'img': DATA['message_icon']})
        group['unread_count'] += 0 if msg['read'] else 1
        if msg['timestamp'] >= group['timestamp']:
            group.update(timestamp=msg['timestamp'], title=msg['title'], brief=msg['content'])
    return envelope({'msg_grps': list(groups.values())})


def msg_list(q, user, body):
    grp, offset, size = q.get('grp'), int(q.get('offset') or 0), int(q.get('size') or 20)
    msgs = [public_msg(m) for m in reversed(user['messages']) if grp is None or str(m['grp']) == grp]
    return envelope({'msgs': msgs[offset:offset + size]})


def unread_count(q, user, body):
    grp = q.get('grp')
    return envelope({'count': sum(1 for m in user['messages'] if not m['read'] and (grp is None or str(m['grp']) == grp))})


def keep(kind):
    def handler(q, user, body):
        user[kind].append(dict(body, timestamp=body.get('timestamp', now())))
        return envelope('')
    return handler


def lab_feedback(q, user, body):
    # Kept as the user's lab entry; answered with the Reward the app reads (none, nothing is paid).
    keep('lab')(q, user, body)
    return envelope({'reward': False, 'product_code': '', 'project_code': body.get('project_code', 0)})


def small_goal_enroll(q, user, body):
    if body.get('activity_id') != DATA['small_goal']['activity_enroll_id']:
        return fail('100015', 'no such small goal')
    # Enrolling creates the fee's order; it is never paid, so the enrollment stays unpaid.
    number = new_order(user, body.get('activity_id'))
    user['goals'].append(dict(body, start_time=body.get('current_time', now()), outtradeno=number))
    return envelope({'result': 1, 'comment': '', 'fee': DATA['small_goal']['fee'], 'pay_order': prepay(number), 'desc': ''})


def small_goal_list(q, user, body):
    offset, size = int(q.get('offset') or 0), int(q.get('pageSize') or 10)
    rows = [{'records': [], 'activity_id': g.get('activity_id', 0), 'start_time': g['start_time']}
            for g in reversed(user['goals'])]
    rows = rows[offset:offset + size]
    return {'resultCode': OK, 'resultMsg': 'success', 'data': rows, 'offset': offset + len(rows), 'timestamp': now()}


def small_goal_current(q, user, body):
    # The goal runs this week, Monday to Sunday; its reward is paid on the Monday after, at noon.
    start = day_start(now()) - time.localtime().tm_wday * 86400
    current = dict(DATA['small_goal'], start_time=start, end_time=start + 7 * 86400 - 1,
                   deliver_time=start + 7 * 86400 + 12 * 3600)
    goal = next((g for g in user['goals'] if g.get('activity_id') == current['activity_enroll_id']), None)
    if goal is not None:
        current.update(has_order=1, start_time=goal['start_time'])
    return envelope(current)


def weight_insert(q, user, body):
    # The first weighing keeps the profile's weight before it as the start of the trace.
    if not user['weights']:
        user['weights'].append({'weight': user['profile']['weight']})
    user['weights'].append(body)
    if body.get('weight'):
        user['profile']['weight'] = body['weight']
    # Answered as the app's WeightItem; the percentages came times 100.
    return envelope(dict({k: body.get(k, 0) / 100 for k in ('bfp', 'water', 'muscle', 'bone', 'visceral_fat')},
                         weight=body.get('weight', 0), bmr=body.get('bmr', 0)))


def new_menstruation():
    asked = DATA['questions']
    return {'status': 0, 'menstruation_info': {'cycle': 28, 'duration': 5, 'menstrual_days': 0, 'end_date': 0},
            'menstrual_question': {'menstrual_begin': asked['menstrualBegin'], 'menstrual_duration': asked['menstrualDuration'],
                                   'menstrual_period': asked['menstrualPeriod'], 'menstrual_feeling': asked['menstrualfeeling']}}


def menstruation(q, user, body):
    # status, setting and cycle_info answer the record after the change. The status the app sends
    # names the picker it came from: 1 "in the period, on day_of_menstruation (from 0)" is kept as
    # 2, 2 "not come, the last one ended on last_date" as 1; 3 pregnant, 4 no period.
    state = user['menstruation']
    info, today = state['menstruation_info'], day_start(now())
    info['cycle'] = body.get('cycle') or body.get('menstrual_cycle_period') or info['cycle']
    info['duration'] = body.get('duration') or body.get('menstrual_cycle_duration') or info['duration']
    if 'status' in body:
        state['status'] = {1: 2, 2: 1}.get(body['status'], body['status'])
        if 'day_of_menstruation' in body:
            info['menstrual_days'] = body['day_of_menstruation']
            info['end_date'] = today + (info['duration'] - 1 - body['day_of_menstruation']) * 86400
        if body.get('last_date'):
            info['end_date'] = past_date(body['last_date'])
    elif body.get('is_menstrual'):
        state['status'] = 4
    elif body.get('menstrual_cycle_begin'):
        # The plan questions give the day the last period began.
        begin = past_date(body['menstrual_cycle_begin'])
        days = (today - begin) // 86400
        state['status'] = 2 if days < info['duration'] else 1
        info['menstrual_days'] = days if days < info['duration'] else 0
        info['end_date'] = begin + (info['duration'] - 1) * 86400
    return envelope(state)


# ---- membership and wallet: nobody is a member, no payment completes ----

def not_member():
    return {'member_id': 0, 'member_count': 0, 'member_days': 0, 'pay_plan': 0, 'auto_renew': 0, 'status': 0,
            'expiration': 0, 'member_type': 0, 'member_tag': ''}


def new_order(user, what):
    order = {'outtradeno': 'T%08d' % new_id('order'), 'for': what}
    user['orders'].append(order)
    return order['outtradeno']


def prepay(number):
    return {'appid': '', 'partnerid': '', 'prepayid': number, 'packages': 'Sign=WXPay', 'noncestr': number,
            'timestamp': now(), 'sign': '', 'outtradeno': number}


def create_order(q, user, body):
    return envelope({'result': 1, 'comment': '', 'pay_order': new_order(user, body.get('plan'))})


def wx_prepay(q, user, body):
    return envelope(prepay(new_order(user, body.get('product_code'))))


def order_status(q, user, body):
    order = next((o for o in user['orders'] if o['outtradeno'] == q.get('outtradeno')), None)
    if order is None:
        return fail('100009', 'no such order')
    return fail('100014', 'order not paid')


def wallet_info(q, user, body):
    return envelope({'money': 0, 'wx_status': {'subscribe_status': 0, 'wecaht_status': 0}})


def wallet_journal(q, user, body):
    return {'resultCode': OK, 'resultMsg': 'success', 'data': [], 'offset': 0, 'timestamp': 0, 'money': 0,
            'wx_status': {'subscribe_status': 0, 'wecaht_status': 0}}


def withdraw(q, user, body):
    return envelope({'result_code': 1, 'result_msg': 'nothing to withdraw'})


# ---- published content from data.json ----

def published(name):
    def handler(q, user, body):
        return envelope(DATA[name])
    return handler


def album_list(q, user, body):
    albums = [dict(a, lessons=None, is_subscribed=int(a['album_id'] in (user or {}).get('subscribed', [])))
              for a in DATA['albums']]
    return envelope({'timestamp': 0, 'data': albums})


def album_detail(q, user, body):
    album = next((a for a in DATA['albums'] if a['album_id'] == int(q.get('id') or 0)), None)
    if album is None:
        return fail('100011', 'no such album')
    return envelope(dict(album, is_subscribed=int(album['album_id'] in (user or {}).get('subscribed', []))))


def album_subscribe(subscribe):
    def handler(q, user, body):
        aid = int(q.get('id') or 0)
        if subscribe and aid not in user['subscribed']:
            user['subscribed'].append(aid)
        if not subscribe and aid in user['subscribed']:
            user['subscribed'].remove(aid)
        return envelope({'result': 'ok'})
    return handler


def album_subscribers(q, user, body):
    aid = int(q.get('album_id') or 0)
    joined = [{'type': 1, 'value': u['id']} for u in users.values() if aid in u['subscribed']]
    return envelope({'count': len(joined), 'purchase': joined})


def lessons(kind):
    def handler(q, user, body):
        offset, size = int(q.get('offset') or 0), int(q.get('size') or 20)
        return envelope({'lessons': DATA['lessons'][kind][offset:offset + size], 'timestamp': 0})
    return handler


def lesson_part(kind, part):
    def handler(q, user, body):
        lid = int(q.get('lesson_id') or 0)
        lesson = next((l for l in DATA['lessons'][kind] if l['id'] == lid), None)
        if lesson is None:
            return fail('100012', 'no such lesson')
        return envelope(DATA[part][kind].get(str(lid)) or DATA[part][kind]['default'])
    return handler


def theme_articles(q, user, body):
    theme = next((t for t in DATA['find']['themes'] if str(t['id']) == q.get('theme')), None)
    return envelope({'articles': theme['articles'] if theme else []})


def article_share(q, user, body):
    for theme in DATA['find']['themes']:
        for article in theme['articles']:
            if str(article['id']) == q.get('article_id'):
                return envelope({'title': article['title'], 'sub_title': article['sub_title'],
                                 'resource': article['resource'], 'targetUrl': article['resource']['url']})
    return fail('100013', 'no such article')


def medal_list(q, user, body):
    other = DATA['users'].get(q.get('userId') or '')
    return dict(envelope(), data=other['medals'] if other else [])


def level_journal(q, user, body):
    other = DATA['users'].get(q.get('user_id') or '')
    return envelope({'level_journals': other['levels'] if other else [{'level': 1, 'timestamp': now()}]})


def point_list(q, user, body):
    return {'resultCode': OK, 'resultMsg': 'success', 'errno': OK, 'point': 0, 'timestamp': 0, 'offset': 0, 'data': []}


def home_data(machine):
    return lambda q, user, body: home_page(user, machine)


def week_totals(user, machine, weeks_ago):
    start = now() - (time.localtime().tm_wday + 7 * weeks_ago) * 86400 - now() % 86400
    records = [r for r in (user['records'][machine] if user else [])
               if start <= r.get('timestamp', 0) < start + 7 * 86400]
    return {'distance': int(round(sum(r.get('distance', 0) for r in records))), 'times': len(records)}


def home_page(user, machine):
    weekly = {'current': week_totals(user, machine, 0), 'accum': week_totals(user, machine, 0)['distance'] // 1000,
              'last': week_totals(user, machine, 1)}
    return envelope({'person': {'userinfo': {'nickname': user['profile']['nickname'] if user else '', 'member': 0,
                                             'portrait': 0}, 'weekly': weekly},
                     'current_course': current_course(user), 'recommend_main': DATA['lessons'][machine][0],
                     'recommend_other': DATA['lessons'][machine][1:], 'recommand_albums': DATA['albums'],
                     'subscribed_albums': [a for a in DATA['albums'] if user and a['album_id'] in user['subscribed']],
                     'activity': [{'title': DATA['small_goal']['goal'], 'content': DATA['small_goal']['rules']}]})


def lab_info(q, user, body):
    # The lab's two projects, run together (103) and the small goal (104), open to every user to try.
    return envelope({'labs': [{'project_code': code, 'state': 1} for code in (103, 104)]})


def health_trace(q, user, body):
    return envelope({'errno': OK, 'total_steps': [], 'steps': sum(r.get('steps', 0) for r in user['records']['treadmill']),
                     'heart_rates': [], 'weights': [w.get('weight', 0) for w in user['weights']] or [user['profile']['weight']],
                     'bfps': [w['bfp'] / 100 for w in user['weights'] if w.get('bfp')] or None, 'run_steps': []})


def calendar_record(r):
    return {'plan_type': r.get('plan_type', 0), 'order': r.get('plan_order', 0), 'begin_timestamp': r.get('timestamp', 0),
            'distance': r.get('distance', 0), 'duration': r.get('duration', 0), 'run_goal': r.get('run_goal', 0),
            'end_timestamp': r.get('end_timestamp', 0), 'plan_name': r.get('plan_name', ''),
            'plan_level': r.get('plan_level', ''), 'is_completed': r.get('is_completed', 0)}


def calendar_detail(q, user, body):
    day = (q.get('date') or '').replace('-', '')
    return envelope({'records': [calendar_record(r) for r in user['records']['treadmill']
                                 if time.strftime('%Y%m%d', time.localtime(r.get('timestamp', 0))) == day]})


def calendar_list(q, user, body):
    # The days from startDate to endDate with a run or a course lesson: a run ticks the day (5299, on
    # a lesson day 5101), a lesson not run yet is marked 5103; current lists the runs.
    start, end = past_date(q['startDate']), past_date(q['endDate']) + 86400
    lessons = {day_of(d['day']): d for d in course_days(user) if d['status'] == 1}
    runs = [r for r in user['records']['treadmill'] if start <= r.get('timestamp', 0) < end]
    ran = {day_of(r['timestamp']) for r in runs}
    days = []
    for day in sorted({day_of(stamp) for stamp in range(start, end, 3600)}):
        if day in ran or day in lessons:
            lesson = lessons.get(day, {})
            days.append({'date': day, 'status': (5101 if lesson else 5299) if day in ran else 5103,
                         'run_status': int(day in ran), 'order': str(lesson['order'] + 1) if lesson else '',
                         'distance': lesson.get('distance', 0), 'duration': lesson.get('duration', 0),
                         'day_location': (past_date(day) - user['course']['start']) // 86400 if lesson else 0,
                         'jingqi_day_order': -1, 'jingqi_duration': 0, 'additional_distance': 0, 'additional_duration': 0})
    course = find_course(user['course']['courseCode']) if user['course'] else {}
    return envelope({'calendar': days, 'current': [calendar_record(r) for r in runs], 'jingqi_start_date': '',
                     'course_start_date': day_of(user['course']['start']) if course else '', 'jingqi_duration': 0,
                     'jingqi_cycle': 0, 'day_location': (day_start(now()) - user['course']['start']) // 86400 if course else 0,
                     'distance': sum(d['distance'] for d in lessons.values()),
                     'duration': sum(d['duration'] for d in lessons.values()),
                     'plan_name': course.get('courseName', ''), 'plan_level': course.get('courseLevelName', '')})


# ---- courses: the one the user chose, its days and lessons (data.json course_plan, in turn) ----

def find_course(code):
    return next((c for goal in DATA['courses'].values() for c in goal if c['courseCode'] == str(code)), None)


def course_runs(user):
    # Course runs come as plan type 1 (7 for some course kinds).
    return [r for r in user['records']['treadmill']
            if r.get('plan_type') in (1, 7) and r.get('timestamp', 0) >= user['course']['start']]


def course_level(user, record):
    course = find_course(user['course']['courseCode']) if user['course'] else None
    return course['courseLevelName'] if course and record.get('plan_type') in (1, 7) else ''


def course_days(user):
    # From the day it was chosen a course has a lesson every other day, a rest day between.
    if not user['course']:
        return []
    plan, count = DATA['course_plan'], find_course(user['course']['courseCode'])['courseCount']
    return [{'day': user['course']['start'] + i * 86400, 'status': 1 - i % 2, 'order': i // 2,
             'duration': plan[i // 2 % len(plan)]['duration'] * (1 - i % 2),
             'distance': plan[i // 2 % len(plan)]['distance'] * (1 - i % 2), 'additionalDuration': 0,
             'additionalDistance': 0} for i in range(2 * count)]


def current_course(user):
    if not user or not user['course']:
        return None
    course, done = find_course(user['course']['courseCode']), course_runs(user)
    lesson = DATA['course_plan'][len(done) % len(DATA['course_plan'])]
    period = user['menstruation']
    return {'todayCourseCompleted': int(any(day_start(r['timestamp']) == day_start(now()) for r in done)),
            'courseStatus': 2, 'courseStatusCode': 0, 'currentSmallGoalDesc': None, 'currentActivityId': 0,
            'runGoal': int(course['goalCode']), 'barrageSwitch': 0,
            'menstrualDays': period['menstruation_info']['menstrual_days'] if period['status'] == 2 else -1,
            'menstrualDuration': 0,
            'mainInfo': {'title': course['courseName'], 'titleHint': course['courseLevelName'], 'nextCourse': '',
                         'button': '', 'buttonType': '0', 'figureImageUrl': course['figureImageUrl'],
                         'content': course['courseContent']},
            'courseCurrentDetail': {'courseId': int(course['courseCode']), 'courseName': course['courseName'],
                                    'courseType': 0, 'courseLevelName': course['courseLevelName'], 'order': len(done),
                                    'duration': lesson['duration'], 'distance': lesson['distance'],
                                    'additionalDuration': 0, 'additionalDistance': 0, 'actions': lesson['actions']}}


def course_recommend(q, user, body):
    # The goal picks the course family (to get moving or lose weight: "1", 5 km or faster: "2"); who
    # runs 5 km a week or more gets its harder course, which becomes the user's course (the app's
    # start button then only refreshes). The reasons repeat the answers.
    asked = DATA['questions']
    said = lambda key, answer: next((a['value'] for a in asked[key]['answers'] if str(a['id']) == str(answer)), '')
    family = DATA['courses']['1' if str(body.get('runGoal')) in ('1', '2') else '2']
    course = family[min(len(family) - 1, int(int(body.get('runDistance') or 0) >= 3))]
    user['course'] = {'courseCode': course['courseCode'], 'start': day_start(now())}
    return envelope(dict(course, recommendedReasons='%s / %s / %s' % (
        said('goal', body.get('runGoal')), said('frequency', body.get('runFrequency')), said('distance', body.get('runDistance')))))


def choose_course(q, user, body):
    if find_course(body.get('courseCode')) is None:
        return fail('100016', 'no such course')
    user['course'] = {'courseCode': str(body['courseCode']), 'start': day_start(now())}
    return envelope({})


def abandon_course(q, user, body):
    user['course'] = None
    return envelope({})


def current_detail(q, user, body):
    # Without a course the data is empty, which the app takes as no current course.
    if not user['course']:
        return envelope('')
    course = find_course(user['course']['courseCode'])
    return envelope(dict({k: course[k] for k in ('courseName', 'courseCombination', 'courseLevelName', 'courseCount',
                                                 'courseLength', 'courseContent', 'courseIndex', 'heartRateSection',
                                                 'heartRateDescribe', 'imageUrl')},
                         completedCount=len(course_runs(user)), courseCode=int(course['courseCode']),
                         courseCalendar=course_days(user)))


def course_detail(q, user, body):
    chosen = find_course(user['course']['courseCode']) if user and user['course'] else None
    return envelope({'currentCourse': chosen if chosen and chosen['goalCode'] == q.get('goalCode') else None,
                     'describeDtoList': DATA['courses'].get(q.get('goalCode') or '', [])})


def lab_users(q, user, body):
    return envelope(sum(1 for u in users.values() if u['lab']))


# ---- routes: handler, and whether it needs the signed-in user ----
A, F, R, O = '/gfit-app-inf/app/', '/gfit-frontend-inf/explorer/', '/gfit-rowing-inf/app/', '/gfit-elliptical-inf/app/'
ROUTES = {
    A + 'passport/verifycode_sign': (verifycode, False),
    A + 'passport/register': (register, False),
    A + 'passport/login': (login, False),
    A + 'passport/wechat/login': (login, False),
    A + 'passport/resetpassword': (reset_password, False),
    A + 'passport/refreshtoken': (refresh_token, False),
    A + 'passport/logout': (logout, True),
    A + 'passport/cancel': (cancel_account, True),
    A + 'user/info': (user_info, True),
    A + 'user/mobile-bind': (bind_phone, True),
    A + 'user/mobile-force-bind': (force_bind_phone, True),
    A + 'user/bound-mobile': (lambda q, u, b: envelope({'bind': u['phone']}), True),
    A + 'user/update': (update_user, True),
    A + 'home/my': (home_my('treadmill'), True),
    A + 'home/other': (other_page, False),
    O + 'home/my': (home_my('elliptical'), True),
    A + 'device/insert': (bind_device, True),
    A + 'user/upload-treadmill-model': (bind_device, True),
    A + 'user/search-treadmill-model': (search_model, False),
    A + 'run_record/insert': (upload_treadmill, True),
    A + 'home/my_record': (my_records, True),
    A + 'run_record/delete': (delete_record, True),
    A + 'run_record/running-users-in-24h': (running_users, False),
    A + 'run_record/share_detail': (share_detail('treadmill'), True),
    A + 'run_journal/insert': (upload_journal('treadmill'), True),
    A + 'run_journal/detail': (journal_detail('treadmill'), True),
    R + 'record/update': (upload_rowing, True),
    R + 'record/my-records': (machine_records('rowing'), True),
    R + 'record/update-journal': (upload_journal('rowing'), True),
    R + 'record/journal-detail': (journal_detail('rowing'), True),
    R + 'record/share_detail': (share_detail('rowing'), True),
    O + 'record/update': (upload_elliptical, True),
    O + 'record/my-records': (machine_records('elliptical'), True),
    O + 'record/update-journal': (upload_journal('elliptical'), True),
    O + 'record/journal-detail': (journal_detail('elliptical'), True),
    O + 'record/share_detail': (share_detail('elliptical'), True),
    A + 'ranking/info': (ranking, True),
    A + 'notification/case-open': (create_case, True),
    A + 'notification/case-comment-upload': (comment_case, True),
    A + 'notification/case-comments': (case_comments, True),
    A + 'notification/case-close': (close_case, True),
    A + 'notification/case-remind': (case_remind, True),
    A + 'notification/msg-grps': (msg_groups, True),
    A + 'notification/msg-list': (msg_list, True),
    A + 'notification/unread-count': (unread_count, True),
    A + 'lab_feedback/new_insert': (lab_feedback, True),
    F + 'feedback': (keep('cases'), True),
    A + 'lab_reward/insert': (keep('lab'), True),
    A + 'home/lab_users': (lab_users, False),
    A + 'lab/base_info_by_version': (lab_info, True),
    A + 'user/health_trace': (health_trace, True),
    A + 'calendar/detail': (calendar_detail, True),
    A + 'small_goal/enroll': (small_goal_enroll, True),
    A + 'small_goal/list': (small_goal_list, True),
    A + 'small_goal/current': (small_goal_current, True),
    A + 'user/weight/insert': (weight_insert, True),
    A + 'user/menstruation/status': (menstruation, True),
    A + 'user/menstruation/setting': (menstruation, True),
    A + 'user/menstruation/cycle_info': (menstruation, True),
    A + 'member/status': (lambda q, u, b: envelope(not_member()), True),
    A + 'member/pay-plans': (published('pay_plans'), False),
    A + 'member/alipay-purchase': (create_order, True),
    A + 'wx/pay/prepay': (wx_prepay, True),
    A + 'wx/pay/order_status': (order_status, True),
    A + 'wallet/info': (wallet_info, True),
    A + 'wallet/journal': (wallet_journal, True),
    A + 'withdraw': (withdraw, True),
    A + 'version': (published('version'), False),
    A + 'config/lookup': (published('config'), False),
    A + 'home/list': (home_data('treadmill'), False),
    R + 'home/list': (home_data('rowing'), False),
    O + 'home/list': (home_data('elliptical'), False),
    A + 'album/list': (album_list, False),
    A + 'album/subscribe-list': (lambda q, u, b: envelope({'timestamp': 0, 'data': [
        a for a in DATA['albums'] if a['album_id'] in u['subscribed']]}), True),
    A + 'album/detail': (album_detail, False),
    A + 'album/subscribe': (album_subscribe(True), True),
    A + 'album/unsubscribe': (album_subscribe(False), True),
    A + 'album/resent-subscribe': (album_subscribers, False),
    A + 'video_lesson/browse': (lessons('treadmill'), False),
    A + 'video_lesson/config': (published('lesson_config'), False),
    A + 'video_lesson/detail': (lesson_part('treadmill', 'lesson_detail'), False),
    '/gfit-app-inf/web/video_lesson/intro': (lesson_part('treadmill', 'lesson_intro'), False),
    R + 'lesson/browse': (lessons('rowing'), False),
    R + 'lesson/intro': (lesson_part('rowing', 'lesson_intro'), False),
    R + 'lesson/detail': (lesson_part('rowing', 'lesson_detail'), False),
    O + 'lesson/browse': (lessons('elliptical'), False),
    O + 'lesson/intro': (lesson_part('elliptical', 'lesson_intro'), False),
    O + 'lesson/detail': (lesson_part('elliptical', 'lesson_detail'), False),
    A + 'interval_running/info': (published('interval_plan'), False),
    A + 'course/big_list': (published('course_list'), False),
    A + 'course/big_detail': (course_detail, False),
    A + 'course/recommend': (course_recommend, True),
    A + 'course/second_recommend': (choose_course, True),
    A + 'course/current_detail': (current_detail, True),
    A + 'course/abandoned': (abandon_course, True),
    A + 'calendar/list': (calendar_list, True),
    A + 'question/answer': (published('questions'), False),
    A + 'user/medal/list': (medal_list, False),
    A + 'user/level/journal': (level_journal, False),
    A + 'point/list': (point_list, True),
    F + 'meta-data': (lambda q, u, b: envelope(dict(DATA['find'], timestamp=0)), False),
    F + 'theme-articles': (theme_articles, False),
    F + 'article-share': (article_share, False),
    '/gfit-frontend-inf/explorer/home-ad': (published('advertisement'), False),
    A + 'speed-control/disclaimer': (published('foot_control_disclaimer'), False),
}

# Paths that only report or ask something the stand-in keeps no state for: success with empty data
# of the type their caller reads ('' for String, 0 for Integer, false for Boolean, {} for objects).
EMPTY = {
    A + 'run_journal/insert': '', A + 'passport/wechat/migrate': False, A + 'status2': {'errno': OK},
    A + 'bluetooth/save_running_status': '', A + 'bluetooth/save_ins': '', A + 'bluetooth/save_scan_result': '',
    A + 'bluetooth/save_failure': '', A + 'bluetooth/check_state': '', A + 'bluetooth/save_open': '',
    A + 'bluetooth/save_operation': '', A + 'bluetooth/save_bind': '', A + 'bluetooth/save_state': '',
    '/gfit-app-inf/web/video_lesson/purchase_list': {'count': 0, 'purchase': []},
    A + 'oauth_wechart/bind': {},
    F + 'home-ad-record': {}, A + 'oauth_wechart/status': {'bind_status': 0}, A + 'oauth_wechart/del': {},
    A + 'speed-control/activated': {}, A + 'speed-control/active-journal': {},
    A + 'speed-control/switch-journal': {}, A + 'speed-control/zero-journal': {},
    A + 'device_info/insert': {}, A + 'user_push/insert': {}, '/gfit-app-inf/skip_data/insert': {},
    A + 'passport/wechat/synchronize': {}, 
    A + 'course_additional/insert': {},
    A + 'run_record/share': {'events': []}, A + 'run_together/encourage': [], A + 'run_together/robot_setting': [],
    A + 'run_together/robot': [], A + 'run_together/finish': {}, A + 'run_together/is_comment': {},
    A + 'run_together/doing_no_pagination': {}, A + 'user/barrage_switch': {},
    A + 'run_together/insert_encourage': {}, A + 'run_together/insert': {},
}


# ---- OSS ----

def png(name):
    # A 64x64 placeholder of one mid-tone colour, its own for each picture name.
    colour = bytes(64 + b % 128 for b in hashlib.md5(name.encode()).digest()[:3])
    raw = (b'\x00' + colour * 64) * 64
    chunk = lambda kind, data: struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 64, 64, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def zipped(files):
    buffer = io.BytesIO()
    with zipfile.ZipFile(buffer, 'w') as archive:
        for name, content in files.items():
            archive.writestr(name, content)
    return buffer.getvalue()


def with_base(value, base):
    """data.json names its pictures by object key (/public/...); the app gets them as URLs here."""
    if isinstance(value, dict):
        return {k: with_base(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [with_base(v, base) for v in value]
    if isinstance(value, str) and value.startswith('/public/'):
        oss[value[1:]] = png(value)
        return base + value
    return value


def seed_oss():
    """The objects the app downloads and no user uploads, from data.json and src/main/assets."""
    def asset(name):
        with open(os.path.join(ASSETS, name), 'rb') as f:
            return f.read()
    oss['public/medal/all_medal.json'] = asset('medal.json')
    for medal in json.loads(asset('medal.json'))['content']['medals']:
        for suffix in ('_0_0.png', '_0_1.png', '_1_0.png', '_1_1.png'):
            key = 'public/medal/img/android/medal_%d%s' % (medal['id'], suffix)
            oss[key] = png(key)
    oss['public/voice/json/voice.json'] = asset('voice.json')
    for voice in json.loads(asset('voice.json'))['voices']:
        oss['public/voice/zip/%d.zip' % voice['id']] = asset('1002.zip')
    plan = {name: json.dumps(content, ensure_ascii=False) for name, content in DATA['plan_files'].items()}
    oss['public/plan/plan.zip'] = zipped(plan)
    oss['public/course/json/%d.zip' % DATA['version']['resource_android_version']] = zipped(plan)
    for coach in DATA['lesson_config']['coach_list']:
        for key in ('public/coach/avatar/%d.png', 'public/coach/picture/%d.png'):
            oss[key % coach['coach_id']] = png(key % coach['coach_id'])
    for uid in DATA['users']:
        oss['public/robot/portrait/' + uid] = png(uid)


def oss_error(handler, status, code):
    body = ('<?xml version="1.0" encoding="UTF-8"?><Error><Code>%s</Code><Message>%s</Message>'
            '<RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>' % (code, code)).encode()
    handler.reply(status, body, 'application/xml')


def oss_key(path):
    parts = unquote(path).lstrip('/').split('/')
    # Keys start with public/ or user/; a bucket segment in front of them, where a client sends
    # one, is dropped.
    if parts[0] not in ('public', 'user') and len(parts) > 1:
        parts = parts[1:]
    return '/'.join(parts)


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        sys.stderr.write('%s %s %s %s\n' % (self.command, self.path, args[1] if len(args) > 1 else '',
                                            getattr(self, 'result', '')))

    def reply(self, status, body, kind, headers=()):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(body)

    def read_body(self):
        length = int(self.headers.get('Content-Length') or 0)
        return self.rfile.read(length) if length else b''

    def do_GET(self):
        self.handle_request()

    def do_POST(self):
        self.handle_request()

    def do_PUT(self):
        self.handle_request()

    def do_HEAD(self):
        self.handle_request()

    def handle_request(self):
        self.result = ''
        url = urlsplit(self.path)
        raw = self.read_body()
        if not url.path.startswith('/gfit-'):
            return self.handle_oss(url.path, raw)
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        try:
            body = json.loads(raw.decode('utf-8')) if raw.strip() else {}
        except ValueError:
            body = {}
        if not isinstance(body, dict):
            body = {}
        token = self.headers.get('X-TOKEN')
        user = users.get(tokens.get(token)) if token else None
        if not token:
            # The app sends a request without a token only while it has none yet (just after
            # registering by mail, before the refresh answers); such requests name the user.
            named = query.get('userId') or query.get('user_id') or body.get('userId') or body.get('user_id')
            user = users.get(int(named)) if str(named or '').isdigit() else None
        route = ROUTES.get(url.path)
        if route is None and url.path not in EMPTY:
            return self.reply(404, json.dumps(fail('404000', 'no such path')).encode(), 'application/json')
        if route is None:
            answer = envelope(EMPTY[url.path])
        elif route[1] and user is None:
            answer = fail(SIGNED_OUT, 'not signed in')
        else:
            with LOCK:
                answer = route[0](query, user, body)
        self.result = answer.get('resultCode')
        self.reply(200, json.dumps(answer, ensure_ascii=False).encode('utf-8'), 'application/json;charset=UTF-8')

    def handle_oss(self, path, raw):
        key = oss_key(path)
        if self.command == 'PUT':
            oss[key] = raw
            return self.reply(200, b'', 'application/xml', [('ETag', '"%s"' % hashlib.md5(raw).hexdigest().upper()),
                                                             ('x-oss-request-id', '0')])
        if key not in oss:
            return oss_error(self, 404, 'NoSuchKey')
        data = oss[key]
        self.reply(200, data, 'application/octet-stream', [('ETag', '"%s"' % hashlib.md5(data).hexdigest().upper()),
                                                          ('x-oss-request-id', '0')])


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    DATA.update(with_base(DATA, 'http://127.0.0.1:%d' % port))
    seed_oss()
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('backend stand-in listening on http://127.0.0.1:%d' % port, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
